package org.renvator.goods;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.LinkedHashMap;

import org.jssdb.core.proxy.KnowsId;
import org.renvator.document.Order;
import org.renvator.document.OrderRow;
import org.renvator.document.SalesItem;
import org.renvator.money.Money;
import org.renvator.quantity.Quantity;
import org.uui.db.DataBase;

/**
 * класс аналитического учета по операциям списания товара
 */
public class GoodsAnalytics implements Serializable, KnowsId {

    static final long serialVersionUID = 1;
    private long id; //id аналитики
    private long goodsId; //id товара
    private BigDecimal quantity; // поступившее количество товара
    private BigDecimal sumIn; // сумма поступления
    private Date date; // время поступления
    /**
     * Iteration follows the order in which ids were first put. Putting an order id a second time
     * replaces its amount instead of adding to it.
     */
    private LinkedHashMap<Long, BigDecimal> analyticMap = new LinkedHashMap<Long, BigDecimal>(); // аналитические данные процесса списания - <id ордера, списанное количество>

    /**
     * Returns null when the database add reports an id of 0 or less.
     */
    public static GoodsAnalytics newGoodsAnalytics(long goodsId,
            BigDecimal quantity, BigDecimal sumIn, Date date, DataBase dataBase) {

        GoodsAnalytics ga = new GoodsAnalytics();

        ga.setQuantity(quantity);
        ga.setSumIn(sumIn);
        ga.setDate(date);
        ga.setGoodsId(goodsId);

        if (dataBase.addObject(ga) > 0) {
            return ga;
        } else {
            return null;
        }

    }

    /**
     * Rest is the received quantity minus everything taken. Example: quantity 10 with takes {5: 3,
     * 7: 4} gives a rest of 3.
     */
    public synchronized BigDecimal getRest() {
        BigDecimal totalOut = BigDecimal.ZERO;

        for (long l : analyticMap.keySet()) {
            totalOut = Quantity.ADD(totalOut.toString(), analyticMap.get(l).toString());
        }

        return Quantity.SUBSTRACT(quantity.toString(), totalOut.toString());
    }

    /**
     * Берет с остатка товаров количество и заносит в аналитику
     *
     * @param order заказ который привел списание товара
     * @return остаток на складе после списания
     */
    public synchronized BigDecimal takeGoods(Order order, DataBase dataBase) {

        // Stays zero when no row matches this goods, and then zero is recorded for the order. When
        // several rows match, only the last one counts.
        BigDecimal quantityOut = BigDecimal.ZERO;
        long orderId = order.getId();
        for (OrderRow o : order.getOrderRows()) {
            if (o.getSalesItem(dataBase).getType() == SalesItem.GOODS && o.getSalesItem(dataBase).getDbId() == this.goodsId) {
                quantityOut = o.getCount();
            }
        }

        BigDecimal result = BigDecimal.ZERO;

        // When the rest is short, the whole rest is taken and the result is the negative
        // shortfall: rest 3 and demand 5 record 3 and return -2. Otherwise the demand is recorded
        // and the new rest is returned: rest 10 and demand 4 give 6.
        if (this.getRest().doubleValue() < quantityOut.doubleValue()) {
            BigDecimal tmp = this.getRest();
            this.analyticMap.put(orderId, tmp);
            result = Quantity.SUBSTRACT(tmp.toString(), quantityOut.toString());
        } else {
            this.analyticMap.put(orderId, quantityOut);
            result = this.getRest();
        }
        // The updated record is saved after every take.
        dataBase.updateObject(this);
        return result;
    }

    /**
     * Берет с остатка товаров количество и заносит в аналитику
     *
     * @param orderId ид заказа который привел списание
     * @param quantityOut такое количество вызвало списание
     * @return остаток на складе после списания
     */
    public synchronized BigDecimal takeGoods(long orderId, BigDecimal quantityOut, DataBase dataBase) {

        BigDecimal result = BigDecimal.ZERO;

        // Same split as the Order overload: rest 3 and demand 5 return -2, rest 10 and demand 4
        // return 6.
        if (this.getRest().doubleValue() < quantityOut.doubleValue()) {
            BigDecimal tmp = this.getRest();
            this.analyticMap.put(orderId, tmp);
            result = Quantity.SUBSTRACT(tmp.toString(), quantityOut.toString());
        } else {
            this.analyticMap.put(orderId, quantityOut);
            result = this.getRest();
        }
        dataBase.updateObject(this);
        return result;
    }

    /**
     * @return the analyticMap
     */
    public synchronized LinkedHashMap<Long, BigDecimal> getAnalyticMap() {
        return analyticMap;
    }

    /**
     * @return the date
     */
    public Date getDate() {
        return date;
    }

    /**
     * @param date the date to set
     */
    public void setDate(Date date) {
        this.date = date;
    }

    /**
     * @return the sumIn
     */
    public BigDecimal getSumIn() {
        return sumIn;
    }

    /**
     * @param sumIn the sumIn to set
     */
    public void setSumIn(BigDecimal sumIn) {
        this.sumIn = sumIn;
    }

    /**
     * @return the quantity
     */
    public BigDecimal getQuantity() {
        return quantity;
    }

    /**
     * @param quantity the quantity to set
     */
    public void setQuantity(BigDecimal quantity) {
        this.quantity = quantity;
    }

    /**
     * @return the goodsId
     */
    public long getGoodsId() {
        return goodsId;
    }

    /**
     * @param goodsId the goodsId to set
     */
    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    /**
     * Unit price is the sum divided by the quantity: 100 over 4 gives 25. Scale and rounding come
     * from Money.DIVIDE.
     */
    public BigDecimal getPrice() {
        return Money.DIVIDE(sumIn.toString(), quantity.toString());
    }

    @Override
    public long getId() {
        return this.id;
    }

    /**
     * @param id the id to set
     */
    public void setId(long id) {
        this.id = id;
    }

}
