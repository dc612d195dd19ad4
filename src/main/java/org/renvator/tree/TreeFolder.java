/*
 * Contract for a folder node. It covers reading the child folders and leaves, and adding or
 * removing them one at a time, by node or all at once. It also covers finding the descendant leaf
 * that holds an object and checking sibling names for clashes. Implementations keep the root flag
 * and the child sets, and addTreeLeaf returns whether the leaf was taken in.
 */
package org.renvator.tree;

import java.util.List;
import java.util.Set;

public interface TreeFolder extends TreeNode {
    
    public void setRoot(boolean isRoot);

    public boolean isRoot();
    
    /**
     * Return Folders in this folder.
     */
    public Set<TreeFolder> getSetTreeFolder();
    
    public void addTreeFolder(TreeFolder treeFolder);
    
    public void removeTreeFolder(TreeFolder treeFolder);
    
    /**
     * Return Leaves in this folder.
     */
    public Set<TreeLeaf> getSetTreeLeaf();
    
    
    /**
     * Get List of leaves from all descendents folder.
     */
    public List<TreeLeaf> getAllDescendTreeLeaves();
    
    public TreeLeaf findTreeLeafWithObject(Object obj);
    
    public TreeFolder getFolderByText(String name);
    
    public TreeLeaf getLeafByText(String name);
    
    
    public boolean addTreeLeaf(TreeLeaf treeLeaf);
    
    public void removeTreeLeaf(TreeLeaf treeLeaf);
    
    public  void addTreeNode(TreeNode node);
    
    public  void removeTreeNode(TreeNode node);
    
    
    public boolean isDuplicateNodeName(String newName);
                        
    public void removeAllFolders();
    public void removeAllLeaves();
    public void removeAll();

}
