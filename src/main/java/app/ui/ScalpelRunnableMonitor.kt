/*
 * Listener that may hold up a background thread when a runnable is checked. With SlideEnabled on,
 * it asks SlideRunnableController whether the described runnable should be blocked and, if so,
 * parks the thread in lockRunnable. Otherwise it tests the configured mode against the current
 * page Snapshot. Then, for threads whose name matches threadFilter and whose description misses
 * messageFilter, it sleeps for delayMillis. runCatching swallows every error raised here.
 */
package app.ui

import android.os.Looper
import com.ss.android.ugc.aweme.task.ScalpelBackgroundRunnableMonitorTask

internal class ScalpelRunnableMonitor(
    isEnabled: Boolean,
    mode: Int,
    threadFilter: Regex,
    messageFilter: Regex,
    delayMillis: Long,
    scalpelRunnableMonitor: ScalpelBackgroundRunnableMonitorTask
) : RunnableMonitorListener {

    private val enabled = isEnabled
    private val mode = mode
    private val threadFilter = threadFilter
    private val messageFilter = messageFilter
    private val delayMillis = delayMillis
    private val task = scalpelRunnableMonitor

    override fun onRunnableFinished(desc: String?) {

    }

    override fun checkAndDelay(desc: String?) {
        kotlin.runCatching {
            // The main thread is never delayed or blocked.
            if (Looper.myLooper() == Looper.getMainLooper()) return
            if (SlideEnabled.enabled) {
                // On limited devices with the block setting on, slide blocking is skipped.
                if (DeviceChecker.isDeviceLimited() && RunnableBlockSettings.enabled) return
                if (!SlideRunnableBlockState.enabled) {
                    return
                }
                val name = desc
                // A null or empty description is never blocked in slide mode.
                if (name == null || name.isEmpty()) return
                val threadName = Thread.currentThread().name
                if (SlideRunnableController.shouldBlockRunnable(threadName, name)) {
                    SlideRunnableController.lockRunnable(name)
                    return
                }
            } else {
                // Nothing happens when this monitor is disabled or when DelayedExecutor reports
                // idle.
                if (!enabled || DelayedExecutor.isIdle()) return
                // The mode picks the page stages in which a delay applies; any other mode, e.g. 0,
                // returns without delaying.
                when (mode) {
                    1 -> {
                        Snapshot.current().apply {
                            if (currentPriority != PageStage.MAIN_CREATE) return
                        }
                    }
                    2 -> {
                        Snapshot.current().apply {
                            if (!isMainFrame) return
                        }
                    }
                    3 -> {
                        Snapshot.current().apply {
                            // Mode 3 delays during MAIN_CREATE or during a main frame.
                            if (currentPriority != PageStage.MAIN_CREATE && !isMainFrame) return
                        }
                    }
                    4 -> {
                        Snapshot.current().apply {
                            // Mode 4 needs the stage to lie between MAIN_CREATE and BOOT_PLAY,
                            // both included, by enum order.
                            if (currentPriority.ordinal < PageStage.MAIN_CREATE.ordinal ||
                                currentPriority.ordinal > PageStage.BOOT_PLAY.ordinal
                            ) return
                        }
                    }
                    5 -> {
                        Snapshot.current().apply {
                            // Mode 5 delays only in stages ordered before FEED_TOTAL.
                            if (currentPriority.ordinal >= PageStage.FEED_TOTAL.ordinal) return
                        }
                    }
                    else -> return
                }
                val name = desc
                // A null description passes the message filter, so it is delayed whenever the
                // thread name matches.
                if (threadFilter.containsMatchIn(Thread.currentThread().name) &&
                    (name == null || !messageFilter.containsMatchIn(name))
                ) {
                    Thread.sleep(delayMillis)
                }
            }
        }
    }
}
