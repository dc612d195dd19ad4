/*
 * Tests quantities on a Storage: additions, takes, a take from goods that are not there, and
 * removal, which is allowed only at zero. It also checks per-goods prices and reasons, the folder
 * icon that switches between empty and full, and the order in which goods are listed.
 */
package org.renvator.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;
import java.nio.file.Paths;
import java.util.LinkedList;

import org.junit.Test;
import org.renvator.goods.Goods;
import org.renvator.partner.Address;
import org.renvator.partner.Contacts;
import org.renvator.partner.Partner;
import org.uui.db.DataBase;

public class StorageTest {

    @Test
    public void goodsComeInAndGoOut() {
        DataBase db = new DataBase();
        Goods saw = Goods.newGoods("saw", "", db);
        Goods axe = Goods.newGoods("Axe", "", db);
        Storage storage = Storage.newStorage("Main", "Main storage", new Partner(), new Address(), new Contacts());
        // A storage with no goods shows the empty-folder icon; once goods are added it shows the
        // full one.
        assertEquals(Paths.get("img", "icons", "folder_empty.png").toString(), storage.getImageFileName());

        storage.addGoodsOnStorage(saw.getId(), new BigDecimal("5"));
        // 5 + 2.5 gives 7.500, at three decimals.
        assertEquals(new BigDecimal("7.500"), storage.addGoodsOnStorage(saw.getId(), new BigDecimal("2.5")));
        // A take of -2 lowers 7.500 to 5.500, so the sign of the amount does not turn the take
        // into an addition.
        assertEquals(new BigDecimal("5.500"), storage.takeGoodsFromStorage(saw.getId(), new BigDecimal("-2")));
        storage.addGoodsOnStorage(axe.getId(), new BigDecimal("1"));
        storage.setPrice(axe.getId(), new BigDecimal("30"));
        storage.setLastReason(axe.getId(), "invoice 7");

        assertEquals(Paths.get("img", "icons", "folder_full.png").toString(), storage.getImageFileName());
        assertEquals(new BigDecimal("30"), storage.getPrice(axe.getId()));
        // Goods with no price set report -1.
        assertEquals(new BigDecimal("-1"), storage.getPrice(saw.getId()));
        assertEquals("invoice 7", storage.getLastReason(axe.getId()));
        LinkedList<Goods> goods = storage.getGoodsOnStorage(db);
        // Axe is expected first, although the saw was added earlier.
        assertEquals("Axe", goods.get(0).getName());
        assertEquals("saw", goods.get(1).getName());
    }

    @Test
    public void takingFromAbsentGoodsLeavesTheShortfall() {
        Storage storage = new Storage();
        // Taking from goods that are not held records a negative quantity equal to the shortfall.
        assertEquals(new BigDecimal("-3.000"), storage.takeGoodsFromStorage(4L, new BigDecimal("3")));
        assertEquals(new BigDecimal("-3.000"), storage.getGoodsQuantity(4L));
    }

    @Test
    public void goodsAreRemovedOnlyAtZero() {
        Storage storage = new Storage();
        storage.addGoodsOnStorage(1L, new BigDecimal("2"));
        storage.setPrice(1L, BigDecimal.TEN);
        // Removal is refused while 2 units remain. After taking them it succeeds, clears the price
        // back to -1 and leaves the storage empty. A second removal returns false.
        assertFalse(storage.removeGoodsFromStorage(1L));
        storage.takeGoodsFromStorage(1L, new BigDecimal("2"));
        assertTrue(storage.removeGoodsFromStorage(1L));
        assertFalse(storage.isGoodsPresent(1L));
        assertEquals(new BigDecimal("-1"), storage.getPrice(1L));
        assertTrue(storage.isStorageEmpty());
        assertFalse(storage.removeGoodsFromStorage(1L));
    }
}
