/*
 * Touch interceptor for RecordToolbarScene that uses the same drag logic as PanelTouchListener2,
 * keyed on the scene's guideAnimating flag and offsetPair. It calls scene.onDismiss on every
 * handled event and sends scroll reports to the scene's toolbarStateHolder. An up during the
 * animation runs onDragEnd and then clears textGuideShown and guideAnimating.
 */
package app.ui

import android.graphics.Rect
import android.view.GestureDetector
import android.view.MotionEvent
import app.event.RecordToolbarScene

class SpeedTouchListener(private val scene: RecordToolbarScene, private val canIntercept: () -> Boolean, private val detector: GestureDetector, private val onDragEnd: () -> Unit) : TouchInterceptor8 {

    private val speedBounds: Rect by LazyFactory2.lazy { SpeedItemBounds(this.scene) }

    /**
     * Moves and ups are claimed while the guide animates; all other events only reach the
     * detector.
     */
    override fun onIntercept(event: MotionEvent): Boolean {
        if (!canIntercept()) {
            return false
        }
        if (event.getAction() == 2 && scene.guideAnimating) {
            return true
        }
        if (event.getAction() == 1 && scene.guideAnimating) {
            return true
        }
        detector.onTouchEvent(event)
        return false
    }

    override fun onTouchEvent(event: MotionEvent) {
        detector.onTouchEvent(event)
        scene.onDismiss()
        if (event.getAction() == 2) {
            scene.takeIf { it.guideAnimating }?.findViewByKey(EntranceType5.SPEED)?.let { view ->
                val offsetX = event.x - scene.offsetPair.first
                val offsetY = event.y - scene.offsetPair.second
                // offsetPair changes only after a report, so moves of 50 px and then 40 px report
                // on the second one, at 90 px.
                if (offsetY > 88.0f || offsetY < -88.0f) {
                    // The reported y is measured from the speed item's centre; e.g. a scroll
                    // offset of 300 and an 80 px item put the centre at 340, so touch y 500
                    // reports 160. The height is halved with integer division.
                    val itemCenter = RecordToolbarScene.computeScrollOffset(view.getTop(), scene, speedBounds) + view.getHeight() / 2
                    scene.toolbarStateHolder?.onScroll(event.x.toInt(), (event.y - itemCenter).toInt(), offsetX.toInt(), offsetY.toInt())
                    scene.offsetPair = event.x.toInt() to event.y.toInt()
                }
                val rect = Rect()
                scene.listView.getLocalVisibleRect(rect)
                // Sent on every move that lands outside the list's visible rect, using the same
                // centre as the scroll report.
                if (!rect.contains(event.x.toInt(), event.y.toInt())) {
                    val itemCenter = RecordToolbarScene.computeScrollOffset(view.getTop(), scene, speedBounds) + view.getHeight() / 2
                    scene.toolbarStateHolder?.onScrollEnd(event.x.toInt(), (event.y - itemCenter).toInt())
                }
            }
        }
        if (event.getAction() == 1 && scene.guideAnimating) {
            onDragEnd()
            scene.textGuideShown = false
            scene.guideAnimating = false
        }
    }
}
