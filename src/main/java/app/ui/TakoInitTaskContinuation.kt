package app.ui

import com.ss.android.ugc.aweme.tako.TakoNewInitTask

/**
 * Inside a trace section, reads the lazily held delay, waits for it if it is positive, then runs
 * the task's init.
 */
suspend fun runTakoInit(task: TakoNewInitTask) {
    TraceSection.begin("TakoNewInitTask@cd8f.run\$1")
    val delayMs = TakoDelayHolder.delayMillis.value
    // With a zero or negative delay, the wait is skipped and init runs at once.
    if (delayMs > 0L) {
        DelayHelper2.delay(delayMs)
    }
    task.runInit()
    TraceSection.end("TakoNewInitTask@cd8f.run\$1")
}
