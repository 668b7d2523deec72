/*
 * Routes gesture callbacks to one of three owners chosen by kind. Kind 0 throttles an action on a
 * static map assem while scrolling. Kinds 1 and 2 mark a video or deal anchor view as scrolling on
 * scroll and clear that flag on the next down event. Other kinds, and gestures with no case for
 * the kind, go to the base handler.
 */
package app.ui

import android.os.SystemClock
import android.view.MotionEvent
import com.ss.android.ugc.aweme.poi.map.assem.PoiStaticMapAssem
import kotlin.jvm.internal.AwS549S0100000_22

class StaticMapGestureListener(
    private val owner: Any?,
    private val kind: Int
) : BaseWidgetHandlerBase() {

    private fun onScrollVideoAnchor(
        e1: MotionEvent?,
        e2: MotionEvent?,
        distanceX: Float,
        distanceY: Float
    ): Boolean {
        val view = owner as PoiVideoAnchorView
        // Set here and cleared by onDownVideoAnchor, so the flag stays up from the first scroll
        // until the next touch down.
        view.scrolling = true
        return super.onScroll(e1, e2, distanceX, distanceY)
    }

    // Runs the map action at most once every 2 seconds while scrolling.
    private fun onScrollMap(): Boolean {
        val assem = owner as PoiStaticMapAssem
        val holder = assem.cursorHolder
        val event = AwS549S0100000_22(assem, 1139)
        val now = SystemClock.elapsedRealtime()
        // cursor holds the elapsed-realtime of the last run. With a last run at 10000 ms, a scroll
        // at 11500 ms gives 1500 ≤ 2000 and is skipped, while one at 12001 ms runs and becomes the
        // new cursor. Either way the scroll is reported as consumed.
        if (now - holder.cursor <= 2000L) {
            return true
        }
        holder.cursor = now
        event.invoke()
        return true
    }

    private fun onDownDealAnchor(e: MotionEvent?): Boolean {
        val view = owner as PoiDealAnchorView
        view.scrolling = false
        return super.onDown(e)
    }

    private fun onDownVideoAnchor(e: MotionEvent?): Boolean {
        val view = owner as PoiVideoAnchorView
        view.scrolling = false
        return super.onDown(e)
    }

    private fun onScrollDealAnchor(
        e1: MotionEvent?,
        e2: MotionEvent?,
        distanceX: Float,
        distanceY: Float
    ): Boolean {
        val view = owner as PoiDealAnchorView
        view.scrolling = true
        return super.onScroll(e1, e2, distanceX, distanceY)
    }

    override fun onDown(e: MotionEvent?): Boolean {
        when (kind) {
            1 -> return onDownVideoAnchor(e)
            2 -> return onDownDealAnchor(e)
            else -> return super.onDown(e)
        }
    }

    override fun onScroll(
        e1: MotionEvent?,
        e2: MotionEvent?,
        distanceX: Float,
        distanceY: Float
    ): Boolean {
        when (kind) {
            0 -> return onScrollMap()
            1 -> return onScrollVideoAnchor(e1, e2, distanceX, distanceY)
            2 -> return onScrollDealAnchor(e1, e2, distanceX, distanceY)
            else -> return super.onScroll(e1, e2, distanceX, distanceY)
        }
    }
}
