/*
 * Checks the order in which a depth-first walk from folder Docs reaches folders and leaves, and
 * how the three visit results steer it. One anonymous walker records each name before it decides,
 * so the node that ends or skips the walk is itself listed.
 */
package org.renvator.tree;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.renvator.goods.Goods;
import org.uui.db.DataBase;

public class TreeNodeWalkerTest {

    private DataBase db;

    @Before
    public void setUp() {
        db = new DataBase();
        leaf("Docs", "r1");
        leaf("Docs/A", "a1");
        leaf("Docs/A/A1", "a11");
        leaf("Docs/B", "b1");
    }

    /**
     * Gets or makes the folder at path and hangs on it a new leaf for a Goods named name, so Docs
     * holds r1, A holds a1, A/A1 holds a11 and B holds b1.
     */
    private void leaf(String path, String name) {
        Goods goods = new Goods();
        goods.setName(name);
        Trees.createTreeFolderByPath(path, db).addTreeLeaf(Trees.createTreeLeaf(goods, db));
    }

    private List<String> walk(String stopAt) {
        List<String> visited = new ArrayList<>();
        new TreeNodeWalker(Trees.getTreeFolder("Docs", db)) {
            @Override
            public TreeNodeVisitResult visitFolder(TreeFolder treeFolder) {
                visited.add(treeFolder.getText());
                return result(treeFolder.getText());
            }

            @Override
            public TreeNodeVisitResult visitLeaf(TreeLeaf treeLeaf) {
                visited.add(treeLeaf.getText());
                return result(treeLeaf.getText());
            }

            // Returns TERMINATE on the node named stopAt. Folder A answers SKIP_FOLDER only in the
            // skip case, and no node is named "skip A", so that walk never ends early.
            private TreeNodeVisitResult result(String text) {
                if (text.equals(stopAt)) {
                    return TreeNodeVisitResult.TERMINATE;
                }
                return text.equals("A") && stopAt.equals("skip A")
                        ? TreeNodeVisitResult.SKIP_FOLDER : TreeNodeVisitResult.CONTINUE;
            }
        }.start();
        return visited;
    }

    @Test
    public void visitsEveryNodeInOrder() {
        // The starting folder is not listed, and its own leaf r1 comes after both of its
        // subfolders.
        assertEquals(Arrays.asList("A", "a1", "A1", "a11", "B", "b1", "r1"), walk(""));
    }

    @Test
    public void skipFolderLeavesOutItsContent() {
        assertEquals(Arrays.asList("A", "B", "b1", "r1"), walk("skip A"));
    }

    @Test
    public void terminateEndsTheWholeWalk() {
        assertEquals(Arrays.asList("A", "a1"), walk("a1"));
        assertEquals(Arrays.asList("A", "a1", "A1"), walk("A1"));
    }
}
