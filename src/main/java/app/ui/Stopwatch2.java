/*
 * Measures elapsed time as the difference between two readings of a clock function. start and stop
 * each record one reading, and getElapsed subtracts them. A reading that was never taken stays 0.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class Stopwatch2 implements Stopwatch {

    public final Function0<Long> clock;
    public long startTime;
    public long stopTime;

    public static final int INITIAL_VALUE = 0;

    static {
        new StopwatchFactory();
    }

    @Override
    public long getElapsed() {
        // Example: start at 100 and stop at 350 gives 250. Calling stop without start gives the
        // stop reading minus 0.
        return this.stopTime - this.startTime;
    }

    @Override
    public void start() {
        this.startTime = (Long) this.clock.invoke();
    }

    @Override
    public void stop() {
        this.stopTime = (Long) this.clock.invoke();
    }

    public Stopwatch2(int flags) {
        // Bit 2 of the flags selects the default clock
        UptimeClockE defaultClock = (flags & 2) != 0 ? UptimeClockE.instance : null;
        this.clock = defaultClock;
    }
}
