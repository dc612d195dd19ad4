package org.renvator.tree;

import java.io.Serializable;
import java.util.Objects;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.jssdb.core.proxy.KnowsId;
import org.uui.db.DataBase;
import org.uui.db.KnowsDB;

/**
 * The name, id, root folder id and filter are serialized. The database is transient, so
 * setDataBase must be called after loading and before any folder operation.
 */
public class TreeBasic  implements Tree, TreeFiltered, Serializable, KnowsId, KnowsDB {
    
    
 
    
    static final long serialVersionUID = 100000000000010009L;
    transient private DataBase db;

    private String name = "";
    private long id;    
    private long idRootFolder;
    private String[] filterClasses;
    /**
     * Stays -1 until setFilter is called. The filter applies once the tree is updated in the
     * base.
     */
    private int filterType = -1;
    
    public static int FILTER_SHOW = 0;
    public static int FILTER_HIDE = 1;
    
    public static int FOLDER = 2;
    public static int LEAF = 3;

    public TreeBasic(String name, DataBase db) {
        this.name = name;
        this.db = db;
        TreeFolderBasic root = new TreeFolderBasic(db, name);
        root.setRoot(true);
        // Only this id is kept. The root folder is loaded from the database again on every call.
        idRootFolder =  db.addObject(root);
    }

    @Override
    public void setFilter(int type, String ... filterClasses) {
        this.filterType = type;
        this.filterClasses = filterClasses;
    }

    @Override
    public String[] getFilters() {
        return filterClasses;
    }

    @Override
    public int getFilterType() {
        return filterType;
    }
    
    /**
     * Add a new folder. Root folder is parent of the new folder.
     * @param folder - new folder for the root folder
     */
    @Override
    public void addTreeFolder(TreeFolder folder) {
        // Errors are logged to the global logger and swallowed, so callers get no signal that the
        // folder was not added.
        try {            
            TreeFolder root = getRootFolder();
            folder.setParent(root);
            root.addTreeFolder(folder);           
        } catch (Exception e) {
             Logger.getGlobal().log(Level.WARNING, Objects.toString(folder), e);
        }
        
    }

    /**
     * Add a new leaf to the root folder of the tree. 
     * @param treeLeaf - new leaf for the root folder of the tree.
     */
    @Override
    public void addTreeLeaf(TreeLeaf treeLeaf) {
        // As in the other add and remove methods, a failure here is only logged.
        try {
            TreeFolder root = getRootFolder();
            treeLeaf.setParent(root);
            root.addTreeLeaf(treeLeaf);
        } catch (Exception e) {
             Logger.getGlobal().log(Level.WARNING, Objects.toString(treeLeaf), e);
        }
        
    }
    
    @Override
    public void removeTreeFolder(TreeFolder treeFolder) {
        try {
            TreeFolder root = getRootFolder();
            root.removeTreeFolder(treeFolder);            
        } catch (Exception e) {
             Logger.getGlobal().log(Level.WARNING, Objects.toString(treeFolder), e);
        }
        
    }

    @Override
    public void removeTreeLeaf(TreeLeaf treeLeaf) {
        try {
            TreeFolder root = getRootFolder();
            root.removeTreeLeaf(treeLeaf);        
        } catch (Exception e) {
             Logger.getGlobal().log(Level.WARNING, Objects.toString(treeLeaf), e);
        }
        
    }
                
    @Override
    public TreeFolder getRootFolder() {
        // Loaded by class name and id on every call rather than cached.
        return (TreeFolderBasic)db.getObject(TreeFolderBasic.class.getName(), idRootFolder);
    }

    @Override
    public String getName() {
        return name;
    }
    
    @Override
    public String toString() {
        // Gives only the class name, not the tree name.
        return this.getClass().getName();
    }
    
    @Override
    public long getId() {
        return id;
    }
    
    public void setId(long id) {
        this.id = id;
    }
    
    public DataBase getDataBase() {
        return db;
    }
    
    public void setDataBase(DataBase db) {
        this.db = db;
    }

    @Override
    public TreeLeaf findTreeLeafWithObject(Object obj) {
        return getRootFolder().findTreeLeafWithObject(obj);
    }
    
}
