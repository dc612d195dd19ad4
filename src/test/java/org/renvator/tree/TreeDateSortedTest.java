/*
 * Tests three kinds of tree folders. TreeDateSorted files each leaf under year, month and day
 * folders, using the date that a TreeDateGetter reads. TreeFolderDateObjects lists only objects
 * whose date falls in its window. TreeFolderObjects lists whatever its getter returns each time it
 * is asked.
 */
package org.renvator.tree.treedatesorted;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import org.junit.Test;
import org.renvator.document.Order;
import org.renvator.tree.TreeFolder;
import org.renvator.tree.TreeLeaf;
import org.renvator.tree.Trees;
import org.renvator.tree.treefilterfolder.TreeFolderObjects;
import org.renvator.tree.treefilterfolder.TreeFolderObjectsGetter;
import org.uui.db.DataBase;

public class TreeDateSortedTest {

    /**
     * Tells TreeDateSorted which date of an Order to file the leaf under.
     */
    static class OrderDate implements TreeDateGetter {
        @Override
        public Date getDate(Object object) {
            return ((Order) object).getDate();
        }
    }

    /**
     * Lists Order objects from the database within a window of 86400000 ms, which is one day.
     * getSortDate supplies each order's date for the check.
     */
    static class OrdersOfLastDay extends TreeFolderDateObjects {
        OrdersOfLastDay(DataBase db) {
            super(db, "Last day", new ArrayList<>(Arrays.asList(Order.class.getName())), 86400000, 0);
        }

        @Override
        protected Date getSortDate(Object obj) {
            return ((Order) obj).getDate();
        }
    }

    /**
     * Returns the live list, so objects added later are seen the next time the folder builds its
     * leaves.
     */
    static class ListGetter implements TreeFolderObjectsGetter {
        private final ArrayList<Object> objects = new ArrayList<>();

        @Override
        public List<Object> getObjects() {
            return objects;
        }
    }

    /**
     * Each order is stored in the database so that folders which read from it can find the order.
     */
    private static Order order(String name, Date date, DataBase db) {
        Order order = Order.newOrder();
        order.setName(name);
        order.setDate(date);
        db.addObject(order);
        return order;
    }

    @Test
    public void leavesAreFiledUnderYearMonthDayAndRemoved() {
        DataBase db = new DataBase();
        TreeDateSorted tree = (TreeDateSorted) Trees.createTree("Days", db, TreeDateSorted.class.getName());
        tree.setDateGetter(new OrderDate());
        // Calendar months count from zero, yet the month folder's text is "3", so the tree names
        // months starting from one.
        Date march5 = new GregorianCalendar(2026, Calendar.MARCH, 5).getTime();
        TreeLeaf first = Trees.createTreeLeaf(order("first", march5, db), db);
        tree.addTreeLeaf(first);
        tree.addTreeLeaf(Trees.createTreeLeaf(order("second", march5, db), db));

        TreeFolder year = tree.getRootFolder().getFolderByText("2026");
        TreeFolder day = year.getFolderByText("3").getFolderByText("5");
        // Both orders share a date, so their leaves land in the same day folder.
        assertEquals(2, day.getSetTreeLeaf().size());

        tree.removeTreeLeaf(first);
        // After the first leaf is removed, only the second stays in that day folder.
        assertEquals("second", year.getFolderByText("3").getFolderByText("5").getSetTreeLeaf().iterator().next().getText());
        tree.removeTreeFolder(year);
        assertNull(tree.getRootFolder().getFolderByText("2026"));
    }

    @Test
    public void dateFolderListsOnlyObjectsDatedWithinTheWindow() {
        DataBase db = new DataBase();
        long now = System.currentTimeMillis();
        order("hour ago", new Date(now - 3600000L), db);
        order("two days ago", new Date(now - 2 * 86400000L), db);
        order("tomorrow", new Date(now + 86400000L), db);

        TreeFolderDateObjects folder = new OrdersOfLastDay(db);
        // Only the order an hour old falls within the last day. The one from two days ago and the
        // one dated tomorrow are left out.
        assertEquals(1, folder.getSetTreeLeaf().size());
        assertEquals("hour ago", folder.getSetTreeLeaf().iterator().next().getText());
    }

    @Test
    public void objectsFolderShowsTheGetterObjects() {
        DataBase db = new DataBase();
        ListGetter getter = new ListGetter();
        TreeFolderObjects folder = new TreeFolderObjects(db, "Orders", getter);
        // The getter's list is still empty, so the folder shows the empty icon.
        assertEquals(Paths.get("img", "icons", "folder_empty.png").toString(), folder.getImageFileName());

        getter.objects.add(order("first", new Date(), db));
        assertEquals("first", folder.getSetTreeLeaf().iterator().next().getText());
        // The added order shows up as a leaf, and the icon switches to full.
        assertEquals(Paths.get("img", "icons", "folder_full.png").toString(), folder.getImageFileName());
    }
}
