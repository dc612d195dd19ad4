/*
 * Runs a small sales scenario on a new in-memory database. It creates a goods item and a service
 * with sale prices and orders both: two hammers with a 10 percent row discount and one repair
 * without one. It then applies a 5 percent order discount, prints the four order totals, and files
 * the order as a tree leaf under a folder path, printing where the leaf ends up.
 */
package org.renvator.example;

import java.math.BigDecimal;

import org.renvator.document.Order;
import org.renvator.goods.Goods;
import org.renvator.service.Service;
import org.renvator.tree.TreeFolder;
import org.renvator.tree.TreeLeaf;
import org.renvator.tree.Trees;
import org.uui.db.DataBase;

/**
 * Example: goods and a service with prices, an order of them with a discount, filed in a tree.
 */
public class ShopExample {

    public static void main(String[] args) {
        DataBase db = new DataBase();

        Goods hammer = Goods.newGoods("Hammer", "hammer.png", db);
        hammer.setSalePrice(new BigDecimal("250.00"), db);
        Service repair = Service.newService("Repair", "repair.png", db);
        repair.setSalePrice(new BigDecimal("1000.00"), db);
        db.updateObject(repair);

        Order order = Order.newOrder();
        order.setDescription("Order of " + hammer.getName() + " and " + repair.getName());
        order.addOrderItem(hammer, hammer.getSalePrice(db), new BigDecimal("2"), new BigDecimal("10"));
        order.addOrderItem(repair, repair.getSalePrice(db), BigDecimal.ONE, BigDecimal.ZERO);
        // Following the totals rule that OrderTest checks: 2×250 = 500 plus 1000 gives 1500
        // without any discount; the 10 percent row discount cuts 500 to 450, giving 1450; 5
        // percent of 1450 is 72.50, leaving 1377.50 to pay.
        order.setTotalPercentDiscount(new BigDecimal("5"));
        System.out.println("Without any discount: " + order.getTotalWithoutAnyDiscount());
        System.out.println("With row discounts:   " + order.getTotalWithoutTotalDiscount());
        System.out.println("Order discount:       " + order.getTotalDiscountSum());
        System.out.println("To pay:               " + order.getTotalWithTotalDiscount());

        TreeFolder folder = Trees.createTreeFolderByPath("Shop/Orders/2026", db);
        TreeLeaf leaf = Trees.createTreeLeaf(order, db);
        folder.addTreeLeaf(leaf);
        System.out.println("Filed at: " + Trees.getPath(leaf, db));
    }
}
