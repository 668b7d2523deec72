/*
 * Passes feed gestures to the skylight assem's view model as panel-state events.
 */
package app.ui

import com.ss.android.ugc.aweme.minidrama.common.component.topfeed.skylight.BaseSkylightAssem

internal class SkylightGestureListener(private val assem: BaseSkylightAssem<*>) : GestureListener {
    override fun canHandle(action: FeedItemModel2): Boolean {
        // Only an explicit true from handleEvent counts as handled; false or null both mean not
        // handled.
        return assem.getViewModel().handleEvent(ViewModelWrapper(action)) == true
    }

    override fun handleGesture(action: FeedItemModel2) {
        when (action) {
            // Swipe up and click both ask for the panel to close, marked as a simple touch.
            FeedItemModel2.SWIPE_UP -> {
                assem.getViewModel().handleEvent(PanelStateChangedEvent(false, GestureSource.SIMPLE_TOUCH))
            }
            FeedItemModel2.SWIPE_DOWN -> {
                // When the panel is open, swipe down closes it; when it is closed or the flag
                // state is null, swipe down opens it, marked as a drag.
                val isOpen = (assem.getViewModel().getState() as SkylightPanel).flagState?.isOpen == true
                assem.getViewModel().handleEvent(PanelStateChangedEvent(!isOpen, GestureSource.DRAG_DOWN))
            }
            FeedItemModel2.CLICK -> {
                assem.getViewModel().handleEvent(PanelStateChangedEvent(false, GestureSource.SIMPLE_TOUCH))
            }
            else -> {}
        }
    }
}
