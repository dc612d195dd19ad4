/*
 * Holds one storage location's descriptive data plus a per-goods stock book of three maps keyed by
 * goods id: sale price, quantity and last price-change reason. The quantity map decides
 * membership: presence checks, listing, emptiness and removal all read its keys, while the price
 * and reason maps may hold entries for goods not in it. Quantity changes go through Quantity
 * arithmetic on the string forms of the BigDecimals. Unless an explicit image name is set, the
 * icon is chosen from the summed quantities and the virtual flag.
 */
package org.renvator.storage;

import java.io.Serializable;
import java.math.BigDecimal;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import org.jssdb.core.proxy.KnowsId;
import org.renvator.goods.Goods;
import org.renvator.partner.Address;
import org.renvator.partner.Contacts;
import org.renvator.partner.Partner;
import org.renvator.quantity.Quantity;
import org.uui.db.DataBase;

public class Storage implements Serializable, StorageModel, KnowsId {
    static final long serialVersionUID = 1L;
    
    private String shortName = "";
    private String fullName = "";
    private String imageFileName = "";
    private Address address;
    private Contacts contacts;
    private Partner owner;
    private boolean isVirtual;
    /**
     * Stays -1 until setId is called; newStorage neither assigns it nor stores the object.
     */
    private long id = -1;
    
    private ConcurrentMap<Long, BigDecimal> storageItemPrice = new ConcurrentHashMap<>();
    private ConcurrentMap<Long, BigDecimal> storageItemQuantity = new ConcurrentHashMap<>();
    private ConcurrentMap<Long, String> storageChangePriceReason = new ConcurrentHashMap<>();
    
    public static Storage newStorage(String shortStorageName,
            String fullStorageName, Partner owner, Address address, Contacts contacts) {
            
        // Only fills fields and stores nothing, so persisting the new storage is up to the caller.
        Storage storage = new Storage();
        
        storage.setShortName(shortStorageName);
        storage.setFullName(fullStorageName);
        storage.setOwner(owner);
        storage.setAddress(address);
        storage.setContacts(contacts);
        
        return storage;
    }
    
    /**
     * Returns the quantity map's live key view rather than a copy, so it reflects later additions
     * and removals.
     */
    public Set<Long> getGoodsOnStorage() {
        return storageItemQuantity.keySet();
    }
    
    public LinkedList<Goods> getGoodsOnStorage(DataBase dataBase) {
        LinkedList<Goods> list = new LinkedList<>();
        
        // Ids whose Goods no longer load from the database are skipped rather than failing the
        // whole list.
        for(long goodsId : storageItemQuantity.keySet()) {
            Goods goods = (Goods)dataBase.getObject(Goods.class.getName(), goodsId);
            if (goods == null) {
                continue;
            }
            list.add(goods);
        }
        
        // Sorting by short name ignores case, so "apple" comes before "Banana".
        Collections.sort(list, new Comparator<Goods>() {
            @Override
            public int compare(Goods o1, Goods o2) {
                return o1.getShortName().compareToIgnoreCase(o2.getShortName());
            }
        });
        
        return list;
    }
    
    public String getLastReason(long goodsId) {
        
        // Goods with no recorded reason yield an empty string rather than null.
        return Objects.toString(storageChangePriceReason.get(goodsId), "");
    }
    
    public void setLastReason(long goodsId, String lastReason) {
        storageChangePriceReason.put(goodsId, lastReason);
    }
    
    public boolean isGoodsPresent(long goodsId) {
        return storageItemQuantity.containsKey(goodsId);
    }
    
    public BigDecimal getPrice(long goodsId) {
        // -1 marks goods with no price set, which keeps them distinct from a real zero price.
        return storageItemPrice.containsKey(goodsId) ? storageItemPrice.get(goodsId) : new BigDecimal("-1");
    }
    
    public void setPrice(long goodsId, BigDecimal price) {
        storageItemPrice.put(goodsId, price);
    }
    
    public BigDecimal addGoodsOnStorage(long goodsId, BigDecimal quantity) {
        // Existing stock is summed with the new amount, so 3 plus 2 stores 5. Otherwise the given
        // quantity is stored as it is, even when zero or negative.
        if (storageItemQuantity.containsKey(goodsId)) {
            quantity = Quantity.ADD(storageItemQuantity.get(goodsId).toString(), quantity.toString());
        }
        
        storageItemQuantity.put(goodsId, quantity);
       
        return quantity;
    }
    
    public BigDecimal takeGoodsFromStorage(long goodsId, BigDecimal quantity) {
        // the amount taken is always subtracted as a positive value, from zero for absent goods
        if (quantity.doubleValue() < 0) {
            quantity = Quantity.MULTIPLY(quantity.toString(), "-1");
        }
        // A request of -2 against a stock of 5 becomes 2, leaving 3. The result is stored even
        // when it drops below zero: a stock of 1 minus 4 gives -3.
        quantity = Quantity.SUBSTRACT(getGoodsQuantity(goodsId).toString(), quantity.toString());
        
        // For goods not yet present, this put adds them, so isGoodsPresent turns true even with a
        // negative quantity.
        storageItemQuantity.put(goodsId, quantity);
        
        return storageItemQuantity.get(goodsId);
    }
    
    public boolean removeGoodsFromStorage(long goodsId) {
        boolean success = false;
        
        // Removal succeeds only for present goods whose quantity compares as zero through a
        // double, so 0.00 qualifies. The price entry is removed too, but the last reason stays.
        if (storageItemQuantity.containsKey(goodsId) 
                && storageItemQuantity.get(goodsId).doubleValue() == 0.0) {
            storageItemQuantity.remove(goodsId);
            storageItemPrice.remove(goodsId);
            
            success = true;
        }
        
        return success;
    }

    public BigDecimal getGoodsQuantity(long goodsId) {
        BigDecimal quantity = BigDecimal.ZERO;
        
        if (storageItemQuantity.containsKey(goodsId)) {
            quantity = storageItemQuantity.get(goodsId);
        }
        
        return quantity;
    }
    
    @Override
    public Address getAddress() {
        return address;
    }

    @Override
    public void setAddress(Address address) {
        this.address = address;
    }

    @Override
    public Contacts getContacts() {
        return contacts;
    }

    @Override
    public void setContacts(Contacts contacts) {
        this.contacts = contacts;
    }

    @Override
    public String getFullName() {
        return fullName;
    }

    @Override
    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    @Override
    public Partner getOwner() {
        return owner;
    }

    @Override
    public void setOwner(Partner owner) {
        this.owner = owner;
    }

    @Override
    public String getShortName() {
        return shortName;
    }

    @Override
    public void setShortName(String shortName) {
        this.shortName = shortName;
    }
    
    public String getImageFileName() {
        String imageFile = "";
        
        double totalQuantity = 0;
        for(Iterator<Long> it = storageItemQuantity.keySet().iterator(); 
                it.hasNext();) {
            
            // Quantities are summed as doubles, so stocks of 2 and -2 total 0 and select an
            // empty-folder icon.
            totalQuantity += storageItemQuantity.get(it.next()).doubleValue();
        }
        
        boolean isDefined = true;
        
        // Both null and an empty name count as unset and fall back to a generated icon path.
        if (imageFileName == null) {
            isDefined = false;
        } else if (imageFileName.equals("")) {
            isDefined = false;
        }
        
        // Picks one of four defaults: full or empty by whether the total is above zero, each with
        // a virtual variant. Paths are joined with the platform separator.
        if (!isDefined) {
            if (totalQuantity > 0) {
                if (isVirtual) {
                    imageFile = Paths.get("img", "icons", "folder_full_virtual.png").toString();
                } else {
                    imageFile = Paths.get("img", "icons", "folder_full.png").toString();
                }
            } else {
                if (isVirtual) {
                    imageFile = Paths.get("img", "icons", "folder_empty_virtual.png").toString();
                } else {
                    imageFile = Paths.get("img", "icons", "folder_empty.png").toString();
                }
            }
        } else {
            imageFile = imageFileName;
        }
        
        return imageFile;
    }
    
    public void setImageFileName(String imageFileName) {
        this.imageFileName = imageFileName;
    }


    @Override
    public String toString() {
        return "Storage{" + "shortName=" + shortName + ", fullName=" + fullName
                + ", imageFileName=" + imageFileName + ", address=" + address 
                + ", contacts=" + contacts + ", owner=" + owner 
                + ", isVirtual=" + isVirtual + ", id=" + id 
                + ", storageItemPrice=" + storageItemPrice 
                + ", storageItemQuantity=" + storageItemQuantity 
                + ", storageChangePriceReason=" + storageChangePriceReason + '}';
    }


    @Override
    public boolean isVirtual() {
        return isVirtual;
    }

    @Override
    public void setIsVirtual(boolean isVirtual) {
        this.isVirtual = isVirtual;
    }

    @Override
    public long getId() {
        return this.id;
    }
    
    public void setId(long id) {
        this.id = id;
    }
    
    /**
     * True only when the quantity map has no keys; goods with zero quantity still count until
     * removeGoodsFromStorage drops them.
     */
    public boolean isStorageEmpty() {
        return storageItemQuantity.isEmpty();
    }
}
