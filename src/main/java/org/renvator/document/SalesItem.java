/*
 * Serves as the base of the goods and service types that can be sold. Subclasses report a type,
 * identifiers, names, a description and a sale price read or written through a DataBase. This
 * class itself holds only a salary percent, which is zero by default.
 */
package org.renvator.document;

import java.io.Serializable;
import java.math.BigDecimal;

import org.uui.db.DataBase;

/**
 * Единица продажи это абстрактное понятие представленное конкретными объектами
 * услуг и товаров
 */
abstract public class SalesItem implements Serializable {

    /**
     * Type codes returned by getType; OrderRow stores and compares the same 0 and 1 values to
     * choose between Goods and Service lookups.
     */
    public static int GOODS = 0;
    public static int SERVICE = 1;
    private BigDecimal salaryPercent = new BigDecimal(0);

    /**
     * Процентная ставка работника для конкретной единицы продажи
     */
    public BigDecimal getSalaryPercent() {
        return salaryPercent;
    }

    /**
     * @see getSalaryPercent
     */
    public void setSalaryPercent(BigDecimal salaryPercent) {
        this.salaryPercent = salaryPercent;
    }

    public abstract int getType();

    public abstract long getDbId();

    public abstract void setFullName(String name);

    public abstract String getFullName();

    public abstract void setShortName(String name);

    public abstract String getShortName();

    public abstract void setDescription(String name);

    /**
     * Описание единицы продажи
     */
    public abstract String getDescription();

    public abstract long getId();

    public abstract BigDecimal getSalePrice(DataBase dataBase);

    public abstract void setSalePrice(BigDecimal price, DataBase dataBase);
}
