/*
 * Exercises the in-memory virtual folder and leaf, which need no stored tree, and the TreeTool
 * wrapper around a stored tree. The first test follows name correction, folder icons, per-leaf
 * images and cloning. The second follows leaf numbering and a stored filter that is still there
 * after save.
 */
package org.renvator.tree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.nio.file.Paths;

import org.junit.Test;
import org.renvator.goods.Goods;
import org.uui.db.DataBase;

public class TreeVirtualAndToolTest {

    /**
     * Wraps a newly stored Goods with the goods.png image in a link container, the form both a
     * virtual leaf and TreeTool.newLeaf take.
     */
    private static TreeLinkContainer goods(String name, DataBase db) {
        return new TreeLinkContainer(Goods.newGoods(name, "goods.png", db));
    }

    @Test
    public void virtualFolderCorrectsNamesClonesAndShowsIcons() {
        DataBase db = new DataBase();
        TreeFolderVirtual folder = new TreeFolderVirtual("Virtual");
        assertEquals(Paths.get("icons", "folder_empty.png").toString(), folder.getImageFileName());
        TreeLeafVirtual first = new TreeLeafVirtual(db, goods("Saw", db));
        TreeLeafVirtual second = new TreeLeafVirtual(db, goods("Saw", db));
        assertTrue(folder.addTreeLeaf(first));
        assertTrue(folder.addTreeLeaf(second));
        // The second leaf with a clashing name is renamed Saw(1), and the folder icon turns from
        // empty to full once it holds leaves.
        assertEquals("Saw(1)", second.getText());
        assertEquals(Paths.get("icons", "folder_full.png").toString(), folder.getImageFileName());

        second.setImage("saw.png");
        assertEquals("saw.png", second.getImageFileName());
        // An image set on one leaf leaves the other showing the image of its goods; a cloned leaf
        // keeps an equal container.
        assertEquals("goods.png", first.getImageFileName());
        TreeLeaf leafClone = (TreeLeaf) first.clone();
        assertEquals(first.getContainer(), leafClone.getContainer());

        TreeFolder clone = (TreeFolder) folder.clone();
        assertEquals("Virtual", clone.getText());
        assertNotNull(clone.getLeafByText("Saw"));
        assertNotNull(clone.getLeafByText("Saw(1)"));
    }

    @Test
    public void treeToolNumbersLeavesSavesAndReloads() {
        DataBase db = new DataBase();
        TreeTool tool = new TreeTool(db, "Docs");
        TreeBasic stored = Trees.createTree("Docs", db);
        assertEquals(stored.getId(), tool.getIdTree());

        TreeFolder root = tool.getRootFolder();
        assertEquals("doc", tool.newLeaf("doc", goods("a", db), root).getText());
        // Each further leaf named doc in the root gets the next number, and all three end up in
        // the root.
        assertEquals("doc(1)", tool.newLeaf("doc", goods("b", db), root).getText());
        assertEquals("doc(2)", tool.newLeaf("doc", goods("c", db), root).getText());
        assertEquals(3, tool.getRootFolder().getSetTreeLeaf().size());

        // The base hands out copies, so the filter set on stored is written back with
        // updateObject. A reload after tool.save still finds FILTER_HIDE.
        stored.setFilter(TreeBasic.FILTER_HIDE, Goods.class.getName());
        db.updateObject(stored);
        tool.save();
        assertEquals(TreeBasic.FILTER_HIDE, Trees.createTree("Docs", db).getFilterType());
    }
}
