/*
 * Runs report windows while reportingFlag is true. Each window starts the volume tracker on Main,
 * records mic volume in the given scope, waits an interval, then cancels recording and collects
 * signals. Unless shouldSkipReport is true, counters, samples and the tracker are then reset for
 * the next window. Any exception ends the loop silently through runCatching.
 */
package app.ui

import com.bytedance.android.livesdk.livesetting.broadcast.LiveTnsSignalReportOptABSetting
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SignalReportStarter(private val tns: TnsSignalReport, private val liveContext: LiveContext?) {
    public final suspend fun start(scope: CoroutineScope) {
        runCatching {
            while (tns.reportingFlag.getValue()) {
                val tracker = tns.volumeTracker.value
                tracker.startTime = System.currentTimeMillis()
                // Started through GlobalScope, so the tracker is not cancelled when scope is.
                GlobalScope.launch(Dispatchers.Main) { tracker.start() }
                val volumeJob = scope.launch { tns.micVolumeHolder.value.recordVolume(liveContext) }
                if (LiveTnsSignalReportOptABSetting.INSTANCE.isMatch()) {
                    // When the setting matches, the window after needsReport was set uses
                    // reportInterval and later ones use reportNewInterval.
                    if (tns.needsReport) {
                        tns.needsReport = false
                        delay(tns.reportInterval)
                    } else {
                        delay(tns.reportNewInterval)
                    }
                } else {
                    delay(tns.reportInterval)
                }
                volumeJob.cancel()
                tns.collectSignals(false)
                // On skip, no reset happens, so the next window keeps adding to the same samples,
                // mute duration and counters.
                if (tns.shouldSkipReport()) continue
                tns.frontScreenClickCount.setValue(0L)
                tns.captchaStatus.set(0)
                val micVolume = tns.micVolumeHolder.value
                micVolume.volumeSamples.clear()
                micVolume.muteDuration.setValue(0L)
                val resetTracker = tns.volumeTracker.value
                GlobalScope.launch(Dispatchers.Main) { resetTracker.reset() }
            }
        }
    }
}
