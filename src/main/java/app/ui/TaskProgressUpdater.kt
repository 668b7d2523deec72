/*
 * Turns a task's start time and estimated cost into a stream of progress integers, traced with
 * MethodTracer. A future start emits the start value and waits in one-second steps; an already
 * passed estimate emits the end value once; otherwise an interpolated value is emitted each second
 * until the estimated cost has elapsed.
 */
package app.ui

import X.MethodTracer
import com.ss.android.ugc.aweme.theater.social.card.TaskProgress
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import java.util.concurrent.CancellationException

/**
 * Emits incremental progress values from estimated task costs.
 *
 * Inputs: progress state containing start time and estimated cost in seconds, and the progress range.
 * Outputs: emits interpolated progress values through the Flow collector.
 * Invariants: Cancellation stops emission without rethrowing; emitted values never decrease.
 */
private suspend fun FlowCollector<Int>.updateProgress(progress: TaskProgress?) {
    MethodTracer.begin("AITheaterSocialGeneratingReusedUISlot@aa9e.updateProgress\$1")
    if (progress == null) {
        MethodTracer.end("AITheaterSocialGeneratingReusedUISlot@aa9e.updateProgress\$1")
        return
    }
    val startProgress = progress.processStart ?: 0
    val endProgress = progress.processEnd ?: 0
    val estimatedTimeCost = progress.estimatedTimeCost ?: 0L
    // A missing, zero or negative estimate emits nothing, which also keeps the interpolation below
    // from dividing by zero.
    if (estimatedTimeCost <= 0L) {
        MethodTracer.end("AITheaterSocialGeneratingReusedUISlot@aa9e.updateProgress\$1")
        return
    }
    // startTime and estimatedTimeCost are in seconds, so both are scaled to milliseconds to
    // compare with System.currentTimeMillis().
    val startTime = (progress.startTime ?: 0L) * 1000
    val estimatedTimeCostMs = estimatedTimeCost * 1000
    val expectedEndTime = startTime + estimatedTimeCostMs
    var currentTime = System.currentTimeMillis()
    if (currentTime < startTime) {
        emit(startProgress)
        try {
            while (currentTime < startTime) {
                delay(1_000L)
                currentTime = System.currentTimeMillis()
            }
        } catch (ignored: CancellationException) {
            MethodTracer.end("AITheaterSocialGeneratingReusedUISlot@aa9e.updateProgress\$1")
            return
        }
    }
    currentTime = System.currentTimeMillis()
    if (currentTime > expectedEndTime) {
        emit(endProgress)
        MethodTracer.end("AITheaterSocialGeneratingReusedUISlot@aa9e.updateProgress\$1")
        return
    }
    var elapsedTime = currentTime - startTime
    var lastProgress = startProgress
    try {
        while (elapsedTime < estimatedTimeCostMs) {
            // Linear interpolation by elapsed fraction, truncated toward zero: start 20, end 80,
            // cost 10s and 2500ms elapsed give 60 * 0.25 = 15, so 35.
            var newValue = ((endProgress - startProgress) * (elapsedTime.toDouble() / estimatedTimeCostMs)).toInt() + startProgress
            if (newValue < startProgress) {
                newValue = startProgress
            }
            if (newValue >= lastProgress) {
                lastProgress = newValue
            }
            emit(lastProgress)
            delay(1_000L)
            // The loop exits once elapsed time reaches the estimate, without a separate emission
            // of endProgress.
            elapsedTime = System.currentTimeMillis() - startTime
        }
    } catch (ignored: CancellationException) {
    }
    MethodTracer.end("AITheaterSocialGeneratingReusedUISlot@aa9e.updateProgress\$1")
}
