package org.renvator.document;

import java.util.ArrayList;

import org.jssdb.core.proxy.KnowsId;
import org.renvator.service.Service;
import org.uui.db.DataBase;

/**
 * Наряд на услуги: хранит цены услуг и основание их установки.
 */
@SuppressWarnings("serial")
public class ServiceCommandment extends Document implements KnowsId {

    private long id;
    private String reason = "";
    private ArrayList<ServiceCommandmentItem> items = new ArrayList<>();

    public void addItem(ServiceCommandmentItem item) {
        items.add(item);
    }

    /**
     * Returns the item whose service has this id, or null when there is none.
     */
    public ServiceCommandmentItem getItem(long serviceId, DataBase dataBase) {
        for (ServiceCommandmentItem item : items) {
            Service s = item.getService(dataBase);
            if (s != null && s.getId() == serviceId) {
                return item;
            }
        }
        return null;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    @Override
    public String getHTMLDocument() {
        return "none";
    }

    @Override
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
}
