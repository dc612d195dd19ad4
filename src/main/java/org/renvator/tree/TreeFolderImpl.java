/*
 * Shared folder logic built only on the abstract child accessors, so it works the same for stored
 * and in-memory folders. Adds and removes are routed by node type, and lookups scan the child sets
 * in the order that getSetTreeLeaf and getSetTreeFolder return them. Searches recurse into
 * subfolders depth-first. Name correction appends (1), (2) and so on until isDuplicateNodeName
 * reports no clash.
 */
package org.renvator.tree;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public abstract class TreeFolderImpl extends TreeNodeImpl implements TreeFolder {
    
    private boolean isRoot = false;
    @Override
    public void addTreeNode(TreeNode node) {
        // A node that is both a leaf and a folder is handled as a leaf; a node that is neither is
        // ignored.
        if (node instanceof TreeLeaf){
            addTreeLeaf((TreeLeaf)node);
        }
        else if (node instanceof TreeFolder){
            addTreeFolder((TreeFolder)node);
        }
    }

    @Override
    public void removeTreeNode(TreeNode node) {
        if (node instanceof TreeLeaf){
            removeTreeLeaf((TreeLeaf)node);
        }
        else if (node instanceof TreeFolder){
            removeTreeFolder((TreeFolder)node);
        }
    }
    
    
    @Override
    public void setRoot(boolean isRoot) {
        this.isRoot = isRoot;
        
    }

    @Override
    public boolean isRoot() {
        return isRoot;
    }

    
    @Override
    public boolean isDuplicateNodeName(String newName) {
        boolean result = false;
        for(TreeLeaf tl : getSetTreeLeaf()) {
            // A leaf counts as a clash only when its container is a TreeLinkContainer, so leaves
            // without one never block a name. Names are compared exactly, case included.
            if (tl.getContainer() != null && 
                tl.getContainer() instanceof TreeLinkContainer && 
                tl.getName().equals(newName)) {
                result = true;
                    break;
            }
                                    
        }
         for(TreeFolder tf : getSetTreeFolder()) {
                   
                if (tf.getName().equals(newName)) {
                    result = true;
                    break;
                }
            
            
        }
        return result;
    }
    
    
     @Override
    public synchronized TreeFolder getFolderByText(String text) {
       
         // Returns the first folder with exactly this text in iteration order, or null.
         for(TreeFolder tf : getSetTreeFolder()) {
                   
            if (tf.getText().equals(text)) {
                return tf;
            }
        }
        return null;
    }
    
    @Override
      public synchronized TreeLeaf getLeafByText(String text) {
          for(TreeLeaf tl : getSetTreeLeaf()) {
            if (tl.getText().equals(text)) {
                return tl;
            }
        }
          return null;
      }
    
    protected String getNewNodeName(String leafName) {
        String defaultName = leafName;
        // Example: with Docs and Docs(1) taken, the loop tries Docs(1), then Docs(2), and returns
        // Docs(2); a free name comes back unchanged.
        int count = 1;
        while(isDuplicateNodeName(defaultName)) {
            defaultName = leafName+"("+count+")";
            count++;
        }
        return defaultName;
    }
    
    protected void correctNodeName(TreeNode node) {
        String oldn = node.getName();        
        String newn =  getNewNodeName(oldn);
        
        // setName is called only on a real change, because TreeFolderBasic.setName writes to the
        // base.
        if (newn.equals(oldn) == false){
            node.setName(newn);
        }
    }

    @Override
    public String toString() {
        // Used by TreeFolderVirtual, which does not override it; TreeFolderBasic replaces it with
        // its plain text.
        return this.getClass().getName()+"{" + "name=" + getText() + ", setTreeLeaf=" + getSetTreeLeaf() + ", setTreeFolder="+getSetTreeFolder()+ '}';
    }
    
    
    @Override
    public void removeAll() {
        removeAllFolders();
        removeAllLeaves();
    }
    
    
    /**
     * Get List of leaves from all descendents folder.
     */
    @Override
    public List<TreeLeaf> getAllDescendTreeLeaves() {
        ArrayList<TreeLeaf> leaves = new ArrayList<TreeLeaf>();
        // This folder's leaves come first, then all of each subfolder's leaves before the next
        // subfolder, which gives a depth-first order.
        leaves.addAll(getSetTreeLeaf());
        Set<TreeFolder> fols = this.getSetTreeFolder();
        Iterator<TreeFolder> i = fols.iterator();
        while(i.hasNext()) {
            leaves.addAll(i.next().getAllDescendTreeLeaves());
        }                
        return leaves;
    }
    
    @Override
    public TreeLeaf findTreeLeafWithObject(Object obj){
        // Own leaves are checked before any subfolder, and the first leaf whose contains returns
        // true wins; the result is null when none match.
        for (TreeLeaf tl : getSetTreeLeaf()) {
            if (tl.contains(obj)) {
                return tl;
            }
        }
        for(TreeFolder tf : getSetTreeFolder()) {
            TreeLeaf tl = tf.findTreeLeafWithObject(obj);
            if (tl != null){
                return tl;
            }
        }        
        return null;
    }
    
    
        
    protected void fillClone(TreeFolder clone) {
        // add clones of all sub leaves and folders to the given folder
        for (TreeLeaf tl : getSetTreeLeaf()) {
            // Copies go through the clone's own add methods, so the clone's renaming and
            // persistence apply to each copied child.
            clone.addTreeLeaf((TreeLeaf) tl.clone());
        }

        for (TreeFolder tf : getSetTreeFolder()) {
            clone.addTreeFolder((TreeFolder) tf.clone());
        }

    }
}
