package app.ui;

import Y.ARunnableS105S0100000_20;

import android.os.Handler;

// Resets the stats accumulators and schedules a follow-up task after 30 seconds
public final class StatsResetScheduler {
    public final LiveStreamBase tracker;
    public final Handler handler;

    public final void start() {
        // Both double pairs are zeroed under the shared lock, then the long pair under its own
        // lock.
        synchronized (StatsAccumulator.doubleLock) {
            StatsAccumulator.doubleSum = 0.0;
            StatsAccumulator.doubleCount = 0;
            StatsAccumulator.secondarySum = 0.0;
            StatsAccumulator.secondaryCount = 0;
        }
        StatsAccumulator.resetLongSamples();
        Handler h = handler;
        // Without a handler the reset still happens but nothing is scheduled.
        if (h == null) return;
        // Removing first keeps at most one pending reset task, so a repeated start restarts the
        // 30-second delay.
        h.removeCallbacks(resetTask);
        ViewUtils5.postDelayed(30000L, handler, resetTask);
    }

    /**
     * This is a single shared instance so removeCallbacks can find the posted task.
     */
    public final ARunnableS105S0100000_20 resetTask =
            new ARunnableS105S0100000_20(this, 326);

    public final void stop() {
        // Cancels the pending delayed task, then posts a separate one-off task.
        // Without a handler nothing was scheduled and nothing is posted.
        if (handler == null) return;
        handler.removeCallbacks(resetTask);
        ViewUtils5.postRunnable(handler, new ARunnableS105S0100000_20(this, 327));
    }

    public StatsResetScheduler(LiveCoreImpl core, Handler handler) {
        this.tracker = core;
        this.handler = handler;
    }

    public int pendingCount = -1;
    public int pendingIndex = -1;
}
