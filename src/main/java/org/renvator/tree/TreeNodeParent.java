/*
 * Records a parent folder as a class name and id and resolves it back through a DataBase lookup;
 * before setParent is called, the id is -1 and the class name is null.
 */
package org.renvator.tree;

import java.io.Serializable;

import org.jssdb.core.proxy.KnowsId;
import org.uui.db.DataBase;

public class TreeNodeParent implements Serializable {

    public static final long serialVersionUID = 1L;
    private long parentId = -1;
    private String parentClassName;

    public TreeNodeParent() {
    }

    public TreeFolder getParent(DataBase db) {
        if (db == null) {
            return null;
        }
        return (TreeFolder) db.getObject(parentClassName, parentId);
    }

    public void setParent(TreeFolder fol) {
        this.parentClassName = fol.getClass().getName();
        // The folder must implement KnowsId, otherwise this cast throws ClassCastException.
        this.parentId = ((KnowsId) fol).getId();
    }
}
