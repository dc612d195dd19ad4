/*
 * Declares the operations shared by tree nodes: position, name, text, parent link, path, image
 * file name, highlight flag and cloning, which TreeNodeImpl and its subclasses implement.
 */
package org.renvator.tree;

public interface TreeNode {

    public void setPosition(int pos);

    public int getPosition();

    public String getName();

    public void setName(String name);

    public TreeFolder getParent();

    public void setParent(TreeFolder fol);

    public String getPath();

    public String getText();

    public void setImageFileName(String imageFileName);

    public String getImageFileName();

    public void setHighlight(boolean highlight);

    public boolean isHighlight();

    public Object clone();
}
