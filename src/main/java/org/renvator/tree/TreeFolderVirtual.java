/*
 * In-memory folder that holds its child nodes and its parent as direct references and writes
 * nothing to a database. The child sets are CopyOnWriteArraySets handed out as they are, so
 * callers see and can change the folder's live contents. Iterating them is not disturbed by
 * concurrent changes. Renaming on add comes from TreeFolderImpl.
 */
package org.renvator.tree;

import java.nio.file.Paths;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import javax.swing.ImageIcon;

public class TreeFolderVirtual  extends TreeFolderImpl implements TreeFolder, Cloneable {
        
    
    private CopyOnWriteArraySet<TreeLeaf> setTreeLeaf = new CopyOnWriteArraySet<>();
    private CopyOnWriteArraySet<TreeFolder> setTreeFolder = new CopyOnWriteArraySet<>();
    private ImageIcon image;
    /**
     * Payload that callers set and read; the folder itself never uses it, and clone does not copy
     * it.
     */
    private Object value;
    
    private String text="";
    private String imageFileName;
    
    private TreeFolder parent = null;    
    
    public static final long serialVersionUID = 1L;
  
    public TreeFolderVirtual(String text) {
        this.text = text;        
    }
    
    @Override
    public String getName() { 
        return text; 
    }
    
    @Override
    public void setName(String name) {
        this.text = name;        
    }
    
    @Override
    public String getText() {
        return text;
    }
    
    
    @Override
    public TreeFolder getParent() {
        return parent;
    }
    
    @Override
    public void setParent(TreeFolder fol) {
        this.parent = fol;
    }
    
    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }

  
    @Override
    public synchronized void addTreeFolder(TreeFolder treeFolder) {                
        
        // Only the name is corrected, and not for a folder already held. The added folder's parent
        // is left as it was.
        if (setTreeFolder.stream().noneMatch(f -> f == treeFolder)) {
            correctNodeName(treeFolder);
        }
        setTreeFolder.add(treeFolder);
        
    }

    @Override
    public synchronized boolean addTreeLeaf(TreeLeaf treeLeaf) {
        
         // Identity, not equals, decides whether the name is corrected; the return value is the
         // set's own add result.
         if (setTreeLeaf.stream().noneMatch(l -> l == treeLeaf)) {
             correctNodeName(treeLeaf);
         }
         return setTreeLeaf.add(treeLeaf);
    }
    
    @Override
    public synchronized Set<TreeFolder> getSetTreeFolder() {
        // Returns the live set in insertion order, unlike TreeFolderBasic, which returns a sorted
        // copy.
        return setTreeFolder;
    }

    @Override
    public synchronized Set<TreeLeaf> getSetTreeLeaf() {       
        return setTreeLeaf;
    }
    
    
    @Override
    public synchronized void removeTreeFolder(TreeFolder treeFolder){
        setTreeFolder.remove(treeFolder);
    }
    
    @Override
    public synchronized void removeTreeLeaf(TreeLeaf treeLeaf){
        setTreeLeaf.remove(treeLeaf);
    }
    
    @Override
    public void removeAllFolders() {
        setTreeFolder.clear();
    }
    
    @Override
    public void removeAllLeaves() {
        setTreeLeaf.clear();
    }


    /**
     * Returns a copy of this folder holding clones of its children.
     * 
     * @return Object
     */
     @Override
    public Object clone() {
        // Only the text and cloned children carry over; value, parent and the icon name start
        // empty.
        TreeFolder clone = new TreeFolderVirtual(text);
        
        fillClone(clone);

        return clone;
    }
    @Override
    public String getImageFileName() {
        String imageFile = "";
        // These paths have no img prefix, unlike TreeFolderBasic, and any name that has been set,
        // a stock one included, is returned as it is.
        if (imageFileName == null) {
            if (setTreeLeaf.size() <= 0 && setTreeFolder.size() <= 0) {
                imageFile = Paths.get("icons",  "folder_empty.png").toString();
            }
            else {
                imageFile = Paths.get("icons",  "folder_full.png").toString();
            }
        }
        else {
            imageFile = imageFileName;
        }
        return imageFile;
    }

    @Override
    public void setImageFileName(String imageFileName) {
        this.imageFileName = imageFileName;
    }

}
