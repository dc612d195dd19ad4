package org.renvator.quantity;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Операции над количествами в строковом формате. Результат - BigDecimal с тремя знаками после
 * запятой, округленный по правилу half up.
 */
public class Quantity {

    private static final int SCALE = 3;

    public static BigDecimal ADD(String param0, String param1) {
        return new BigDecimal(param0).add(new BigDecimal(param1)).setScale(SCALE, RoundingMode.HALF_UP);
    }

    public static BigDecimal SUBSTRACT(String param0, String param1) {
        return new BigDecimal(param0).subtract(new BigDecimal(param1)).setScale(SCALE, RoundingMode.HALF_UP);
    }

    public static BigDecimal MULTIPLY(String param0, String param1) {
        return new BigDecimal(param0).multiply(new BigDecimal(param1)).setScale(SCALE, RoundingMode.HALF_UP);
    }
}
