package org.renvator.tree;

/**
 * Usage exemple:
 * <pre><code>
 TreeNodeWalker tw = new TreeNodeWalker(rootFolder) {

 @Override
 public TreeNodeVisitResult visitFolder(TreeFolder treeFolder) {
 System.out.println("treeFolder =" + treeFolder.getName());
 return TreeNodeVisitResult.CONTINUE;
 }

 @Override
 public TreeNodeVisitResult visitLeaf(TreeLeaf treeLeaf) {
 System.out.println("  treeLeaf =" + treeLeaf.getName());
 return TreeNodeVisitResult.CONTINUE;
 }
 };
 tw.start();
 * </code></pre>
 *
 */
public abstract class TreeNodeWalker {

    private TreeFolder start;
    private boolean terminated;

    public TreeNodeWalker(TreeFolder start) {
        this.start = start;
    }

    public void start() {
        // The start folder itself is never passed to visitFolder; only its contents are.
        terminated = false;
        treeWalker(start);

    }

    private void treeWalker(TreeFolder treeFolder) {
        // SKIP_FOLDER skips a subfolder, and TERMINATE ends the whole walk.
        walker(treeFolder);
        if (terminated) {
            return;
        }
        // The start folder's own leaves come after all of its subfolders.
        for (TreeLeaf tl : treeFolder.getSetTreeLeaf()) {
            if (visitLeaf(tl) == TreeNodeVisitResult.TERMINATE) {
                break;
            }
        }
    }

    private void walker(TreeFolder treeFolder) {
        // For each subfolder, the order is the folder, then its leaves, then its subfolders.
        for (TreeFolder tf : treeFolder.getSetTreeFolder()) {
            if (terminated) {
                return;
            }
            TreeNodeVisitResult visitResult = visitFolder(tf);
            if (visitResult == TreeNodeVisitResult.SKIP_FOLDER) {
                continue;
            } else if (visitResult == TreeNodeVisitResult.TERMINATE) {
                // Stops the loops in the calling levels too.
                terminated = true;
                return;
            }
            for (TreeLeaf tl : tf.getSetTreeLeaf()) {
                TreeNodeVisitResult visitResultLeaf = visitLeaf(tl);
                if (visitResultLeaf == TreeNodeVisitResult.TERMINATE) {
                    terminated = true;
                    return;
                }
            }
            walker(tf);
        }
    }

    /**
     * Invoked for a folder before entries in the folder are visited.
     *
     * @param treeFolder - a reference to the folder
     *
     * @return the visit result
     *
     */
    public abstract TreeNodeVisitResult visitFolder(TreeFolder treeFolder);

    public abstract TreeNodeVisitResult visitLeaf(TreeLeaf treeLeaf);
}
