package org.renvator.money;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Денежные операции над суммами в строковом формате. Результат - BigDecimal с двумя знаками после
 * запятой, округленный по правилу half up.
 */
public class Money {

    private static final int SCALE = 2;

    public static BigDecimal ADD(String first, String second) {
        return new BigDecimal(first).add(new BigDecimal(second)).setScale(SCALE, RoundingMode.HALF_UP);
    }

    public static BigDecimal SUBSTRACT(String first, String second) {
        return new BigDecimal(first).subtract(new BigDecimal(second)).setScale(SCALE, RoundingMode.HALF_UP);
    }

    public static BigDecimal MULTIPLY(String first, String second) {
        return new BigDecimal(first).multiply(new BigDecimal(second)).setScale(SCALE, RoundingMode.HALF_UP);
    }

    public static BigDecimal DIVIDE(String first, String second) {
        return new BigDecimal(first).divide(new BigDecimal(second), SCALE, RoundingMode.HALF_UP);
    }
}
