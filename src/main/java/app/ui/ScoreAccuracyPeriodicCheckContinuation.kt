/*
 * While the scope stays active, waits the configured interval and then reports a periodic score
 * check. The interval is reread on every pass.
 */
package app.ui

import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchScoreTrackSetting
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

suspend fun startPeriodicCheck(scope: CoroutineScope) {
    while (scope.isActive) {
        val checkInterval = LiveMatchScoreTrackSetting.periodicCheckInterval
        delay(checkInterval)
        ResultReporter.checkScoreAbnormal(
            -1,
            ResultKeyEnum.PERIODIC.value,
        )
    }
}
