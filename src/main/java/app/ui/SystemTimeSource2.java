/*
 * TimeSource backed by the system clocks. uptime gives milliseconds since boot, not counting deep
 * sleep, and now gives wall-clock epoch milliseconds.
 */
package app.ui;

import android.os.SystemClock;

public final class SystemTimeSource2 implements TimeSource {
    @Override
    public final long uptime() {
        return SystemClock.uptimeMillis();
    }

    @Override
    public final long now() {
        return System.currentTimeMillis();
    }
}
