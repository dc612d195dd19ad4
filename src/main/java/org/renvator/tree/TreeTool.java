/*
 * Finds a stored TreeBasic by the text of its root folder, creates one through Trees.createTree
 * when none matches, and keeps the cached tree in step with the DataBase. A listener reloads the
 * tree whenever the DataBase reports a modification of the TreeBasic with the cached id. newLeaf
 * adds a leaf under a unique name and then saves the whole tree with updateObject.
 */
package org.renvator.tree;

import java.util.ArrayList;

import org.jssdb.core.proxy.KnowsId;
import org.uui.db.DataBase;
import org.uui.db.event.DataBaseEvent;
import org.uui.db.event.DataBaseEventAdapter;

public class TreeTool {

    private DataBase db;
    private String treeName;
    private TreeBasic tree;
    private long idTree;

    public TreeTool(DataBase db, String treeName) {
        this.db = db;
        this.treeName = treeName;
        refresh();
        if (tree == null) {
            tree = Trees.createTree(treeName, db);
            idTree = tree.getId();
        }
        db.addDataBaseEventListener(new DataBaseEventAdapter() {
            @Override
            public void objectModifyed(DataBaseEvent evt) {
                if (evt.getClassName().equals(TreeBasic.class.getName())
                        && evt.getId() == idTree) {
                    refresh();
                }
            }
        });
    }

    private void refresh() {
        // Cleared first, so if no stored tree's root text matches, tree stays null and idTree
        // keeps its previous value.
        tree = null;
        ArrayList<Object> trees = db.getObjects(TreeBasic.class.getName());
        for (int i = 0; i < trees.size(); i++) {
            Tree t = (Tree) trees.get(i);
            if (t.getRootFolder().getText().equals(treeName)) {
                idTree = ((KnowsId) t).getId();
                tree = (TreeBasic) t;
                break;
            }
        }
    }

    public void save() {
        db.updateObject(idTree, tree);
    }

    public TreeFolder getRootFolder() {
        return tree.getRootFolder();
    }

    /**
     * Ajouter une nouvelle feuille
     *
     * @param name nom de la feuille
     * @param cont le container a reference
     * @param folder le dossier parent de la feuille
     * @return la feuille ajoutee
     */
    public TreeLeaf newLeaf(String name, TreeLinkContainer cont, TreeFolder folder) {
        String defaultName = name;
        int count = 1;
        // Suffixes are built from the original name: if Doc and Doc(1) already exist, the leaf is
        // named Doc(2).
        while (isDuplicateLeafName(defaultName, folder)) {
            defaultName = name + "(" + count + ")";
            count++;
        }
        TreeLeaf leaf = new TreeLeafBasic(db, cont);
        leaf.setContainer(cont);
        leaf.setName(defaultName);
        folder.addTreeLeaf(leaf);
        save();
        return leaf;
    }

    public boolean isDuplicateLeafName(String newName, TreeFolder parentFolder) {
        boolean result = false;
        for (TreeLeaf tl : parentFolder.getSetTreeLeaf()) {
            // Leaves without a container are ignored; names are compared with getText, exactly and
            // case-sensitively.
            if (tl.getContainer() == null || !(tl.getContainer() instanceof TreeLinkContainer)) {
                continue;
            }
            if (tl.getText().equals(newName)) {
                result = true;
                break;
            }
        }
        return result;
    }

    public long getIdTree() {
        return idTree;
    }

}
