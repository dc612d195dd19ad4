/*
 * Pairs a service, referenced by its database id, with a money sum that starts at zero. getService
 * loads the service from the given DataBase on each call; until setService is called the id is 0.
 */
package org.renvator.document;

import java.io.Serializable;
import java.math.BigDecimal;

import org.renvator.service.Service;
import org.uui.db.DataBase;

/**
 * Элемент наряд заказа на услуги ServiceCommandmentItem
 */
public class ServiceCommandmentItem implements Serializable {

    private final static long serialVersionUID = 1L;
    private BigDecimal sum;
    private long idService;

    public ServiceCommandmentItem() {
        sum = new BigDecimal(0);
    }

    public Service getService(DataBase dataBase) {
        return (Service) dataBase.getObject(Service.class.getName(), idService);
    }

    public void setService(long idService) {
        this.idService = idService;
    }

    public BigDecimal getSum() {
        return sum;
    }

    public void setSum(BigDecimal sum) {
        this.sum = sum;
    }

    @Override
    public String toString() {
        return "ServiceCommandmentItem{" + "idService=" + idService + ", sum=" + sum + '}';
    }
}
