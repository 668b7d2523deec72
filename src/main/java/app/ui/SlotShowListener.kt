/*
 * On show, flags the slot bubble as shown when a view model exists and posts a task with the
 * widget and params to the slot, while dismiss does nothing.
 */
package app.ui

import kotlin.jvm.internal.AwS360S0200000_1

class SlotShowListener(
    private val widget: EcProductBeforeLiveWidget,
    private val params: Map<String, Any?>
) : PopupDismissListener5 {
    override fun onDismiss() {
    }

    override fun onShow() {
        val slotModel = widget.slotViewModel
        if (slotModel != null) {
            slotModel.bubbleShown = true
        }
        SlotPoster.post(widget.slot, AwS360S0200000_1(widget, params, 95))
    }
}
