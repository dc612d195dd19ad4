package org.renvator.tree;

/**
 * A leaf of a tree that points to an object through a TreeLinkContainer.
 */
public interface TreeLeaf extends TreeNode {      
    
       
    /**
     * Set the file name of icon for this node
     * @param imageFileName - file name with extension
     */
    public void setImage(String imageFileName);
    
    
    /**
     * Set link reference for from the database.
     * @param container - link reference from the database.
     */
    public void setContainer(TreeLinkContainer container);
    
    /**
     * Get Info and reference to the link from the database.
     * 
     * @return link reference from the database.
     */
    public TreeLinkContainer getContainer();
    
    public Object getObject();

    /**
     * findTreeLeafWithObject uses this to decide which leaf holds the object.
     */
    public boolean contains(Object obj);
}
