/*
 * Represents one line of an order: price, count and percent discount for a sales item that is kept
 * only as its id and type. The item itself is loaded from a DataBase whenever it is needed, and
 * the type decides whether Goods or Service records are searched. Equality and hash use just the
 * id and type, which is what lets Order merge repeated items into one row.
 */
package org.renvator.document;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.renvator.goods.Goods;
import org.renvator.money.Money;
import org.renvator.service.Service;
import org.uui.db.DataBase;

@SuppressWarnings("serial")
public class OrderRow implements Serializable {

    private BigDecimal price;
    private BigDecimal count;
    private BigDecimal discount;
    private long salesItemId;
    private int salesType;
    /**
     * These values must match SalesItem.GOODS and SalesItem.SERVICE (0 and 1), since salesType is
     * copied from SalesItem.getType and compared against them.
     */
    public static int SALES_TYPE_GOODS = 0;
    public static int SALES_TYPE_SERVICE = 1;
    static final long serialVersionUID = 100001231230012398L;

    /**
     * Rejects a null item, price, count or discount with a NullPointerException that has no
     * message; only the item's type and id are kept, not the item.
     */
    public OrderRow(SalesItem salesItem,
            BigDecimal price, BigDecimal count,
            BigDecimal discount) throws NullPointerException {
        if ((salesItem == null)
                || (price == null)
                || (count == null)
                || (discount == null)) {
            throw new NullPointerException();
        } else {
            this.salesType = salesItem.getType();
            this.salesItemId = salesItem.getId();
            this.price = price;
            this.count = count;
            this.discount = discount;
        }
    }

    /**
     * Returns null when salesType is neither goods nor service; for a missing id it returns
     * whatever the database returns.
     */
    public SalesItem getSalesItem(DataBase dataBase) {
        SalesItem result = null;
        if (salesType == SALES_TYPE_GOODS) {
            result = (Goods) dataBase.getObject(Goods.class.getName(), salesItemId);
        }
        if (salesType == SALES_TYPE_SERVICE) {
            result = (Service) dataBase.getObject(Service.class.getName(), salesItemId);
        }
        return result;
    }

    public BigDecimal getCount() {
        return count;
    }

    public void setCount(BigDecimal count) {
        this.count = count;
    }

    public void setDiscount(BigDecimal discount) {
        this.discount = discount;
    }

    public BigDecimal getDiscount() {
        return this.discount;
    }

    /**
     * Gives the record's getName for goods or services, or an empty string with a logged warning
     * when the record is not found.
     */
    public String getShortName(DataBase dataBase) {
        String result = "";
        if (salesType == SALES_TYPE_GOODS) {
            Goods g = (Goods) dataBase.getObject(Goods.class.getName(), salesItemId);
            if (g != null) {
                result = g.getName();
            } else {
                Logger.getGlobal().log(Level.WARNING, "name is null");
            }
        }
        if (salesType == SALES_TYPE_SERVICE) {
            Service s = (Service) dataBase.getObject(Service.class.getName(), salesItemId);
            if (s != null) {
                result = s.getName();
            } else {
                Logger.getGlobal().log(Level.WARNING, "name is null");
            }
        }
        return result;
    }

    /**
     * Uses the same lookup as getShortName but reads the record's full name. A missing record
     * gives an empty string with a warning; an unknown type gives an empty string with no log.
     */
    public String getFullName(DataBase dataBase) {
        String result = "";
        if (salesType == SALES_TYPE_GOODS) {
            Goods g = (Goods) dataBase.getObject(Goods.class.getName(), salesItemId);
            if (g != null) {
                result = g.getFullName();
            } else {
                Logger.getGlobal().log(Level.WARNING, "name is null");
            }
        }
        if (salesType == SALES_TYPE_SERVICE) {
            Service s = (Service) dataBase.getObject(Service.class.getName(), salesItemId);
            if (s != null) {
                result = s.getFullName();
            } else {
                Logger.getGlobal().log(Level.WARNING, "name is null");
            }
        }
        return result;
    }

    public BigDecimal getPrice() {
        return this.price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public BigDecimal getSumWithoutDiscount() {
        return Money.MULTIPLY(price.toString(), count.toString());
    }

    /**
     * Takes the discount as a percent of price × count: price 50, count 4 and discount 10 give 200
     * − 200 × 10 / 100 = 180.
     */
    public BigDecimal getSumWithDiscount() {
        BigDecimal result = Money.MULTIPLY(price.toString(), count.toString());
        BigDecimal discountPrice = Money.MULTIPLY(result.toString(), this.discount.toString());
        result = Money.SUBSTRACT(result.toString(), Money.DIVIDE(discountPrice.toString(), "100").toString());
        return result;
    }

    public int getType() {
        return this.salesType;
    }

    /**
     * Price, count and discount are ignored, so two rows for the same item are equal whatever
     * their amounts.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final OrderRow other = (OrderRow) obj;
        if (this.salesItemId != other.salesItemId) {
            return false;
        }
        if (this.salesType != other.salesType) {
            return false;
        }
        return true;
    }

    /**
     * Built from the same two fields as equals, folding the long id's high and low halves
     * together, so equal rows hash alike.
     */
    @Override
    public int hashCode() {
        int hash = 3;
        hash = 59 * hash + (int) (this.salesItemId ^ (this.salesItemId >>> 32));
        hash = 59 * hash + this.salesType;
        return hash;
    }

    @Override
    public String toString() {
        return "OrderRow{" + "price=" + price + ", count=" + count + ", "
                + "discount=" + discount + '}';
    }
}
