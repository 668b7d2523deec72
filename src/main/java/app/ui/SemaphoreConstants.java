/*
 * Holds semaphore tuning values read once from system properties at class load, plus distinct
 * NoValueType marker tokens for the permit, taken, broken and cancelled states.
 */
package app.ui;

public final class SemaphoreConstants {
    public static final NoValueType brokenToken;
    public static final NoValueType cancelledToken;
    public static final int maxSpinCycles;
    public static final NoValueType permitToken;
    public static final int segmentSize;
    public static final NoValueType takenToken;

    static {
        // Defaults to 100 spin cycles and 16 cells per segment when the properties are absent;
        // property changes after class load have no effect.
        int intProperty$default = SystemProperties.getIntProperty$default("kotlinx.coroutines.semaphore.maxSpinCycles", 100, 0, 0, 12);
        maxSpinCycles = intProperty$default;
        permitToken = new NoValueType("PERMIT");
        takenToken = new NoValueType("TAKEN");
        brokenToken = new NoValueType("BROKEN");
        cancelledToken = new NoValueType("CANCELLED");
        segmentSize = SystemProperties.getIntProperty$default("kotlinx.coroutines.semaphore.segmentSize", 16, 0, 0, 12);
    }

    public static final ConcurrencyLimiter createSegment(int id) {
        // Each segment is created from its id alone, with the second argument fixed at 0.
        return new ConcurrencyLimiter(id, 0);
    }
}
