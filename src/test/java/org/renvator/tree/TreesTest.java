/*
 * Tests the static Trees helpers against an in-memory base: making and finding trees, folders and
 * leaves by name or path, building paths, numbering clashing names, moving, copying, cloning,
 * folder icons and the class filter kept on a stored tree. Every test starts from tree Docs, which
 * holds folder a with one Goods leaf, Hammer. Most checks read nodes back through Trees, since
 * each read from the base is a fresh copy and only what was written back is seen.
 */
package org.renvator.tree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.nio.file.Paths;

import org.junit.Before;
import org.junit.Test;
import org.renvator.goods.Goods;
import org.renvator.service.Service;
import org.renvator.tree.treedatesorted.TreeDateSorted;
import org.uui.db.DataBase;

public class TreesTest {

    private DataBase db;
    private TreeBasic tree;
    private TreeFolderBasic folderA;
    private TreeLeaf hammer;

    @Before
    public void setUp() {
        db = new DataBase();
        tree = Trees.createTree("Docs", db);
        folderA = Trees.createTreeFolderByPath("Docs/a", db);
        hammer = leaf(folderA, "Hammer");
    }

    private TreeLeaf leaf(TreeFolder folder, String name) {
        Goods goods = new Goods();
        goods.setName(name);
        TreeLeaf leaf = Trees.createTreeLeaf(goods, db);
        folder.addTreeLeaf(leaf);
        return leaf;
    }

    /**
     * Reads the stored id of a node typed only by an interface by casting it to KnowsId.
     */
    private static long id(Object node) {
        return ((org.jssdb.core.proxy.KnowsId) node).getId();
    }

    @Test
    public void treesAndFoldersAreMadeOnceByName() {
        // Asking again for an existing name, with the default class or a class name, hands back
        // the same tree. A tree of another class and one built by a supplier are made the same
        // way.
        assertEquals(tree.getId(), Trees.createTree("Docs", db).getId());
        assertEquals(tree.getId(), id(Trees.createTree("Docs", db, TreeBasic.class.getName())));
        assertNotNull(Trees.getTree("Docs", db, TreeBasic.class.getName()));
        Tree dated = Trees.createTree("Days", db, TreeDateSorted.class.getName());
        assertEquals(id(dated), id(Trees.getTree("Days", db, TreeDateSorted.class.getName())));
        assertEquals("Own", Trees.createTree("Own", db, () -> new TreeBasic("Own", db)).getName());

        // A path starts with the tree name. Making a path twice yields one folder, and a lookup
        // gives null when a middle part, the last part or the tree is missing.
        TreeFolderBasic b = Trees.createTreeFolderByPath("Docs/a/b", db);
        assertEquals(b.getId(), Trees.createTreeFolderByPath("Docs/a/b", db).getId());
        assertEquals(b.getId(), id(Trees.getTreeFolder("Docs/a/b", db)));
        assertEquals(b.getId(), Trees.getTreeFolderBasic("Docs/a/b", db).getId());
        assertTrue(Trees.getTreeFolder("Docs", db).isRoot());
        assertNull(Trees.getTreeFolder("Docs/x/b", db));
        assertNull(Trees.getTreeFolderBasic("Docs/a/x", db));
        assertNull(Trees.getTreeFolderBasic("Nope/a", db));

        // A folder or leaf added straight to the tree lands in its root folder, and removing it
        // through the tree takes it out again.
        TreeFolder loose = Trees.createTreeFolder("loose", db);
        tree.addTreeFolder(loose);
        Goods saw = new Goods();
        saw.setName("Saw");
        TreeLeaf sawLeaf = Trees.createTreeLeaf(saw, db);
        tree.addTreeLeaf(sawLeaf);
        assertNotNull(tree.getRootFolder().getFolderByText("loose"));
        assertNotNull(tree.getRootFolder().getLeafByText("Saw"));
        tree.removeTreeFolder(loose);
        tree.removeTreeLeaf(sawLeaf);
        assertNull(tree.getRootFolder().getFolderByText("loose"));
        assertNull(tree.getRootFolder().getLeafByText("Saw"));
    }

    @Test
    public void getOrCreateTreeKeepsTheTreeItCreates() {
        Tree first = Trees.getOrCreateTree("Archive", db, TreeBasic.class.getName());
        first.addTreeFolder(Trees.createTreeFolder("2026", db));
        // The folder added through the first result is seen through the second call, so the tree
        // was stored and then fetched rather than made anew.
        Tree again = Trees.getOrCreateTree("Archive", db, TreeBasic.class.getName());
        assertEquals(id(first), id(again));
        assertNotNull(again.getRootFolder().getFolderByText("2026"));
    }

    @Test
    public void leavesAreFoundByTreeClassIdPathAndObject() {
        TreeFolderBasic b = Trees.createTreeFolderByPath("Docs/a/b", db);
        TreeLeaf saw = leaf(b, "Saw");
        Service service = new Service();
        service.setName("Repair");
        Trees.getTreeFolder("Docs", db).addTreeLeaf(Trees.createTreeLeaf(service, db));
        long sawId = saw.getContainer().getId();

        // Docs now holds Hammer in a, Saw in a/b and the Service leaf Repair at the root: three
        // leaves, two of them Goods.
        assertEquals(3, Trees.getAllLeafs("Docs", db).size());
        assertEquals(2, Trees.getFilteredLeafs("Docs", Goods.class.getName(), db).size());
        // Narrowing by class and container id picks out Saw alone; the same id under the Service
        // class finds nothing.
        assertEquals("Saw", Trees.getFilteredLeafs("Docs", Goods.class.getName(), db, sawId).get(0).getText());
        assertEquals("Saw", Trees.getFilteredLeaf("Docs", Goods.class.getName(), sawId, db).getText());
        assertNull(Trees.getFilteredLeaf("Docs", Service.class.getName(), sawId, db));
        // A folder path gives that folder's leaves, and a path ending in a leaf name gives that
        // leaf.
        assertEquals("Saw", Trees.getTreeLeafs("Docs/a/b", db)[0].getText());
        assertEquals("Hammer", Trees.getTreeLeafs("Docs/a/Hammer", db)[0].getText());
        assertEquals(3, tree.getRootFolder().getAllDescendTreeLeaves().size());
        Object sawObject = db.getObject(Goods.class.getName(), sawId);
        assertEquals("Saw", tree.findTreeLeafWithObject(sawObject).getText());
        assertEquals("Saw", tree.getRootFolder().getFolderByText("a").getFolderByText("b").getLeafByText("Saw").getText());
        assertTrue(tree.getRootFolder().getFolderByText("a").isDuplicateNodeName("b"));
    }

    @Test
    public void pathsOfFoldersEndWithSlashAndLeavesDoNot() {
        TreeFolderBasic b = Trees.createTreeFolderByPath("Docs/a/b", db);
        TreeLeaf saw = leaf(b, "Saw");
        // Folder paths begin and end with a slash, and leaf paths end on the leaf name. The leaf's
        // own getPath starts with two slashes.
        assertEquals("/Docs/a/b/", Trees.getPath(b, db));
        assertEquals("/Docs/", Trees.getPath(tree.getRootFolder(), db));
        assertEquals("/Docs/a/b/Saw", Trees.getPath((TreeNode) saw, db));
        assertEquals("//Docs/a/b/Saw", saw.getPath());
        assertEquals("Docs", Trees.getTree(saw, db).getName());
    }

    @Test
    public void clashingNamesGetANumber() {
        // Each further leaf of a taken name in one folder gets the next number, Hammer(1) then
        // Hammer(2); folders are numbered the same way.
        assertEquals("Hammer(1)", leaf(folderA, "Hammer").getText());
        assertEquals("Hammer(2)", leaf(folderA, "Hammer").getText());
        TreeFolder root = tree.getRootFolder();
        root.addTreeFolder(Trees.createTreeFolder("a", db));
        root.addTreeFolder(Trees.createTreeFolder("a", db));
        assertNotNull(root.getFolderByText("a(1)"));
        assertNotNull(root.getFolderByText("a(2)"));
        // A leaf the folder already holds is refused, and the stored folder still shows it under
        // its own name.
        assertFalse(folderA.addTreeLeaf(hammer));
        assertNotNull(Trees.getTreeFolder("Docs/a", db).getLeafByText("Hammer"));
    }

    @Test
    public void removedLeafLeavesTheFolderAndItsIconEmpty() {
        String full = Paths.get("img", "icons", "folder_full.png").toString();
        String empty = Paths.get("img", "icons", "folder_empty.png").toString();
        // With leaves the folder shows the full icon. After its last leaf goes it shows the empty
        // icon, in hand and read back, even though folder.png was set; an image set afterwards is
        // kept.
        assertEquals(full, folderA.getImageFileName());
        folderA.setImageFileName("folder.png");
        folderA.removeTreeLeaf(hammer);
        assertEquals(empty, folderA.getImageFileName());
        assertNull(Trees.getTreeFolder("Docs/a", db).getLeafByText("Hammer"));
        assertEquals(empty, Trees.getTreeFolder("Docs/a", db).getImageFileName());
        folderA.setImageFileName("tools.png");
        assertEquals("tools.png", folderA.getImageFileName());
    }

    @Test
    public void moveTakesTheNodeOutOfItsFolder() {
        Trees.createTreeFolderByPath("Docs/b", db);
        // A leaf moved to another folder under a new name leaves its old folder and keeps its
        // container id. Moving onto itself or moving a missing node fails.
        assertTrue(Trees.move("Docs/a/Hammer", "Docs/b/Tool", db));
        assertNull(Trees.getTreeFolder("Docs/a", db).getLeafByText("Hammer"));
        TreeLeaf moved = Trees.getTreeFolder("Docs/b", db).getLeafByText("Tool");
        assertEquals(hammer.getContainer().getId(), moved.getContainer().getId());
        assertFalse(Trees.move("Docs/a", "Docs/a", db));
        assertFalse(Trees.move("Docs/a/Saw", "Docs/b/Saw", db));
    }

    @Test
    public void moveWithinOneFolderRenamesTheNode() {
        // Moving within one folder only renames, for a leaf as for a folder.
        assertTrue(Trees.move("Docs/a/Hammer", "Docs/a/Mallet", db));
        assertEquals(hammer.getContainer().getId(), Trees.getTreeFolder("Docs/a", db).getLeafByText("Mallet").getContainer().getId());
        assertTrue(Trees.move("Docs/a", "Docs/tools", db));
        assertNotNull(tree.getRootFolder().getFolderByText("tools"));
    }

    @Test
    public void copyAttachesACloneAndLeavesTheSource() {
        Trees.createTreeFolderByPath("Docs/b", db);
        // The copy holds a new container, so its id differs, and the source leaf stays where it
        // was.
        assertTrue(Trees.copy("Docs/a/Hammer", "Docs/b/Hammer2", db));
        TreeLeaf copy = Trees.getTreeFolder("Docs/b", db).getLeafByText("Hammer2");
        assertNotEquals(hammer.getContainer().getId(), copy.getContainer().getId());
        assertEquals("Hammer", Trees.getTreeFolder("Docs/a", db).getLeafByText("Hammer").getText());

        // Copying a folder clones its leaf, named with the copy word, while the source keeps its
        // single leaf.
        assertTrue(Trees.copy("Docs/a", "Docs/c", db));
        TreeFolder c = Trees.getTreeFolder("Docs/c", db);
        assertEquals("Hammer copy", c.getSetTreeLeaf().iterator().next().getText());
        assertEquals(1, Trees.getTreeFolder("Docs/a", db).getSetTreeLeaf().size());
        assertFalse(Trees.copy("Docs/a/Saw", "Docs/b/Saw", db));
    }

    @Test
    public void clonesAreNamedWithTheCopyWordAndNumbered() {
        // Clone names keep numbering across all clones made here: copy, copy 2, then copy 3 for
        // third. A clone of third is named Hammer copy 4, not built on its own name, and the
        // source text is untouched.
        assertEquals("Hammer copy", ((TreeLeaf) hammer.clone()).getText());
        assertEquals("Hammer copy 2", ((TreeLeaf) hammer.clone()).getText());
        TreeLeaf third = (TreeLeaf) hammer.clone();
        assertEquals("Hammer copy 4", ((TreeLeaf) third.clone()).getText());
        assertEquals("Hammer", hammer.getText());

        // A cloned folder keeps its name, but its leaf is cloned too and takes the next number, 5.
        TreeFolder clone = (TreeFolder) folderA.clone();
        assertEquals("a", clone.getText());
        assertEquals("Hammer copy 5", clone.getSetTreeLeaf().iterator().next().getText());
    }

    @Test
    public void storedFilterShowsOrHidesLeavesByClass() {
        Service service = new Service();
        service.setName("Repair");
        TreeLeaf repair = Trees.createTreeLeaf(service, db);
        folderA.addTreeLeaf(repair);
        assertTrue(Trees.isFilterPass(repair, db));

        TreeBasic stored = Trees.createTree("Docs", db);
        // FILTER_SHOW lets only leaves whose object is of the named class pass, and folder a
        // passes as well.
        stored.setFilter(TreeBasic.FILTER_SHOW, Goods.class.getName());
        db.updateObject(stored);
        assertTrue(Trees.isFilterPass(hammer, db));
        assertFalse(Trees.isFilterPass(repair, db));
        assertTrue(Trees.isFilterPass(folderA, db));

        // FILTER_HIDE turns that round, yet a leaf in a folder attached to no tree passes all the
        // same.
        stored.setFilter(TreeBasic.FILTER_HIDE, Goods.class.getName());
        db.updateObject(stored);
        assertFalse(Trees.isFilterPass(hammer, db));
        assertTrue(Trees.isFilterPass(repair, db));
        TreeLeaf saw = leaf(Trees.createTreeFolder("loose", db), "Saw");
        assertTrue(Trees.isFilterPass(saw, db));
    }
}
