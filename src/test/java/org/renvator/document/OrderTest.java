/*
 * Checks Order against a fresh in-memory database for each test. The tests cover totals with row
 * and order discounts, merging of a repeated item, the returnable sum, and the short info text.
 * They also cover default statuses that survive storage and the sales table that OrderUtil builds
 * from several orders.
 */
package org.renvator.document;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.renvator.goods.Goods;
import org.renvator.partner.Agent;
import org.renvator.service.Service;
import org.uui.db.DataBase;

public class OrderTest {

    private DataBase db;
    private Goods hammer;
    private Goods nails;
    private Service repair;

    /**
     * Only the hammer is marked returnable and written back. Nails are an ordinary goods item and
     * repair is a service, which lets tests tell the three kinds apart.
     */
    @Before
    public void setUp() {
        db = new DataBase();
        hammer = Goods.newGoods("Hammer", "", db);
        hammer.setReturnable(true);
        db.updateObject(hammer);
        nails = Goods.newGoods("Nails", "", db);
        repair = Service.newService("Repair", "", db);
    }

    private static BigDecimal bd(String value) {
        return new BigDecimal(value);
    }

    @Test
    public void orderTotalsWithRowAndOrderDiscounts() {
        Order order = Order.newOrder();
        order.addOrderItem(hammer, bd("200"), bd("3"), bd("10"));
        order.addOrderItem(repair, bd("460"), bd("1"), bd("0"));
        order.setTotalPercentDiscount(bd("5"));

        // The row discount is a percentage: 200×3 = 600 less 10 percent is 540. Adding repair at
        // 460 gives 1000 with row discounts, against 600+460 = 1060 without any. The 5 percent
        // order discount then takes 50 of the 1000, leaving 950.
        assertEquals(bd("1060.00"), order.getTotalWithoutAnyDiscount());
        assertEquals(bd("1000.00"), order.getTotalWithoutTotalDiscount());
        assertEquals(bd("50.00"), order.getTotalDiscountSum());
        assertEquals(bd("950.00"), order.getTotalWithTotalDiscount());
        // False because one row is a service.
        assertFalse(order.isConsistGoodsOnly(db));
    }

    @Test
    public void sameItemAgainAddsToItsCount() {
        Order order = Order.newOrder();
        OrderRow first = order.addOrderItem(hammer, bd("200"), bd("2"), bd("0"));
        // Adding the same goods again returns the existing row and only adds to its count, 2+3 =
        // 5. The expected 1000 = 5×200 shows that the second price of 999 and its 50 percent
        // discount are ignored.
        OrderRow again = order.addOrderItem(hammer, bd("999"), bd("3"), bd("50"));

        assertSame(first, again);
        assertEquals(1, order.getOrderRows().size());
        assertEquals(bd("5.00"), first.getCount());
        assertEquals(bd("1000.00"), first.getSumWithDiscount());
        assertEquals("Hammer", first.getShortName(db));
        // The row reads names from the database each time, so the updated full name shows through
        // the row once the goods object is written back.
        hammer.setFullName("Claw hammer 500g");
        db.updateObject(hammer);
        assertEquals("Claw hammer 500g", first.getFullName(db));
        assertTrue(order.isConsistGoodsOnly(db));
    }

    @Test
    public void returnableSumLeavesOutServicesAndOtherGoods() {
        Order order = Order.newOrder();
        order.addOrderItem(hammer, bd("100"), bd("2"), bd("50"));
        order.addOrderItem(nails, bd("10"), bd("4"), bd("0"));
        order.addOrderItem(repair, bd("300"), bd("1"), bd("0"));

        // Only the hammer counts: 2×100 less 50 percent is 100. The nails are not marked
        // returnable, and repair is a service.
        assertEquals(bd("100.00"), order.getAllReturnableGoodsSumWithDiscount(db));
    }

    @Test
    public void shortInfoNamesSupplierAndCustomer() {
        Order order = Order.newOrder();
        Agent shop = new Agent();
        shop.setShortName("Shop");
        Agent client = new Agent();
        client.setShortName("Client");
        order.setSupplier(shop);
        order.setCustomer(client);
        order.setDescription("Repair of a car");

        // The info text holds each label followed by the supplier's short name, the customer's
        // short name and the description.
        String info = order.getShortInfo();
        assertTrue(info, info.contains("Поставщик Shop"));
        assertTrue(info, info.contains("Покупатель Client"));
        assertTrue(info, info.contains("Описание Repair of a car"));
    }

    @Test
    public void statusesAndDocumentFieldsAreKept() {
        Order order = Order.newOrder();
        // A new order starts unpaid, with unknown work status, and editable.
        assertEquals(Order.UNPAID, order.getPaidStatus());
        assertEquals(Order.WORK_UNKNOWN, order.getWorkStatus());
        assertEquals(Document.EDITABLE, order.getStatus());
        order.setNumber("A-1");
        order.setCreatedBy("cashier");
        order.setStatus(Document.CLOSED);
        order.setPaidStatus(Order.PAID);
        order.setWorkStatus(Order.WORK_INWORK);
        // The test expects the sync status to still be not sent while the work is in progress. It
        // expects the stored order to be complete after the work status is set to complete.
        assertEquals(Order.SYNC_NOT_SENDED, order.getSyncStatus());
        order.setWorkStatus(Order.WORK_COMPLETE);
        db.addObject(order);

        // The order is reread by class name and id to check that every field, the date included,
        // survives storage.
        Order stored = (Order) db.getObject(Order.class.getName(), order.getId());
        assertEquals("A-1", stored.getNumber());
        assertEquals("cashier", stored.getCreatedBy());
        assertEquals(Document.CLOSED, stored.getStatus());
        assertEquals(order.getDate(), stored.getDate());
        assertEquals(Order.PAID, stored.getPaidStatus());
        assertEquals(Order.WORK_COMPLETE, stored.getWorkStatus());
        assertEquals(Order.SYNC_COMPLETE, stored.getSyncStatus());
    }

    @Test
    public void salesTableMergesItemsAcrossOrdersAndSortsGoodsFirst() {
        Order first = Order.newOrder();
        first.addOrderItem(repair, bd("300"), bd("1"), bd("0"));
        first.addOrderItem(hammer, bd("100"), bd("2"), bd("0"));
        Order second = Order.newOrder();
        second.addOrderItem(hammer, bd("100"), bd("1"), bd("10"));
        second.addOrderItem(nails, bd("10"), bd("4"), bd("0"));
        Set<Order> orders = new LinkedHashSet<>();
        orders.add(first);
        orders.add(second);

        // Rows of the same item from different orders are merged. Hammer is 2×100 = 200 plus 100
        // less 10 percent, so 200+90 = 290. Nails give 4×10 = 40 and repair gives 300. Both goods
        // rows come before the service row.
        ArrayList<Map<String, BigDecimal>> rows = OrderUtil.convertOrdersToTable(db, orders).getRows();

        assertEquals(3, rows.size());
        assertEquals(bd("290.00"), rows.get(0).get("Hammer"));
        assertEquals(bd("40.00"), rows.get(1).get("Nails"));
        assertEquals(bd("300.00"), rows.get(2).get("Repair"));
    }

    @Test
    public void salesTableKeepsNamesWithJsonSigns() {
        nails.setName("Screws, 4x40");
        db.updateObject(nails);
        Order order = Order.newOrder();
        order.addOrderItem(nails, bd("10"), bd("4"), bd("0"));
        order.addOrderItem(hammer, bd("100"), bd("1"), bd("0"));
        Set<Order> orders = new LinkedHashSet<>();
        orders.add(order);

        ArrayList<Map<String, BigDecimal>> rows = OrderUtil.convertOrdersToTable(db, orders).getRows();

        assertEquals(2, rows.size());
        // The comma in the name survives into the table key. The nails row is expected second,
        // even though nails were added to the order before the hammer.
        assertEquals(bd("40.00"), rows.get(1).get("Screws, 4x40"));
    }
}
