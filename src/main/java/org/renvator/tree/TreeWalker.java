/*
 * Collects every folder and leaf below a root folder into two lists and then filters the leaves by
 * their container's class name and id. Each public method clears both lists, refills them with a
 * fresh walk and reads the result, so the lists are state shared between calls. getAllFolders and
 * getAllLeafs return these field lists themselves, which the next call on the same walker clears
 * and refills.
 */
package org.renvator.tree;

import java.util.ArrayList;

import org.uui.db.DataBase;

class TreeWalker {

    ArrayList<TreeFolder> treeFolderList = new ArrayList<>();
    ArrayList<TreeLeaf> treeLeafList = new ArrayList<>();

    public ArrayList<TreeFolder> getAllFolders(TreeFolder rootFolder, DataBase db) {
        treeFolderList.clear();
        treeLeafList.clear();
        treeWalker(rootFolder, db);
        return treeFolderList;
    }

    public ArrayList<TreeLeaf> getAllLeafs(TreeFolder rootFolder, DataBase db) {
        treeFolderList.clear();
        treeLeafList.clear();
        treeWalker(rootFolder, db);
        return treeLeafList;
    }

    public ArrayList<TreeLeaf> getFilteredLeafs(TreeFolder rootFolder, String containerClass, DataBase db) {
        ArrayList<TreeLeaf> outList = new ArrayList<>();
        treeFolderList.clear();
        treeLeafList.clear();
        treeWalker(rootFolder, db);
        for (TreeLeaf tl : treeLeafList) {
            TreeLinkContainer tlc = tl.getContainer();
            if (tlc == null) {
                continue;
            }
            if (tlc.getClassName().equals(containerClass)) {
                outList.add(tl);
            }
        }
        return outList;
    }

    public ArrayList<TreeLeaf> getFilteredLeafs(TreeFolder rootFolder, String containerClass, long[] id, DataBase db) {
        ArrayList<TreeLeaf> outList = new ArrayList<>();
        treeFolderList.clear();
        treeLeafList.clear();
        treeWalker(rootFolder, db);

        for (TreeLeaf tl : treeLeafList) {
            TreeLinkContainer tlc = tl.getContainer();
            if (tlc == null) {
                continue;
            }
            if (tlc.getClassName().equals(containerClass)) {
                // A leaf is added at most once even if its id appears several times in the array;
                // an empty array gives an empty result.
                for (long val : id) {
                    if (val == tlc.getId()) {
                        outList.add(tl);
                        break;
                    }
                }
            }
        }
        return outList;
    }

    public TreeLeaf getFilteredLeaf(TreeFolder rootFolder, String containerClass, long id, DataBase db) {
        TreeLeaf findTreeLeaf = null;
        treeFolderList.clear();
        treeLeafList.clear();
        treeWalker(rootFolder, db);
        for (TreeLeaf tl : treeLeafList) {
            TreeLinkContainer tlc = tl.getContainer();
            if (tlc == null) {
                continue;
            }
            if (tlc.getClassName().equals(containerClass) && tlc.getId() == id) {
                // The first match in walk order wins; null is returned when nothing matches.
                findTreeLeaf = tl;
                break;
            }
        }
        return findTreeLeaf;
    }

    private void treeWalker(TreeFolder rootFolder, DataBase db) {
        // Subfolders are walked depth-first before this folder's own leaves are added, and the
        // root itself is not added. For a root holding leaf a and folder F with leaf b, the
        // folders are [F] and the leaves are [b, a].
        for (TreeFolder tf : rootFolder.getSetTreeFolder()) {
            treeFolderList.add(tf);
            treeWalker(tf, db);
        }

        for (TreeLeaf tl : rootFolder.getSetTreeLeaf()) {
            treeLeafList.add(tl);
        }

    }

}
