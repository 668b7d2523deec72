/*
 * Finds a tagged view under the given view, caching the lookup under a tag id. It returns that
 * view's on-screen content rectangle, excluding padding, paired with a rectangle of the same size
 * at the origin.
 */
package app.ui

import android.graphics.Rect
import android.view.View
import com.ss.android.ugc.tiktok.lite.R

class ScreenRectProvider : ViewLookup(), ScreenRectResolver {

    override fun resolveRects(view: View): RectPair? {
        
        val tagView = getOrCreateTagView(view, R.id.d61) { view.findViewWithTag<View?>(GROUP_NEW) } ?: return null

        // The shared array is overwritten by getLocationOnScreen, so its values are read right
        // away.
        val location = ScreenRectUtil.tempLocation
        tagView.getLocationOnScreen(location)
        // For example, a view at (100,200) with 10px padding on every side and width 300 gives
        // left 110 and right 110+300-10-10=390.
        val screenLeft = location[0] + tagView.paddingLeft
        val screenTop = location[1] + tagView.paddingTop
        val screenRight = screenLeft + tagView.width - tagView.paddingLeft - tagView.paddingRight
        val screenBottom = screenTop + tagView.height - tagView.paddingTop - tagView.paddingBottom
        val screenRect = Rect(screenLeft, screenTop, screenRight, screenBottom)

        val localRect = Rect(
            0,
            0,
            screenRect.right - screenRect.left,
            screenRect.bottom - screenRect.top
        )

        return RectPair(screenRect, localRect)
    }
}
