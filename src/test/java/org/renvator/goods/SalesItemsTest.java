/*
 * Checks that a sale price set on a goods item, and a price with its reason set on a service, are
 * kept in the database. For the service, the test also checks that they end up as an item in a
 * ServiceCommandment that the service refers to by id.
 */
package org.renvator.goods;

import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;

import org.junit.Test;
import org.renvator.document.ServiceCommandment;
import org.renvator.service.Service;
import org.uui.db.DataBase;

public class SalesItemsTest {

    @Test
    public void goodsPriceIsStored() {
        DataBase db = new DataBase();
        Goods hammer = Goods.newGoods("Hammer", "hammer.png", db);
        hammer.setSalePrice(new BigDecimal("250.00"), db);

        Goods stored = (Goods) db.getObject(Goods.class.getName(), hammer.getId());
        assertEquals("Hammer", stored.getName());
        // The price is read back through the database-aware getter on a freshly loaded copy,
        // proving that setSalePrice stored it.
        assertEquals(new BigDecimal("250.00"), stored.getSalePrice(db));
    }

    @Test
    public void servicePriceAndReasonAreKeptInItsCommandment() {
        DataBase db = new DataBase();
        Service repair = Service.newService("Repair", "repair.png", db);
        repair.setSalePrice(new BigDecimal("1000.00"), db);
        repair.setPriceReason("price list", db);
        db.updateObject(repair);

        Service stored = (Service) db.getObject(Service.class.getName(), repair.getId());
        assertEquals(new BigDecimal("1000.00"), stored.getSalePrice(db));
        assertEquals("price list", stored.getPriceReason(db));
        // The stored service holds the id of its commandment. Looking it up and fetching the item
        // for this service gives the same 1000.00.
        ServiceCommandment comm = (ServiceCommandment) db.getObject(
                ServiceCommandment.class.getName(), stored.getIdServiceCommandment());
        assertEquals(new BigDecimal("1000.00"), comm.getItem(repair.getId(), db).getSum());
        // One price setting leaves exactly one commandment id on the service.
        assertEquals(1, stored.getServiceCommandmentsIds().size());
    }
}
