/*
 * Feeds every row of every given order into one SalesItemTable, so rows for the same item across
 * orders collapse into a single summed entry; an empty set gives an empty table.
 */
package org.renvator.document;

import java.util.Set;

import org.uui.db.DataBase;

public class OrderUtil {

    public static SalesItemTable convertOrdersToTable(DataBase dataBase,
            Set<Order> orders) {
        SalesItemTable salesItemTable = new SalesItemTable(dataBase);
        for (Order order : orders) {
            for (OrderRow orderRow : order.getOrderRows()) {
                salesItemTable.addRow(orderRow);
            }
        }
        return salesItemTable;
    }
}
