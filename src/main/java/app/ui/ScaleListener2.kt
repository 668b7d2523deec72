/*
 * Applies pinch-zoom steps to the presenter's track view scale and notifies the scroll
 * controller's panel action at begin, at each step and at end.
 */
package app.ui

class ScaleListener2(val host: TrackPanelPresenter) : ScaleGestureListener{

    override fun onScaleBegin() {
        host.multiTrack?.slotItems?.forEach {
            it!!
        }
        host.getScrollController().trackPanelAction.onScaleBegin()
    }

    override fun onScale(helper: ScaleGestureHelper): Boolean {
        // At exactly 0.1 while shrinking, or exactly 10.0 while growing, the step is consumed
        // without rescaling.
        if ((host.trackView?.scale == 0.1 && helper.scaleFactor() < 1.0f) || (host.trackView?.scale == 10.0 && helper.scaleFactor() > 1.0f) ) {
            return true
        }
        host.trackView?.updateScale(helper.scaleFactor(), true)
        host.getScrollController().trackPanelAction.onScale()
        return true
    }

    override fun onScaleEnd() {
        host.multiTrack?.slotItems?.forEach {
            it!!
        }
        host.getScrollController().trackPanelAction.onScaleEnd()
    }
}
