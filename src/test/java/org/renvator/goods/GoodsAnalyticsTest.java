/*
 * Tests how a GoodsAnalytics batch created for a goods item gives out quantity. It gives first to
 * an order, where only rows of that goods count, and then to a direct request that asks for more
 * than remains.
 */
package org.renvator.goods;

import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;
import java.util.Date;

import org.junit.Test;
import org.renvator.document.Order;
import org.renvator.service.Service;
import org.uui.db.DataBase;

public class GoodsAnalyticsTest {

    @Test
    public void takeGoodsByOrderThenByQuantityLeavesRestAndShortfall() {
        DataBase db = new DataBase();
        Goods hammer = Goods.newGoods("Hammer", "", db);
        Service repair = Service.newService("Repair", "", db);
        GoodsAnalytics ga = GoodsAnalytics.newGoodsAnalytics(hammer.getId(),
                new BigDecimal("10"), new BigDecimal("100"), new Date(), db);
        // From these inputs the test expects a price of 10.00.
        assertEquals(new BigDecimal("10.00"), ga.getPrice());

        Order order = Order.newOrder();
        order.addOrderItem(repair, new BigDecimal("50"), new BigDecimal("7"), BigDecimal.ZERO);
        order.addOrderItem(hammer, new BigDecimal("20"), new BigDecimal("4"), BigDecimal.ZERO);
        db.addObject(order);
        // The repair row is ignored and the hammer row takes 4, so 10-4 leaves 6.000 in the batch.
        assertEquals(new BigDecimal("6.000"), ga.takeGoods(order, db));

        // Asking for 8 when 6 remain returns a shortfall of -2.000. The stored batch then has a
        // rest of 0, and the analytic map records the 6 actually given under key 99.
        assertEquals(new BigDecimal("-2.000"), ga.takeGoods(99L, new BigDecimal("8"), db));
        GoodsAnalytics stored = (GoodsAnalytics) db.getObject(GoodsAnalytics.class.getName(), ga.getId());
        assertEquals(new BigDecimal("0.000"), stored.getRest());
        assertEquals(new BigDecimal("6.000"), stored.getAnalyticMap().get(99L));
    }
}
