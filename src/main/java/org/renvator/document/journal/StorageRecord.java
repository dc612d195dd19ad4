package org.renvator.document.journal;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import org.jssdb.core.proxy.KnowsId;
import org.renvator.goods.Goods;
import org.renvator.partner.Partner;

/**
 * Одно движение между складами.
 *
 */
public class StorageRecord implements Serializable, KnowsId {

  static final long serialVersionUID = 1L;
  /**
   * Storages are held as plain ids, not objects; both stay 0 unless set.
   */
  private long storageFromId;
  private long storageToId;
  private Partner partnerFrom;
  private Partner partnerTo;
  /**
   * Serializing the record fails unless the goods and partner objects are serializable too.
   */
  private Goods goods;
  /**
   * ZERO only by default; setQuantity stores null as given.
   */
  private BigDecimal quantity = BigDecimal.ZERO;
  /**
   * Stays -1 until setId is called.
   */
  private long id = -1;
  private Date date;

  /**
   * Конструктор
   */
  public StorageRecord() {
    super();
  }

  /**
   * Создание записи движения ТМЦ
   *
   * @param goods ТМЦ
   * @param quantity Количество
   * @param storageFromId Склад отправитель
   * @param storageToId Склад получатель
   * @param partnerFrom Партнер от кого
   * @param partnerTo Партнер кому
   * @param date Дата движения
   * @return Новое движение
   */
  public static StorageRecord newStorageRecord(Goods goods, BigDecimal quantity,
          long storageFromId, long storageToId, Partner partnerFrom, Partner partnerTo, Date date) {
    // The storage ids go through setStorageFrom and setStorageTo, whose names drop the Id suffix.
    StorageRecord storageRecord = new StorageRecord();
    storageRecord.setGoods(goods);
    storageRecord.setQuantity(quantity);
    storageRecord.setStorageFrom(storageFromId);
    storageRecord.setStorageTo(storageToId);
    storageRecord.setPartnerFrom(partnerFrom);
    storageRecord.setPartnerTo(partnerTo);
    storageRecord.setDate(date);
    return storageRecord;
  }

  /**
   * Получение даты движения
   *
   * @return Дата движения
   */
  public Date getDate() {
    return date;
  }

  /**
   * Установка даты движения
   *
   * @param date Дата движения
   */
  public void setDate(Date date) {
    this.date = date;
  }

  /**
   * Получение ТМЦ
   *
   * @return ТМЦ
   */
  public Goods getGoods() {
    return goods;
  }

  /**
   * Установка ТМЦ
   *
   * @param goods ТМЦ
   */
  public void setGoods(Goods goods) {
    this.goods = goods;
  }

  /**
   * Получение партнера отправителя
   *
   * @return Партнер отправитель
   */
  public Partner getPartnerFrom() {
    return partnerFrom;
  }

  /**
   * Установка партнера отправителя
   *
   * @param partnerFrom Партнер отправитель
   */
  public void setPartnerFrom(Partner partnerFrom) {
    this.partnerFrom = partnerFrom;
  }

  /**
   * Получение партнера получателя
   *
   * @return Партнер получатель
   */
  public Partner getPartnerTo() {
    return partnerTo;
  }

  /**
   * Установка партнера получателя
   *
   * @param partnerTo Партнер получатель
   */
  public void setPartnerTo(Partner partnerTo) {
    this.partnerTo = partnerTo;
  }

  /**
   * Получение количества
   *
   * @return Количество
   */
  public BigDecimal getQuantity() {
    return quantity;
  }

  /**
   * Установка количества
   *
   * @param quantity Количество
   */
  public void setQuantity(BigDecimal quantity) {
    this.quantity = quantity;
  }

  /**
   * Получение склада из которого движение
   *
   * @return Склад из которого движение
   */
  public long getStorageFrom() {
    // Returns the storage id, not a storage object.
    return storageFromId;
  }

  /**
   * Установка склада из которого движение
   *
   */
  public void setStorageFrom(long storageFromId) {
    this.storageFromId = storageFromId;
  }

  /**
   * Получение склада в который движение
   *
   * @return Склад в который движение
   */
  public long getStorageTo() {
    return storageToId;
  }

  /**
   * Установка склада в который движение
   *
   */
  public void setStorageTo(long storageToId) {
    this.storageToId = storageToId;
  }

  @Override
  public long getId() {
    return id;
  }

  public void setId(long id) {
    this.id = id;
  }

}
