/*
 * Sends a heatmap event for touches on general-search results, giving the touch point in dp
 * relative to the view and the screen size in dp.
 */
package app.ui

import android.view.MotionEvent
import android.view.View
import com.ss.android.ugc.aweme.feed.model.Aweme

object SearchTouchTracker {
    @JvmStatic
    fun logGeneralSearchTouch(
        event: MotionEvent,
        view: View?,
        params: SearchParams?,
        aweme: Aweme?
    ) {
        // Null params also fail this check and return, so params is non-null below.
        if (params?.enterFrom != "general_search") return

        val context = ContextProvider.context
        val screenWidth = ScreenUnits.pxToDp(context.screenWidth)
        val screenHeight = ScreenUnits.pxToDp(context.screenHeight)
        val location = IntArray(2)
        // With a null view the location stays 0,0, so x and y are screen coordinates. Otherwise a
        // raw x of 300 px over a view at 100 px gives 200 px before conversion.
        view?.getLocationOnScreen(location)
        val x = ScreenUnits.pxToDp(event.rawX.toDouble() - location[0])
        val y = ScreenUnits.pxToDp(event.rawY.toDouble() - location[1])

        HeatmapClickEvent().apply {
            setEnterFrom(params.enterFrom)
            putParam("search_result_id", aweme?.groupId.orEmpty())
            appendParam("btm", "a2270.b6880.c8153.d0")
            appendParam("x", x.toString())
            appendParam("y", y.toString())
            appendParam("rank", params.rank.toString())
            appendParam("universal_rank", params.universalRank.toString())
            appendParam("screen_width", screenWidth.toString())
            appendParam("screen_height", screenHeight.toString())
        }.send()
    }
}
