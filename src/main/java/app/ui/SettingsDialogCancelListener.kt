/*
 * Cancel button handler for the go-to-settings confirm dialog: it reports the cancel with the time
 * since startTime and notifies the owning SettingsAction's listener with result 1.
 */
package app.ui

import android.content.DialogInterface
import kotlin.jvm.internal.AwS564S0100000_2

class SettingsDialogCancelListener(
    val state: LocationParams,
    val startTime: Long,
    val action: SettingsAction,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        val enterFrom = state.extras?.enterFrom
        val groupId = state.extras?.groupId
        val traceId = state.extras?.traceId
        val duration = System.currentTimeMillis() - startTime
        val cancelEvent = AwS564S0100000_2(state, 804)
        LocationLatencyReporter.reportCancel(enterFrom, groupId, traceId, 0, duration, cancelEvent)
        // The listener is read from the action at click time rather than stored in this handler.
        val l = action.listener
        if (l != null) {
            l.onResult(1, "cancel in open settings dialog")
        }
    }
}
