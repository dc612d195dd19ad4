package org.renvator.tree;

/**
 * A tree whose folder and leaf operations all go through its root folder.
 */
public interface Tree {
    
    public void addTreeFolder (TreeFolder treeFolder);
    
    public void addTreeLeaf(TreeLeaf treeLeaf);
    
    public void removeTreeFolder(TreeFolder treeFolder);
    
    public void removeTreeLeaf(TreeLeaf treeLeaf);
    
    
    /**
     * Return Root Folder. It cannot be null.
     * Get this folder for new link and new folder operations
     * @return Root Folder
     */
    public TreeFolder getRootFolder();
    
    /**
     * Get name of tree.
     */
    public String getName();
    
    /**
     * Returns null when no leaf in the tree contains the object.
     */
    public TreeLeaf findTreeLeafWithObject(Object obj); 
}
