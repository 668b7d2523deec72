package app.ui

import com.bytedance.android.livesdk.shorttouch.ui.ShortTouchViewWidget

/**
 * Copies co-host and multi-guest slot visibility into widget.slotVisibility, under the same
 * registry keys that reportAllInOne checks in its dataMap. Other slot types are ignored, and
 * nothing is written once the widget is released.
 */
class ShortTouchWidgetListener(val widget: ShortTouchViewWidget) : AvoidCallback {
    override fun onAvoidStart() {
    }

    override fun onAvoidEnd() {
    }

    override fun onAvoidChanged(type: CardSlot, show: Boolean, callback: AvoidConflictCallback) {
        if (widget.isReleased) {
            return
        }
        if (type == CardSlot.coHost) {
            widget.slotVisibility[ShortTouchRegistry2.coHostKey] = show
        }
        if (type == CardSlot.multiGuestLayout) {
            widget.slotVisibility[ShortTouchRegistry2.multiGuestKey] = show
        }
    }
}
