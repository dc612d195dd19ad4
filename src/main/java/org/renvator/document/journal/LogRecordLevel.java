package org.renvator.document.journal;

/**
 * Уровень важности записи журнала.
 */
public enum LogRecordLevel {

  /** Информация */
  INFO,
  /** Предупреждение */
  WARNING,
  /** Ошибка */
  ERROR
}
