/*
 * Runs a task while a single shared scheduler thread holds a timeout task for the given SLA
 * target. The done flag is shared with SlaTimeoutTask. After the task ends, finishSla cancels the
 * timeout and reports success only while done is still false.
 */
package app.ui

import app.tasks.SlaTimeoutTask
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

object SlaWatchdog {
    /**
     * The scheduler is created lazily on first use and then shared by every target.
     */
    @JvmField
    val scheduler: Lazy<ScheduledExecutorService> = lazy { Executors.newSingleThreadScheduledExecutor() }

    @JvmStatic
    fun runWithTimeout(target: SlaTarget, timeoutMs: Long, tracker: TraceTracker?, task: () -> Any?): Any? {
        val done = AtomicBoolean(false)
        val timeoutFuture = scheduler.value.schedule(
            SlaTimeoutTask(done, target, tracker),
            timeoutMs,
            TimeUnit.MILLISECONDS
        )
        val scheduledTask = ScheduledTask(timeoutFuture, done)

        return try {
            task()
        } finally {
            finishSla(target, scheduledTask, tracker)
        }
    }

    @JvmStatic
    fun finishSla(target: SlaTarget, scheduledTask: ScheduledTask, tracker: TraceTracker?) {
        // cancel(false) does not interrupt a timeout task that is already running, so the done
        // check that follows decides whether to report.
        scheduledTask.future.cancel(false)
        if (scheduledTask.done.get()) return
        val configs = PerfSlaHolder.slaConfigs

        when (target) {
            is InitRequest -> {
                configs.init?.let { initConfig ->
                    SlaDispatcher.scheduleSlaReport(
                        initConfig.successSampleRate,
                        initConfig.thresholdMs,
                        tracker,
                        PerfStatus.SUCCESS,
                        "init",
                        null,
                        initConfig.tag
                    )
                }
            }

            is ControlSlaTarget -> {
                configs.controlExecution?.let { controlConfig ->
                    SlaDispatcher.scheduleSlaReport(
                        controlConfig.successSampleRate,
                        controlConfig.thresholdMs,
                        tracker,
                        PerfStatus.SUCCESS,
                        "execution",
                        target.apiId,
                        controlConfig.tag
                    )
                }
            }
        }
    }
}
