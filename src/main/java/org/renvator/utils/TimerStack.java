package org.renvator.utils;

/**
 * Prints how many milliseconds passed since it was made or last fixed.
 */
public class TimerStack {

    private long fixed = System.currentTimeMillis();

    /**
     * Prints the milliseconds since the last fix, then fixes now.
     */
    public void printAndFix() {
        long now = System.currentTimeMillis();
        System.out.println("time: " + (now - fixed) + " ms");
        fixed = now;
    }
}
