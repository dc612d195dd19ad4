/*
 * Represents a tree leaf that holds only a reference (class name and id) to an object in the
 * DataBase and reads that object again on every call to supply its name, text and image file name.
 * Setters change the referenced object through its ExplorerItem methods and store it with
 * updateObject. The db field is transient, so a deserialized leaf has no DataBase until
 * setDataBase is called; getText and getImageFileName check for that case. Path, equality and
 * ordering come from TreeNodeImpl and therefore depend on getText.
 */
package org.renvator.tree;

import java.io.Serializable;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.jssdb.core.proxy.KnowsId;
import org.uui.db.DataBase;

public class TreeLeafVirtual extends TreeNodeImpl implements TreeLeaf, Comparable, Serializable, Cloneable {

    /**
     * Not serialized, so it is null after deserialization until setDataBase restores it.
     */
    private transient DataBase db;
    private TreeLinkContainer treeLinkContainer;
    //le parent de cette leaf
    private TreeFolder parent = null;
    static final long serialVersionUID = 1L;

    public TreeLeafVirtual(DataBase db, TreeLinkContainer cont) {
        this.db = db;
        this.treeLinkContainer = cont;
    }

    /**
     * @return the parent
     */
    @Override
    public TreeFolder getParent() {
        return parent;
    }

    /**
     * @param fol the parent to set
     */
    @Override
    public void setParent(TreeFolder fol) {
        this.parent = fol;
    }

    @Override
    public void setContainer(TreeLinkContainer cont) {
        this.treeLinkContainer = cont;
    }

    @Override
    public TreeLinkContainer getContainer() {
        return treeLinkContainer;
    }

    @Override
    public Object getObject() {
        // A fresh lookup is made on each call; the leaf caches nothing.
        return db.getObject(treeLinkContainer.getClassName(), treeLinkContainer.getId());
    }

    @Override
    public boolean contains(Object obj) {
        boolean bRet = false;
        // Matches only when the object's runtime class name equals the stored name exactly and the
        // ids are equal; objects that do not implement KnowsId never match.
        if (obj instanceof KnowsId) {
            KnowsId ki = (KnowsId) obj;
            if (treeLinkContainer.getClassName().equals(obj.getClass().getName())
                    && treeLinkContainer.getId() == ki.getId()) {
                bRet = true;
            }
        }
        return bRet;
    }

    @Override
    public String getName() {
        ExplorerItem ei = getExplorerItem();
        if (ei != null) {
            return ei.getName();
        } else {
            return "no name: implement org.renvator.tree.ExplorerItem in your object";
        }
    }

    @Override
    public void setName(String name) {
        ExplorerItem ei = getExplorerItem();
        if (ei != null) {
            ei.setName(name);
            // The new name is stored only through updateObject; if the object is not an
            // ExplorerItem, nothing changes.
            db.updateObject(treeLinkContainer.getId(), ei);
        }
    }

    private ExplorerItem getExplorerItem() {
        ExplorerItem eiRet = null;
        Object obj = db.getObject(treeLinkContainer.getClassName(), treeLinkContainer.getId());
        if (obj instanceof ExplorerItem) {
            eiRet = (ExplorerItem) obj;
        }
        return eiRet;
    }

    @Override
    public String getText() {
        // Without a DataBase (for example after deserialization) or without a container, a
        // diagnostic string is returned instead of throwing.
        if (db != null && treeLinkContainer != null) {
            ExplorerItem ei = getExplorerItem();
            if (ei != null) {
                return ei.getText();
            } else {
                return "no text: implement org.renvator.tree.ExplorerItem in your object";
            }
        } else {
            Logger.getGlobal().log(Level.INFO, "Fatal error in TreeLeafVirtual (db = {0}, treeLinkContainer = {1})", new Object[]{db, treeLinkContainer});
            return "Fatal error in TreeLeafVirtual (db = " + db + ", " + "treeLinkContainer = " + treeLinkContainer + ")";
        }
    }

    @Override
    public String toString() {
        // Each call reads the referenced object from the DataBase.
        return getText();
    }

    /**
     * @return the db
     */
    public DataBase getDataBase() {
        return db;
    }

    /**
     * @param db the db to set
     */
    public void setDataBase(DataBase db) {
        this.db = db;
    }

    @Override
    public Object clone() {
        // The copy shares this leaf's DataBase and the same container object; parent, position and
        // highlight start at their defaults.
        return new TreeLeafVirtual(
                getDataBase(),
                getContainer());
    }

    @Override
    public String getImageFileName() {
        String fileName = "";
        // Returns an empty string when there is no DataBase or the object is not an ExplorerItem.
        Object obj = db == null ? null : db.getObject(treeLinkContainer.getClassName(), treeLinkContainer.getId());
        if (obj instanceof ExplorerItem) {
            fileName = ((ExplorerItem) obj).getImageFileName();
        }
        return fileName;
    }

    @Override
    public void setImageFileName(String imageFileName) {
        if (db != null && treeLinkContainer != null) {
            Object obj = db.getObject(treeLinkContainer.getClassName(), treeLinkContainer.getId());
            if (obj instanceof ExplorerItem) {
                ((ExplorerItem) obj).setImageFileName(imageFileName);
                db.updateObject(treeLinkContainer.getId(), obj);
            }
        } else {
            Logger.getGlobal().log(Level.INFO, "Fatal error in TreeLeafVirtual (db = {0}, treeLinkContainer = {1})", new Object[]{db, treeLinkContainer});
        }
    }

    @Override
    public void setImage(String fullPathToImage) {
        // Delegates, so the given path is stored as the image file name.
        setImageFileName(fullPathToImage);
    }
}
