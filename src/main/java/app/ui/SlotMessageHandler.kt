/*
 * Handles timeout messages for two live card widgets chosen by kind, where owner must be a
 * PopCardWidget for kind 0 or an ExplanationCardWidget for kind 1. Each path acts only if the host
 * still allows the widget and the slot view model's Pair has first equal to true. Both handlers
 * return true, so the message counts as handled.
 */
package app.ui

import android.os.Handler
import android.os.Message
import android.util.Pair
import com.ss.android.ugc.aweme.utils.ActivityStack

class SlotMessageHandler(
    val owner: Any,
    val kind: Int,
) : Handler.Callback {

    override fun handleMessage(msg: Message): Boolean {
        // Other kinds return false, so the Handler falls back to its own handleMessage.
        return when (kind) {
            0 -> handlePopCardMessage(msg)
            1 -> handleExplanationMessage(msg)
            else -> false
        }
    }

    private fun handlePopCardMessage(msg: Message): Boolean {
        val widget = owner as PopCardWidget
        val host = widget.widgetHost
        if (host != null && !host.shouldShow(widget)) return true

        val vm = widget.slotViewModel ?: return true
        val pair = vm.liveData?.value as Pair<*, *>? ?: return true
        // A missing view model, a null value or a Pair whose first is not true ends handling with
        // no change.
        if (pair.first != true) return true

        widget.prepareUi()
        // The time_out quit and close reason are recorded only while the app is in the foreground;
        // the controller is released either way.
        if (!ActivityStack.isAppBackGround()) {
            widget.onQuit("time_out")
            widget.flowInfo.closeReason = "time_out"
        }
        widget.getCardController().release()
        return true
    }

    private fun handleExplanationMessage(msg: Message): Boolean {
        val widget = owner as ExplanationCardWidget
        val host = widget.widgetHost
        // A message with what equal to 1 only resets the card state; any other what runs the
        // timeout close path below.
        if (msg.what == 1) {
            if (host != null && !host.shouldShow(widget)) return true

            val vm = widget.slotViewModel ?: return true
            val pair = vm.liveData?.value as Pair<*, *>? ?: return true
            if (pair.first != true) return true

            widget.getCardState().reset()
            return true
        }

        if (host != null && !host.shouldShow(widget)) return true

        val vm = widget.slotViewModel ?: return true
        val pair = vm.liveData?.value as Pair<*, *>? ?: return true
        if (pair.first != true) return true

        widget.prepareUi()
        if (!ActivityStack2.isAppBackground()) {
            widget.trackButtonClick("time_out")
            widget.flowInfo.closeReason = "time_out"
        }
        widget.isRoomOwner().release()
        return true
    }
}
