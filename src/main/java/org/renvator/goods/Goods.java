/*
 * Serializable catalogue record for one goods item: its names, unit of measure, description, image
 * file, kit map, extra-info map, sale price, minimum rest, default storage and two flags. The
 * factory newGoods builds an instance, sets its short name and image, and passes it to
 * DataBase.addObject before returning it. getName, setName and getText all work on shortName, so
 * the display name and the short name are one value. Of the setters here, only setSalePrice writes
 * back to the database. The others change only the in-memory object, so callers must persist those
 * changes themselves.
 */
package org.renvator.goods;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import org.jssdb.core.proxy.KnowsId;
import org.renvator.document.SalesItem;
import org.renvator.tree.ExplorerItem;
import org.uui.db.DataBase;

public class Goods extends SalesItem implements Serializable, ExplorerItem, KnowsId {

    /**
     * Fixed at 1; changing it makes Java serialization reject Goods objects written with the old
     * value.
     */
    static final long serialVersionUID = 1;
    /**
     * Set only through setId; getId and getDbId both return it, and it stays 0 until setId is
     * called.
     */
    private long id;
    private boolean isReturnable = false;
    private String fullName = "";//полное наименование
    private String shortName = "";//короткое наименование для таблиц
    private String measure = "шт.";//единица измерения
    private String description = "";//описание
    private String cashableId;
    private String imageFileName = "";//имя файла изображения
    /**
     * Maps a String key to an Integer count; setPackageSet swaps the whole reference, and
     * getPackageSet hands out this same map.
     */
    private Map<String, Integer> packageSet = new HashMap<String, Integer>();//комплект
    private Map<String, Object> additionInfo = new HashMap<String, Object>();//хранилище дополнительной информации
    private BigDecimal salePrice = BigDecimal.ZERO;//цена продажи
    private BigDecimal minRestQuantity = BigDecimal.ZERO; //минимальный остаток
    private long idPriceReason;
    /**
     * Starts at -1, so getDefaultStorage returns -1 until setDefaultStorage is called.
     */
    private long defaultStorageId = -1;
    private boolean isSeparable = false;

    /**
     * setName writes shortName, and imageFilePath is stored unchanged as the image file name; the
     * result of addObject is not checked, so the object is returned either way.
     */
    public static Goods newGoods(String shortName, String imageFilePath, DataBase dataBase) {

        Goods g = new Goods();
        g.setName(shortName);
        g.setImageFileName(imageFilePath);
        dataBase.addObject(g);
        return g;

    }

    public boolean isSeparable() {
        return isSeparable;
    }

    public void setSeparable(boolean it) {
        this.isSeparable = it;
    }

    /**
     * @return the minRestQuantity
     */
    public BigDecimal getMinRestQuantity() {
        return minRestQuantity;
    }

    /**
     * @param minRestQuantity the minRestQuantity to set
     */
    public void setMinRestQuantity(BigDecimal minRestQuantity) {
        this.minRestQuantity = minRestQuantity;
    }

    /**
     * @return the imageFileName
     */
    public String getImageFileName() {
        return imageFileName;
    }

    /**
     * @param imageFileName the imageFileName to set
     */
    public void setImageFileName(String imageFileName) {
        this.imageFileName = imageFileName;
    }

    /**
     * @param idStorage id склада по умолчанию
     */
    public void setDefaultStorage(long idStorage) {
        this.defaultStorageId = idStorage;
    }

    public long getDefaultStorage() {
        return this.defaultStorageId;
    }

    /**
     * Устанавливаем карту дополнительных полей
     *
     * @param additionInfo
     */
    public void setAdditionInfo(Map<String, Object> additionInfo) {
        // Replaces the whole map; passing null makes getAdditionInfo return null and toString
        // print "additionInfo=null".
        this.additionInfo = additionInfo;
    }


    /**
     * Получаем карту допольнительный малоиспользуемых полей
     *
     */
    public Map<String, Object> getAdditionInfo() {
        // Returns the field itself, so entries put into the returned map change this Goods.
        return this.additionInfo;
    }

    public void setFullName(String name) {
        this.fullName = name;
    }

    public String getFullName() {
        return this.fullName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getShortName() {
        return this.shortName;
    }

    /**
     * комплект
     *
     * @param pakageSet
     */
    public void setPackageSet(Map<String, Integer> pakageSet) {
        this.packageSet = pakageSet;
    }

    public Map<String, Integer> getPackageSet() {
        return this.packageSet;
    }

    public void setMeasure(String measure) {
        this.measure = measure;
    }

    public String getMeasure() {
        return this.measure;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return this.description;
    }

    @Override
    public String toString() {
        // Covers only the text fields and the two maps; id, price, image, storage and flags are
        // left out.
        return "Goods{"
                + "fullName=" + fullName + ","
                + "shortName=" + shortName + ","
                + "measure=" + measure + ","
                + "description=" + description + ","
                + "packageSet=" + packageSet + ","
                + "additionInfo=" + additionInfo + '}';
    }

    @Override
    public String getName() {
        // Returns shortName, not fullName, so callers that use getName see the short table name.
        return shortName;
    }

    @Override
    public void setName(String name) {
        // Same effect as setShortName; fullName is untouched.
        this.shortName = name;
    }

    @Override
    public String getText() {
        return shortName;
    }

    @Override
    public long getId() {
        return id;
    }

    /**
     * Every Goods reports the fixed type code GOODS.
     */
    @Override
    public int getType() {
        return GOODS;
    }

    @Override
    public long getDbId() {
        // Same value as getId.
        return this.id;
    }

    @Override
    public BigDecimal getSalePrice(DataBase db) {
        // Returns the stored field, which is BigDecimal.ZERO until setSalePrice is called.
        return salePrice;
    }

    @Override
    public void setSalePrice(BigDecimal price, DataBase db) {
        // The field is assigned before updateObject, so the stored copy carries the new price.
        this.salePrice = price;
        db.updateObject(this);
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getIdPriceReason() {
        return idPriceReason;
    }

    public void setIdPriceReason(long idPriceReason) {
        this.idPriceReason = idPriceReason;
    }

    public boolean isReturnable() {
        return isReturnable;
    }

    public void setReturnable(boolean isReturnable) {
        this.isReturnable = isReturnable;
    }

}
