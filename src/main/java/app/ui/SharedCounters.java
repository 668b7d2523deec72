/*
 * Exposes defaultValue, fixed at 0. Loading the class also creates an instance, calls
 * ExecutorsHook.newSingleScheduledExecutor and builds two atomics, none of which is stored.
 */
package app.ui;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class SharedCounters {
    public static final int defaultValue;

    static {
        defaultValue = 0;
        new SharedCounters();
        ExecutorsHook.newSingleScheduledExecutor();
        new AtomicInteger(0);
        new AtomicBoolean(false);
    }
}
