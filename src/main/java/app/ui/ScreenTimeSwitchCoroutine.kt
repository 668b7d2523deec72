/*
 * Decides whether to start the screen time timer. A count coroutine runs on the IO dispatcher, and
 * only when its returned count is positive is an AutoScrollTimer stored on the controller and the
 * controller's state switched.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.offline.compliance.debug.IComplianceDebugService

internal class ScreenTimeSwitchCoroutine(
    private val controller: ScreenTimeController,
) {

    suspend operator fun invoke() {
        TraceLogger.begin(CLASS_NAME)
        val changeCount = CoroutineLauncher4.launch(
            Dispatchers2.io(),
            ScreenTimeCountCoroutine(null),
        )
        if (changeCount > 0) {
            // The configured minutes become milliseconds, for example 5 * 60 * 1000 = 300000 ms;
            // the same value is used for the first delay and the loop interval.
            val extraDelayBaseMs = ScreenTimeConfig.getIntervalMinutes() * 60 * 1000
            ServiceManager.get().getService(IComplianceDebugService::class.java)?.getTimeScale()
            val extraDelayMs = extraDelayBaseMs / 1
            val loopIntervalBaseMs = ScreenTimeConfig.getIntervalMinutes() * 60 * 1000
            ServiceManager.get().getService(IComplianceDebugService::class.java)?.getTimeScale()
            val loopIntervalMs = loopIntervalBaseMs / 1
            controller.timer = AutoScrollTimer(
                extraDelayMs,
                loopIntervalMs,
                TimerTickCallback(controller),
            )
            controller.switchState(1)
        }
        TraceLogger.end(CLASS_NAME)
    }

    private companion object {
        const val CLASS_NAME = "ScreenTimeCalcAndTimer@a85d.switchState\$1"
    }
}
