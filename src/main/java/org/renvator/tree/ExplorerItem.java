package org.renvator.tree;

/**
 * Implemented by the objects that leaves link to. Cloning a leaf renames its linked object through
 * setName.
 */
public interface ExplorerItem {
         
      
    public String getName();
    
    /**
     * Set name of object in the base
     * @param name - name of object in the base
     */
    public void setName(String name);
    
   
    /**
     * Get String Presentation for people or. getName is shorter.
     * @return String Presentation for people or. getName is shorter.
     */
    public String getText();

        
    /**
     * Set the file name of icon for this node. If its is null image is depend
     * of children nodes (for folder).
     * @param imageFileName - file name with extension
     */
    public void setImageFileName(String imageFileName);  
    
    /**
     * Folder implementations never return null here. Without a set icon they fall back to an empty
     * or full folder icon.
     */
    public String getImageFileName();

}
