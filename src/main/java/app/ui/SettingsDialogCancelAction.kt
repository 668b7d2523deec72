/*
 * Cancel action for the open-settings intro dialogs: it tags the logging session with the k8m
 * string, reports the cancel with the time since startTime, and gives the optional listener result
 * 1.
 */
package app.ui

import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS564S0100000_2

class SettingsDialogCancelAction(
    val state: LocationParams,
    val startTime: Long,
    val listener: NearbyListener?,
) : () -> Unit {
    override fun invoke() {
        AppLogger2.instance.getSession().putTag(
            "location",
            state.activity.getResources().getString(R.string.k8m),
            false,
        )
        val enterFrom = state.extras?.enterFrom
        val groupId = state.extras?.groupId
        val traceId = state.extras?.traceId
        // For example, a dialog opened at 10000 and cancelled at 12500 reports 2500 ms.
        val duration = System.currentTimeMillis() - startTime
        val cancelEvent = AwS564S0100000_2(state, 1206)
        LocationLatencyReporter.reportCancel(enterFrom, groupId, traceId, 0, duration, cancelEvent)
        val l = listener
        if (l != null) {
            l.onResult(1, "cancel in open settings dialog")
        }
    }
}
