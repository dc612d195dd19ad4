/*
 * Creates each kind of journal record through its factory method, stores it in an in-memory
 * database and reads it back. Money records are checked for pay type, defaults and how they report
 * the document given as the reason for payment. A storage move and a log record are then checked
 * for the fields they keep.
 */
package org.renvator.document.journal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;
import java.util.Date;

import org.junit.Test;
import org.renvator.document.Order;
import org.renvator.goods.Goods;
import org.renvator.partner.Partner;
import org.uui.db.DataBase;

public class JournalTest {

    @Test
    public void recordsAreMadeAndStored() {
        DataBase db = new DataBase();
        Partner from = new Partner();
        from.setShortName("Client");
        Partner to = new Partner();
        to.setShortName("Shop");
        Date date = new Date();
        Order order = Order.newOrder();
        db.addObject(order);

        // With an Order as the reason for payment, the record reports that the reason has an id
        // and gives the Order class name. The description defaults to an empty string.
        MoneyRecord card = MoneyRecord.newMoneyRecord(MoneyRecord.PAY_BY_CARD, order, null, from, to, BigDecimal.TEN, date);
        MoneyRecord cash = MoneyRecord.newMoneyRecordPayCash("cheque", "cash", from, to, BigDecimal.ONE, date);
        MoneyRecord left = MoneyRecord.newMoneyRecordLeft(null, "left", from, to, BigDecimal.ONE, date);
        assertEquals(MoneyRecord.PAY_BY_CARD, card.getPayType());
        assertEquals(MoneyRecord.PAY_BY_CASH, cash.getPayType());
        assertEquals(MoneyRecord.PAY_BY_LEFT, left.getPayType());
        assertEquals("", card.getDescription());
        assertTrue(card.isDocumentReasonForPayKnowsId());
        assertEquals(Order.class.getName(), card.getClassNameDocumentReasonForPay());
        // The cash record was made from plain strings, so its reason does not report an id.
        assertFalse(cash.isDocumentReasonForPayKnowsId());
        // With a null reason, the class name of the reason is an empty string, not null.
        assertEquals("", left.getClassNameDocumentReasonForPay());
        db.addObject(card);
        MoneyRecord storedCard = (MoneyRecord) db.getObject(MoneyRecord.class.getName(), card.getId());
        // The partners stored inside the record come back with their short names intact after the
        // database round trip.
        assertEquals("Shop", storedCard.getPartnerTo().getShortName());
        assertEquals(BigDecimal.TEN, storedCard.getSum());

        Goods saw = Goods.newGoods("saw", "", db);
        // Records a move of 2 units of the saw from storage id 5 to storage id 6. The test expects
        // both ids and the goods name back after storage.
        StorageRecord move = StorageRecord.newStorageRecord(saw, new BigDecimal("2"), 5L, 6L, from, to, date);
        db.addObject(move);
        StorageRecord storedMove = (StorageRecord) db.getObject(StorageRecord.class.getName(), move.getId());
        assertEquals(5L, storedMove.getStorageFrom());
        assertEquals(6L, storedMove.getStorageTo());
        assertEquals("saw", storedMove.getGoods().getName());

        LogRecord log = LogRecord.newLogRecord("stock low", date, LogRecordLevel.WARNING);
        db.addObject(log);
        LogRecord storedLog = (LogRecord) db.getObject(LogRecord.class.getName(), log.getId());
        // The level, message and date all survive storage unchanged.
        assertEquals(LogRecordLevel.WARNING, storedLog.getLevel());
        assertEquals("stock low", storedLog.getMessage());
        assertEquals(date, storedLog.getDate());
    }
}
