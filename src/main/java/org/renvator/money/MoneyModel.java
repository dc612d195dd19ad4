package org.renvator.money;

import java.math.BigDecimal;

/**
 * Money amounts go in as strings. The formatted methods return strings, and getResult returns a
 * BigDecimal at the requested scale.
 */
public interface MoneyModel {

    /**
     * Сложить два денежных значения first и second в строковом формате. Вернуть
     * результат опять таки в строковом формате
     *
     */
    public String getAddFormatted(String first, String second);

    /**
     * Вычесть из денежного значения first значение second в строковом формате.
     * вернуть
     * результат опять таки в строковом формате
     *
     */
    public String getSubstarctFormatted(String first, String second);

    /**
     * Перемножить first и second вернуть результат
     *
     */
    public String getMultiplyFormatted(String first, String second);

    /**
     * Разделить first на second вернуть результат
     *
     */
    public String getDivideFormatted(String first, String second);

    /**
     * Абстрактный метод получение значения результата методов обработки денежных
     * сумм first и second в виде масштабированного BigDecimal.
     *
     * @param scale масштаб результата
     *
     */
    public BigDecimal getResult(String first, String second, int scale);

    /**
     * Language and country are passed as two separate strings.
     */
    public void setLocale(String lang, String country);

}
