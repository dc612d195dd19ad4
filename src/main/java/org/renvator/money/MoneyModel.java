package org.renvator.money;

import java.math.BigDecimal;

/**
 * Money amounts go in as strings. The formatted methods return strings, and getResult returns a
 * BigDecimal at the requested scale.
 */
public interface MoneyModel {

    /**
     * Сложить два денежных значения param0 и param1 в строковом формате. Вернуть
     * результат опять таки в строковом формате
     *
     */
    public String getAddFormatted(String param0, String param1);

    /**
     * Вычесть из денежного значения param0 значение param1 в строковом формате.
     * вернуть
     * результат опять таки в строковом формате
     *
     */
    public String getSubstarctFormatted(String param0, String param1);

    /**
     * Перемножить param0 и param1 вернуть результат
     *
     */
    public String getMultiplyFormatted(String param0, String param1);

    /**
     * Разделить param0 на param1 вернуть результат
     *
     */
    public String getDivideFormatted(String param0, String param1);

    /**
     * Абстрактный метод получение значения результата методов обработки денежных
     * сумм param0 и param1 в виде масштабированного BigDecimal.
     *
     * @param scale масштаб результата
     *
     */
    public BigDecimal getResult(String param0, String param1, int scale);

    /**
     * Language and country are passed as two separate strings.
     */
    public void setLocale(String lang, String country);

}
