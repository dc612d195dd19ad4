package org.renvator.money;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Денежные операции над суммами в строковом формате. Результат - BigDecimal с двумя знаками после
 * запятой, округленный по правилу half up.
 */
public class Money {

    private static final int SCALE = 2;

    public static BigDecimal ADD(String param0, String param1) {
        return new BigDecimal(param0).add(new BigDecimal(param1)).setScale(SCALE, RoundingMode.HALF_UP);
    }

    public static BigDecimal SUBSTRACT(String param0, String param1) {
        return new BigDecimal(param0).subtract(new BigDecimal(param1)).setScale(SCALE, RoundingMode.HALF_UP);
    }

    public static BigDecimal MULTIPLY(String param0, String param1) {
        return new BigDecimal(param0).multiply(new BigDecimal(param1)).setScale(SCALE, RoundingMode.HALF_UP);
    }

    public static BigDecimal DIVIDE(String param0, String param1) {
        return new BigDecimal(param0).divide(new BigDecimal(param1), SCALE, RoundingMode.HALF_UP);
    }
}
