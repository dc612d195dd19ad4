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

    public TreeNodeWalker(TreeFolder start) {
        this.start = start;
    }

    public void start() {
        // The start folder itself is never passed to visitFolder; only its contents are.
        treeWalker(start);

    }

    private void treeWalker(TreeFolder treeFolder) {
        // Only CONTINUE descends here; SKIP_FOLDER skips that subfolder, and TERMINATE ends only
        // this loop, so the start folder's leaves are still visited.
        for (TreeFolder tf : treeFolder.getSetTreeFolder()) {
            TreeNodeVisitResult visitResult = visitFolder(tf);
            if (visitResult == TreeNodeVisitResult.CONTINUE) {
                walker(tf);
            } else if (visitResult == TreeNodeVisitResult.TERMINATE) {
                break;
            }
        }
        // The start folder's own leaves come after all of its subfolders.
        for (TreeLeaf tl : treeFolder.getSetTreeLeaf()) {
            TreeNodeVisitResult visitResult = visitLeaf(tl);
            if (visitResult == TreeNodeVisitResult.TERMINATE) {
                break;
            }
        }
    }

    private void walker(TreeFolder treeFolder) {
        // For each subfolder, the order is the folder, then its leaves, then its subfolders.
        for (TreeFolder tf : treeFolder.getSetTreeFolder()) {
            TreeNodeVisitResult visitResult = visitFolder(tf);
            if (visitResult == TreeNodeVisitResult.SKIP_FOLDER) {
                continue;
            } else if (visitResult == TreeNodeVisitResult.TERMINATE) {
                // Stops only this level; the loops in the calling levels carry on with their
                // siblings.
                break;
            }
            for (TreeLeaf tl : tf.getSetTreeLeaf()) {
                TreeNodeVisitResult visitResultLeaf = visitLeaf(tl);
                if (visitResultLeaf == TreeNodeVisitResult.TERMINATE) {
                    // Ends only this folder's leaves; the recursion below still runs.
                    break;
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
