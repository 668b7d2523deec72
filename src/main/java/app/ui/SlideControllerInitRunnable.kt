/*
 * When slide runnable blocking is on, installs an uptime-based clock as
 * SlideRunnableController.timeProvider, inside a trace section. Only failures that ExceptionFilter
 * treats as ignorable are swallowed.
 */
package app.ui

import android.os.SystemClock

internal class SlideControllerInitRunnable: Runnable {
    override fun run() {
        TraceLogger.begin("PerformanceOptAssem@fe29.initAfterFirstFeedForHighPriority\$1\$1\$initSlideRunnableController\$1")
        kotlin.runCatching {
            if (SlideRunnableBlockState.enabled) {
                app.ui.SlideRunnableController.timeProvider = req@{
                    // Milliseconds since boot, not counting deep sleep.
                    SystemClock.uptimeMillis()
                }
            }
        }.onFailure {
            if (ExceptionFilter.isIgnorable(it)) {
                return@onFailure
            }
            throw it
        }
        TraceLogger.end("PerformanceOptAssem@fe29.initAfterFirstFeedForHighPriority\$1\$1\$initSlideRunnableController\$1")
    }
}
