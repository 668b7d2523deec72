/*
 * Waits the listener's idle delay, then launches a memory GC task on the main dispatcher, but only
 * if the coroutine is still active, at least half the heap is in use and no task was started in
 * the last 10 seconds. GcTimer.lastGcTime is shared state that limits how often the task is
 * started across calls.
 */
package app.ui

import android.os.SystemClock

/**
 * Lambda from ScrollIdleListener@4528.onScrollStateChanged$1
 */
internal suspend fun ScrollIdleCheckLambda(
    _this: ScrollIdleListener,
    scrollidlelistener: CoroutineContextHolder
) {
    TraceLogger.begin("ScrollIdleListener@4528.onScrollStateChanged\$1")

    DelayHelper2.delay(_this.idleDelay)
    // The context is checked again after the delay, so a cancellation that arrived while waiting
    // prevents any further work.
    if (CoroutineScopeFactory2.isActive(scrollidlelistener)) {
        val now = SystemClock.uptimeMillis()
        // Uses uptime, so deep sleep is not counted; with lastGcTime 5000 and now 12000 the gap is
        // 7000, below 10000, so the task is skipped.
        val recentlyGCed = now - GcTimer.lastGcTime < 10000L
        val runtime = Runtime.getRuntime()
        val used = runtime.totalMemory() - runtime.freeMemory()
        val ratio = used.toFloat() / runtime.maxMemory()
        // Used bytes divided by the maximum heap; for example, 200 MB used of 512 MB gives about
        // 0.39, below 0.5, so the task is skipped.
        val skipBecauseOfHeap = ratio < 0.5f
        if (skipBecauseOfHeap || recentlyGCed) {
            // skip
        } else {
            // The timestamp is stamped before the launch, so another idle check within 10 seconds
            // skips even while the task is still running.
            GcTimer.lastGcTime = now
            val _scope1 = CoroutineScopeFactory2.create(CoroutineDispatchers.mainDispatcher)
            CoroutineLauncher6.launch(_scope1, null, null, { MemoryGcTask(it) })
        }
    }

    TraceLogger.end("ScrollIdleListener@4528.onScrollStateChanged\$1")
}
