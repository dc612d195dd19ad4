package org.renvator.quantity;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Операции над количествами в строковом формате. Результат - BigDecimal с тремя знаками после
 * запятой, округленный по правилу half up.
 */
public class Quantity {

    private static final int SCALE = 3;

    public static BigDecimal ADD(String first, String second) {
        return new BigDecimal(first).add(new BigDecimal(second)).setScale(SCALE, RoundingMode.HALF_UP);
    }

    public static BigDecimal SUBSTRACT(String first, String second) {
        return new BigDecimal(first).subtract(new BigDecimal(second)).setScale(SCALE, RoundingMode.HALF_UP);
    }

    public static BigDecimal MULTIPLY(String first, String second) {
        return new BigDecimal(first).multiply(new BigDecimal(second)).setScale(SCALE, RoundingMode.HALF_UP);
    }
}
