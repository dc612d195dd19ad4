/*
 * Holds a reference to a stored object as its fully qualified class name and numeric id, which
 * leaves use to look the object up in the DataBase; only the constructors set these fields.
 */
package org.renvator.tree;

import java.io.Serializable;

import org.jssdb.core.proxy.KnowsId;

public class TreeLinkContainer implements Serializable {

    static final long serialVersionUID = 100000110000010010L;
    private String className;
    private long id;

    public TreeLinkContainer(KnowsId obj) {
        this.className = obj.getClass().getName();
        this.id = obj.getId();
    }

    public TreeLinkContainer(String className, long id) {
        this.className = className;
        this.id = id;
    }

    public String getClassName() {
        return className;
    }

    public long getId() {
        return id;
    }

    @Override
    public String toString() {
        return "TreeContainer{" + "className=" + className + ", id=" + id + '}';
    }

}
