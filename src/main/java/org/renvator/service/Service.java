/*
 * Models a sellable service that is also a tree explorer item and carries a database id. Its
 * names, description, image, work time and extra info are plain fields. Its sale price and price
 * reason live in a separate ServiceCommandment stored in the DataBase. Every price or reason
 * access goes through the private lazy lookup. When no commandment is linked, that lookup creates
 * and stores one with a single zero-sum item for this service, links it, and then reads or updates
 * that item.
 */
package org.renvator.service;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.jssdb.core.proxy.KnowsId;
import org.renvator.document.SalesItem;
import org.renvator.document.ServiceCommandment;
import org.renvator.document.ServiceCommandmentItem;
import org.renvator.tree.ExplorerItem;
import org.uui.db.DataBase;

public class Service extends SalesItem implements Serializable, ExplorerItem, KnowsId {
    private String fullName = "";
    /**
     * Backs getName, setName and getText as well as the short-name accessors, so the name given to
     * newService lands here and fullName stays empty until set separately.
     */
    private String shortName = "";
    private String description = "";
    private String imageFileName = "";
    private Map<String, Object> additionInfo = new HashMap<>();
    private long workTime = 0;
    private long id;
    /**
     * -1 means no commandment is linked; the lazy lookup tests for exactly this value before
     * creating one.
     */
    private long idServiceCommandment = -1;
    private long executorCrewId = -1; // набор исполнителей услуги
    static final long serialVersionUID = 1L;
    /**
     * Receives the id of each commandment the lazy lookup creates, one entry per creation.
     */
    private CopyOnWriteArrayList<Long> serviceCommandmentsIds = new CopyOnWriteArrayList<>();
    private boolean individualPrice;
    
    /**
     * Stores the new service at once and returns it only when addObject reports a positive result;
     * otherwise it returns null, so callers must check before use.
     */
    public static Service newService(String name, String imageFileName, DataBase db) {
        Service service = new Service();
        service.setName(name);
        service.setImageFileName(imageFileName);
        if (db.addObject(service) > 0) {
            return service;
        } else {
            return null;
        }
    }

    @Override
    public String getImageFileName() {
        return imageFileName;
    }

    @Override
    public void setImageFileName(String imageFileName) {
        this.imageFileName = imageFileName;
    }

    // Creates and stores a zero-priced commandment on first access
    private ServiceCommandment getServiceCommandment(DataBase db) {
        ServiceCommandment serviceCommandment;
        
        // Creation should happen only after this.id is assigned, because the new item records that
        // id and later price calls fetch the item with getId().
        if (idServiceCommandment == -1) {
            serviceCommandment = new ServiceCommandment();
            serviceCommandment.setDate(new Date());
            
            ServiceCommandmentItem serviceCommandmentItem = new ServiceCommandmentItem();
            serviceCommandmentItem.setService(this.id);
            serviceCommandmentItem.setSum(BigDecimal.ZERO);
            
            serviceCommandment.addItem(serviceCommandmentItem);
            
            // The addObject result is held only briefly: after the id list is updated, the field
            // is overwritten with the commandment's own getId().
            idServiceCommandment = db.addObject(serviceCommandment);
            
            getServiceCommandmentsIds().add(serviceCommandment.getId());
            
            setIdServiceCommandment(serviceCommandment.getId());
        } else {
            // An existing link is reloaded by class name and id instead of creating another
            // commandment.
            serviceCommandment = (ServiceCommandment)db.getObject(ServiceCommandment.class.getName(), idServiceCommandment);
        }
        
        return serviceCommandment;
    }

    public CopyOnWriteArrayList<Long> getServiceCommandmentsIds() {
        return serviceCommandmentsIds;
    }

    public void setServiceCommandmentsIds(CopyOnWriteArrayList<Long> serviceCommandmentsIds) {
        this.serviceCommandmentsIds = serviceCommandmentsIds;
    }

    public long getIdServiceCommandment() {
        return idServiceCommandment;
    }

    public void setIdServiceCommandment(long idServiceCommandment) {
        this.idServiceCommandment = idServiceCommandment;
    }
    
    /**
     * The reason is set on the commandment and persisted with updateObject; a first call also
     * creates and stores the commandment.
     */
    public void setPriceReason(String reason, DataBase db) {
        ServiceCommandment comm = getServiceCommandment(db);
        comm.setReason(reason);
        db.updateObject(comm);
    }
    
    /**
     * Even this read may create and store a commandment when none is linked, so it needs a
     * writable database.
     */
    public String getPriceReason(DataBase db) {
        ServiceCommandment comm = getServiceCommandment(db);
        
        return comm.getReason();
    }
    
    @Override
    public void setFullName(String name) {
        this.fullName = name;
    }

    @Override
    public String getFullName() {
        return this.fullName;
    }

    @Override
    public void setShortName(String name) {
        this.shortName = name;
    }

    @Override
    public String getShortName() {
        return this.shortName;
    }
    
    public void setAdditionInfo(Map<String, Object> additionInfo) {
        this.additionInfo = additionInfo;
    }
    
    public Map<String, Object> getAdditionInfo() {
        return this.additionInfo;
    }
    
    public long getWorkTime() {
        return this.workTime;
    }
    
    public void setWorkTime(long time) {
        this.workTime = time;
    }
    
    public boolean isIndividualPrice() {
        return individualPrice;
    }

    public void setIndividualPrice(boolean individualPrice) {
        this.individualPrice = individualPrice;
    }

    @Override
    public String getName() {
        return shortName;
    }

    @Override
    public final void setName(String text) {
        this.shortName = text; 
    }

    @Override
    public String getText() {
        return shortName;
    }

    @Override
    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public long getId() {
        return this.id;
    }
    
    public void setId(long id) {
        this.id = id;
    }

    @Override
    public int getType() {
        return SERVICE;
    }
    
    /**
     * Returns the same id field as getId.
     */
    @Override
    public long getDbId() {
        return this.id;
    }
    
    public long getExecutorCrewId() {
        return executorCrewId;
    }
    public void setExecutorCrewId(long executorCrewId) {
        this.executorCrewId = executorCrewId;
    }
    
    @Override
    public String toString() {
        return "Service{" + "fullName=" + fullName + ", shortName=" + shortName
                + ", description=" + description + ", imageFileName="
                + imageFileName + ", additionInfo=" + additionInfo 
                + ", workTime=" + workTime + ", id=" + id
                + ", idServiceCommandment=" + idServiceCommandment
                + ", executorCrewId=" + executorCrewId 
                + ", serviceCommandmentsIds=" + serviceCommandmentsIds 
                + ", individualPrice=" + individualPrice + '}';
    }

    /**
     * The price is the sum of the commandment item fetched by this service's id; for a freshly
     * created commandment that sum is zero.
     */
    @Override
    public BigDecimal getSalePrice(DataBase db) {
        ServiceCommandment comm = getServiceCommandment(db);
        
        return comm.getItem(getId(), db).getSum();
    }

    /**
     * The new sum is set on the item taken from the loaded commandment, and only the following
     * updateObject call persists it.
     */
    @Override
    public void setSalePrice(BigDecimal price, DataBase db) {
        ServiceCommandment comm = getServiceCommandment(db);
        
        comm.getItem(getId(), db).setSum(price);
        
        db.updateObject(comm);
    }
}
