/*
 * Clock that reports nanoseconds elapsed since TimeBase.startNanos, measured with the monotonic
 * System.nanoTime.
 */
package app.ui;

public final class SystemTimeSource {
    public static final SystemTimeSource INSTANCE = new SystemTimeSource();

    public static long now() {
        return System.nanoTime() - TimeBase.startNanos;
    }

    @Override
    public final String toString() {
        return "TimeSource(System.nanoTime())";
    }
}
