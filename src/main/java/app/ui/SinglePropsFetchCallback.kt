/*
 * Pushes the stored PcsAction into the view model's propsState on update, between TraceLogger
 * begin and end calls.
 */
package app.ui

import com.bytedance.android.livesdk.chatroom.viewmodel.SinglePropsViewModel

class SinglePropsFetchCallback(
    private val model: SinglePropsViewModel,
    private val pcsAction: PcsAction,
) {
    fun update() {
        TraceLogger.begin("")
        model.propsState.value = pcsAction
        TraceLogger.end("")
    }
}
