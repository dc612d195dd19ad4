/*
 * Supplies the position, highlight flag and path logic shared by tree nodes, and leaves name, text
 * and parent to subclasses. The path is built from the parent chain and getText, and equals,
 * hashCode and compareTo all work on it, so their results change whenever a node's text or parent
 * changes.
 */
package org.renvator.tree;

import java.io.Serializable;

public abstract class TreeNodeImpl implements TreeNode, Serializable, Comparable {

    static final long serialVersionUID = 1L;
    private int position = 0;
    private boolean highlight = false;

    @Override
    public void setPosition(int pos) {
        // Negative positions are clamped: setPosition(-5) stores 0.
        if (pos < 0) {
            pos = 0;
        }
        position = pos;
    }

    @Override
    public int getPosition() {
        return position;
    }

    @Override
    public int compareTo(Object o) {
        int result = 0;
        if (o != null && o instanceof TreeNodeImpl) {
            TreeNodeImpl another = (TreeNodeImpl) o;
            // Comparison ignores case while equals does not, so paths ending in "A" and "a"
            // compare as 0 yet are not equal; null or a non-TreeNodeImpl also compares as 0.
            result = getPath().compareToIgnoreCase(another.getPath());
        }

        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final TreeNodeImpl other = (TreeNodeImpl) obj;

        if (getPath().equals(other.getPath())) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int hash = 7;
        hash = 83 * hash + getPath().hashCode();
        return hash;
    }

    @Override
    public String getPath() {
        String path;
        TreeNode parent = getParent();
        if (parent == null) {
            path = "/";
        } else {
            path = parent.getPath();
        }
        // With a null parent the prefix is "/", so a root with text Root gets "//Root", and a
        // child A whose parent uses this method gets "//Root/A".
        path += "/" + getText();
        return path;
    }

    @Override
    public boolean isHighlight() {
        return highlight;
    }

    @Override
    public void setHighlight(boolean highlight) {
        this.highlight = highlight;
    }

    @Override
    public Object clone() {
        return null;
    }

    @Override
    public String getImageFileName() {
        return "";
    }

    @Override
    public void setImageFileName(String imageFileName) {
    }
}
