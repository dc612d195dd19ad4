/*
 * Aggregates order rows into one discounted sum per item. addRow turns each row's item into key
 * text holding its class (goods only), database id and quoted name, and adds the row's sum to the
 * entry with that key. getRows then returns the entries sorted by key text, with each key replaced
 * by the item name. The item of each added row must be loadable from the database.
 */
package org.renvator.document;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.renvator.goods.Goods;
import org.renvator.json.JSONObject;
import org.renvator.money.Money;
import org.uui.db.DataBase;

public class SalesItemTable {

    /**
     * Each map holds exactly one entry, from key text to running sum, and keys are distinct across
     * the list.
     */
    private ArrayList<Map<String, BigDecimal>> rows;
    private DataBase dataBase;

    public SalesItemTable(DataBase dataBase) {
        this.dataBase = dataBase;
        rows = new ArrayList<>();
    }

    public void addRow(OrderRow orderRow) {
        SalesItem salesItem = orderRow.getSalesItem(dataBase);
        String json = "{";
        // Only goods get a class part, so a goods item and a service with the same id and name
        // still produce different keys.
        if (salesItem.getType() == SalesItem.GOODS) {
            json += "class:" + Goods.class.getName() + ", ";
        }
        json += "id:" + salesItem.getDbId() + ", ";
        String name = Objects.toString(salesItem.getFullName(), "");
        // Falls back to the short name when the full name is null or empty.
        name = name.equals("") ? salesItem.getShortName() : name;
        json += "name:" + JSONObject.quote(name) + "}";
        BigDecimal sum = orderRow.getSumWithDiscount();
        boolean isFind = false;
        // For example, two rows for goods id 7 with sums 100 and 50 end up as one entry of 150.
        for (Map<String, BigDecimal> m : rows) {
            if (m.containsKey(json)) {
                BigDecimal v = m.get(json);
                m.put(json, Money.ADD(v.toString(), sum.toString()));
                isFind = true;
            }
        }
        if (isFind == false) {
            Map<String, BigDecimal> m = new HashMap<>();
            m.put(json, sum);
            rows.add(m);
        }
    }

    public ArrayList<Map<String, BigDecimal>> getRows() {
        ArrayList<Map<String, BigDecimal>> result = new ArrayList<>();
        try {
            ArrayList<String> keys = new ArrayList<>();
            for (Map<String, BigDecimal> m : rows) {
                keys.add(m.keySet().iterator().next());
            }
            // Goods keys begin with the class part and service keys with the id, so in this text
            // sort all goods come before all services.
            Collections.sort(keys);
            for (String key : keys) {
                for (Map<String, BigDecimal> m : rows) {
                    if (m.containsKey(key)) {
                        Map<String, BigDecimal> map = new HashMap<>();
                        map.put(new JSONObject(key).getString("name"), m.get(key));
                        result.add(map);
                    }
                }
            }
        } catch (Exception e) {
            Logger.getGlobal().log(Level.WARNING, null, e);
        } finally {
            return result;
        }
    }
}
