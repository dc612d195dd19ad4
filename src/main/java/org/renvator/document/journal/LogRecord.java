package org.renvator.document.journal;

import java.io.Serializable;
import java.util.Date;

import org.jssdb.core.proxy.KnowsId;

/**
 * Одна запись журнала.
 *
 */
public class LogRecord implements Serializable, KnowsId {

  /** Сообщение */
  private String message = "";
  /** Дата записи */
  private Date date;
  /** Уровень важности */
  private LogRecordLevel level;
  /**
   * Deserialization checks this value, so changing it makes previously serialized records
   * unreadable.
   */
  static final long serialVersionUID = 1L;
  /** Идентификатор в БД */
  private long id = -1;

  /**
   * Конструктор
   */
  public LogRecord() {
    super();
  }

  /**
   * Создание записи
   * @param message Сообщение
   * @param date Дата
   * @param level Уровень важности
   * @return Созданная запись
   */
  public static LogRecord newLogRecord(String message, Date date, LogRecordLevel level) {
    LogRecord rec = new LogRecord();
    rec.setMessage(message);
    rec.setDate(date);
    rec.setLevel(level);
    return rec;
  }

  /**
   * Получение даты записи
   * @return Дата записи
   */
  public Date getDate() {
    return date;
  }

  /**
   * Установка даты записи
   * @param date Дата
   */
  public void setDate(Date date) {
    this.date = date;
  }

  /**
   * Получение уровня важности
   * @return Уровень важности
   */
  public LogRecordLevel getLevel() {
    return level;
  }

  /**
   * Установка уровня важности записи
   * @param level Уровень важности
   */
  private void setLevel(LogRecordLevel level) {
    // Private, so the level can only be given through newLogRecord; a record made with the bare
    // constructor keeps a null level.
    this.level = level;
  }

  /**
   * Получение сообщения записи
   * @return Сообщение записи
   */
  public String getMessage() {
    return message;
  }

  /**
   * Установка сообщения записи
   * @param message Сообщение записи
   */
  public void setMessage(String message) {
    this.message = message;
  }

  @Override
  public long getId() {
    return id;
  }

  /**
   * The id starts at -1 and changes only through this setter.
   */
  public void setId(long id) {
    this.id = id;
  }

  @Override
  public String toString() {
    return "LogRecord{" + "message=" + message + ", date=" + date + ", level=" + level + ", id=" + id + '}';
  }

}
