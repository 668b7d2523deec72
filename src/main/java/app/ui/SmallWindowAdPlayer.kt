/*
 * Wraps a PdpVideoPlayer and delegates its members to it, in order to show an ad's small floating
 * window inside a FrameLayout. showWhenLaidOut defers work until the layout has a non-zero size,
 * using a SmallWindowLayoutListener that later calls showPositioned. showPositioned picks a start
 * point from the ad's configured window position, logs an open event, installs a dismiss listener,
 * and then shows and plays the player within margin-bound limits.
 */
package app.ui

import android.graphics.Point
import android.graphics.Rect
import android.widget.FrameLayout
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd

class SmallWindowAdPlayer(
    val delegate: PdpVideoPlayer,
    val layout: FrameLayout,
    val ad: AwemeRawAd?,
) : SmallWindowController, PdpVideoPlayer by delegate {

    override fun showWhenLaidOut(rect: Rect?, function: () -> Unit) {
        if (layout.height <= 0 || layout.width <= 0) {
            layout.addOnLayoutChangeListener(SmallWindowLayoutListener(this, rect, function))
            return
        }
        showPositioned(rect, function)
    }

    fun showPositioned(rect: Rect?, function: () -> Unit) {
        val position = Point()
        // Without this config, nothing is shown, no event is logged, and function is never
        // invoked.
        val smallWindowPosition = ad?.adStyleActionModel?.iabSmallWindowConfig?.smallWindowPosition ?: return
        when (smallWindowPosition) {
            // Position 1 places the player 16dp from the right edge and 48dp from the top.
            1 -> {
                position.set(
                    layout.width - delegate.size.width - PxRounder.round(DpConverter.dpToPx(16)),
                    PxRounder.round(DpConverter.dpToPx(48)),
                )
            }

            // Position 2 places the player 16dp from the right edge and 56dp above the bottom.
            2 -> {
                position.set(
                    layout.width - delegate.size.width - PxRounder.round(DpConverter.dpToPx(16)),
                    layout.height - delegate.size.height - PxRounder.round(DpConverter.dpToPx(56)),
                )
            }

            else -> {
                // Any other position value aborts silently, just as a missing config does.
                return
            }
        }
        val logger: AdEventLogger = AdEventLoggerImpl()
        logger.logAd(SmallWindowAdEvents.OPEN_WINDOW, ad)
        delegate.setPlayerListener(SmallWindowDismissListener(this))
        val left = PxRounder.round(DpConverter.dpToPx(16))
        val top = PxRounder.round(DpConverter.dpToPx(48))
        // Example, taking 16dp as 48px: with a layout width of 300, maxRight is 252. For a player
        // width of 250, 252-48=204 is less than 250, so the right edge becomes 298 and passes the
        // margin.
        val maxRight = layout.width - PxRounder.round(DpConverter.dpToPx(16))
        val maxBottom = layout.height - PxRounder.round(DpConverter.dpToPx(56))
        delegate.showAt(
            // default bounds keep at least the player's size inside the margins
            rect ?: Rect(
                left,
                top,
                if (maxRight - left >= delegate.size.width) maxRight else delegate.size.width + left,
                if (maxBottom - top >= delegate.size.height) maxBottom else delegate.size.height + top,
            ),
            position,
            function,
        )
        // Playback starts right after showAt, without waiting for function.
        delegate.play()
    }

    override fun dismiss(mode: BackMode, animated: Boolean) {
        delegate.dismiss(mode, animated)
    }
}
