// Stand-in for the com.oocourse.elevator1 library (not served by any registry): timestamped output.
package com.oocourse.elevator1;

import java.util.Locale;

public class TimableOutput {
    private static long startNanos = System.nanoTime();

    public static synchronized void initStartTimestamp() {
        startNanos = System.nanoTime();
    }

    /**
     * Prints the line behind the seconds since initStartTimestamp, e.g. "[   1.2040]ARRIVE-F2-1".
     * Synchronized, so lines from several threads come out whole and in time order.
     */
    public static synchronized void println(String line) {
        double seconds = (System.nanoTime() - startNanos) / 1e9;
        System.out.println(String.format(Locale.ROOT, "[%9.4f]%s", seconds, line));
    }
}
