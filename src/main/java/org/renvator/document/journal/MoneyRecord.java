package org.renvator.document.journal;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import org.jssdb.core.proxy.KnowsId;
import org.renvator.partner.Partner;

/**
 * Движения денежных средств.
 */
public class MoneyRecord implements Serializable, KnowsId {

  private Date date;
  private Partner partnerFrom;
  private Partner partnerTo;
  private BigDecimal sum = BigDecimal.ZERO;
  private String description = "";
  private long id = -1;
  static final long serialVersionUID = 1L;
  public static final int PAY_BY_CASH = 0;
  public static final int PAY_BY_CARD = 1;
  public static final int PAY_BY_BANK = 2;
  public static final int PAY_BY_LEFT = 3;
  /**
   * Starts at -1, which matches none of the PAY_BY_ constants; the factories always set it.
   */
  private int payType = -1;
  /**
   * Any object can be stored here, but serializing the record fails unless this object is
   * serializable too.
   */
  private Object documentReasonForPay = null;

  /**
   * Конструктор
   */
  public MoneyRecord() {
    super();
  }
  
  /**
   * Создание записи
   *
   * @param payType Тип оплаты
   * @param documentReasonForPay Документ, по которому оплата
   * @param description Описание
   * @param partnerFrom Отправитель
   * @param partnerTo Получатель
   * @param sum Сумма
   * @param date Дата операции
   * @return Новая запись
   */
  public static MoneyRecord newMoneyRecord(int payType, Object documentReasonForPay,
          String description, Partner partnerFrom, Partner partnerTo, BigDecimal sum,
          Date date) {

    // The pay type is stored as given and is not checked against the PAY_BY_ constants, so card
    // and bank payments are created here.
    MoneyRecord moneyRecord = new MoneyRecord();
    moneyRecord.setPayType(payType);
    moneyRecord.setDocumentReasonForPay(documentReasonForPay);
    moneyRecord.setDescription(description);
    moneyRecord.setPartnerFrom(partnerFrom);
    moneyRecord.setPartnerTo(partnerTo);
    moneyRecord.setSum(sum);
    moneyRecord.setDate(date);

    return moneyRecord;
  }

  /**
   * Создание записи об оплате наличными
   *
   * @param documentReasonForPay Документ, по которому оплата
   * @param description Описание
   * @param partnerFrom Отправитель
   * @param partnerTo Получатель
   * @param sum Сумма
   * @param date Дата операции
   * @return Новая запись
   */
  public static MoneyRecord newMoneyRecordPayCash(Object documentReasonForPay,
          String description, Partner partnerFrom, Partner partnerTo, BigDecimal sum,
          Date date) {

    MoneyRecord cashRecord = new MoneyRecord();
    cashRecord.setPayType(PAY_BY_CASH);
    cashRecord.setDocumentReasonForPay(documentReasonForPay);
    cashRecord.setDescription(description);
    cashRecord.setPartnerFrom(partnerFrom);
    cashRecord.setPartnerTo(partnerTo);
    cashRecord.setSum(sum);
    cashRecord.setDate(date);

    return cashRecord;
  }

  /**
   * Создание записи об оплате остатком
   *
   * @param documentReasonForPay Документ, по которому оплата
   * @param description Описание
   * @param partnerFrom Отправитель
   * @param partnerTo Получатель
   * @param sum Сумма
   * @param date Дата операции
   * @return Новая запись
   */
  public static MoneyRecord newMoneyRecordLeft(Object documentReasonForPay,
          String description, Partner partnerFrom, Partner partnerTo, BigDecimal sum,
          Date date) {

    MoneyRecord moneyRecord = new MoneyRecord();
    moneyRecord.setPayType(PAY_BY_LEFT);
    moneyRecord.setDocumentReasonForPay(documentReasonForPay);
    moneyRecord.setDescription(description);
    moneyRecord.setPartnerFrom(partnerFrom);
    moneyRecord.setPartnerTo(partnerTo);
    moneyRecord.setSum(sum);
    moneyRecord.setDate(date);

    return moneyRecord;
  }

  /**
   * Получение документа, по которому оплата
   *
   * @return Документ, по которому оплата
   */
  public Object getDocumentReasonForPay() {
    return documentReasonForPay;
  }

  /**
   * Установка документа, по которому оплата
   *
   * @param documentReasonForPay Документ, по которому оплата
   */
  public void setDocumentReasonForPay(Object documentReasonForPay) {
    this.documentReasonForPay = documentReasonForPay;
  }

  /**
   * Получение имени класса документа, по которому оплата
   *
   * @return Имя класса документа, по которому оплата или пустая строка
   */
  public String getClassNameDocumentReasonForPay() {
    // Gives the runtime class name, or an empty string when no document is set.
    String className = "";
    if (documentReasonForPay != null) {
      className = documentReasonForPay.getClass().getName();
    }
    return className;
  }

  /**
   * Проверка: знает ли документ, по которому оплата, свой идентификатор в БД
   *
   * @return {@code True} если знает
   */
  public boolean isDocumentReasonForPayKnowsId() {
    boolean result = false;
    // False both when no document is set and when the document does not implement KnowsId.
    if (documentReasonForPay != null && documentReasonForPay instanceof KnowsId) {
      result = true;
    }
    return result;
  }

  /**
   * Получение описания
   *
   * @return Описание
   */
  public String getDescription() {
    return description;
  }

  /**
   * Установка описания
   *
   * @param description Описание
   */
  public void setDescription(String description) {
    // Null becomes an empty string, so with the "" field default the description is never null.
    if (description == null) {
      description = "";
    }
    this.description = description;
  }

  /**
   * Установка типа оплаты
   *
   * @param payType Тип оплаты
   */
  public void setPayType(int payType) {
    this.payType = payType;
  }
  
  /**
   * Получение типа оплаты
   *
   * @return Тип оплаты
   */
  public int getPayType() {
    return payType;
  }

  /**
   * Получение даты записи
   *
   * @return Дата записи
   */
  public Date getDate() {
    return date;
  }

  /**
   * Установка даты записи
   *
   * @param date Дата записи
   */
  public void setDate(Date date) {
    this.date = date;
  }

  /**
   * Получение отправителя
   *
   * @return Отправитель
   */
  public Partner getPartnerFrom() {
    return partnerFrom;
  }

  /**
   * Установка отправителя
   *
   * @param partnerFrom Отправитель
   */
  public void setPartnerFrom(Partner partnerFrom) {
    this.partnerFrom = partnerFrom;
  }

  /**
   * Получение получателя
   *
   * @return Получатель
   */
  public Partner getPartnerTo() {
    return partnerTo;
  }

  /**
   * Установка получателя
   *
   * @param partnerTo Получатель
   */
  public void setPartnerTo(Partner partnerTo) {
    this.partnerTo = partnerTo;
  }

  /**
   * Получение суммы
   *
   * @return Сумма
   */
  public BigDecimal getSum() {
    return sum;
  }

  /**
   * Установка суммы
   *
   * @param sum Сумма
   */
  public void setSum(BigDecimal sum) {
    // Null is stored as given, unlike the description; the ZERO default holds only while the sum
    // is never set.
    this.sum = sum;
  }

  @Override
  public String toString() {
    // The linked document is not part of this text.
    return "MoneyRecord{" + "date=" + date + ", partnerFrom=" + partnerFrom + ", partnerTo=" + partnerTo + ", sum=" + sum + ", description=" + description + ", id=" + id + ", payType=" + payType + '}';
  }

  @Override
  public long getId() {
    return id;
  }

  public void setId(long id) {
    this.id = id;
  }

}
