/*
 * Handles taps and touches on a search-history row owned by a SearchHistoryViewHolder. A click
 * first records the row position and keyword with HistoryPrefetchTracker. If the click is not
 * throttled, it then either navigates with SAFHelper or opens the "//music/detail" route, and in
 * both cases logs a "click" event through SearchLogger2. For rows without a music id, onTouch
 * opens search on ACTION_DOWN and reports on ACTION_CANCEL. These two steps share the press time
 * stored in holder.touchDownTime.
 */
package app.ui

import android.view.MotionEvent
import android.view.View
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.search.common.communicate.OnSearchTouchListener
import com.ss.android.ugc.aweme.search.common.utils.SAFHelper
import java.util.UUID

class SearchHistoryTouchListener(val holder: SearchHistoryViewHolder) : OnSearchTouchListener() {
    override fun onDoubleClick() {
    }
    override fun onClick(view: View) {
        // Runs before the throttle check, so throttled clicks are still recorded.
        HistoryPrefetchTracker.record(holder.layoutPosition, holder.history?.keyword ?: "")
        if (ViewClickThrottle2.isThrottled(view)) return
        val musicId = holder.history?.musicId
        val processId = UUID.randomUUID().toString()
        // currentMusicId is a non-null String, so a row whose musicId is null never matches and
        // always takes the route branch.
        if (musicId == holder.currentMusicId) {
            SAFHelper.navigate(FragmentFinder.find(holder.itemView), SearchContextFinder.find(holder.itemView))
        } else {
            // A second UUID, separate from processId, so the opened page and the logged event
            // carry different ids.
            val musicProcessId: String = UUID.randomUUID().toString()
            SmartRouter.buildRoute(holder.itemView.context, "//music/detail")
                .withParam("id", musicId)
                .withParam("extra_music_from", "search_keyword_page")
                .withParam("enter_method", "click_search_history")
                .withParam("previous_search_query", holder.history?.keyword ?: "")
                .withParam("process_id", musicProcessId)
                .withParam("send_enter_mob", true)
                .open(0, MusicRouteCallback.callback)
        }
        val eventName = holder.pageName
        val eventType = holder.pageType
        val keyword = holder.history?.keyword ?: ""
        val historyIndex: Int = holder.layoutPosition
        val isMusic = if (holder.history?.musicId != null) "Sound" else ""
        val enterMethod = holder.history?.enterMethod
        val timestamp = holder.history?.timestamp

        val isDouyinMusic = holder.history?.musicId != null
        holder.layoutPosition
        val musicIdInString = holder.history?.musicId ?: ""
        // A null history or null flag yields "0", because only an exact true maps to "1".
        val isOriginalMusic = if (holder.history?.isOriginalMusic == true) "1" else "0"
        // The expired argument is true only when isValid() returns false; a null history gives
        // null == false, which is false.
        SearchLogger2.logEvent(
                eventName,
                eventType,
                "click",
                keyword,
                historyIndex,
                processId,
                isMusic,
                enterMethod,
                timestamp,
                isDouyinMusic,
                musicIdInString,
                isOriginalMusic,
                holder.musicEnabled,
                holder.history?.isValid() == false,
                holder.enterFrom,
                null,
                65536
        )
    }
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // Rows with a music id skip the search-open and cancel reporting and only get the base
        // handling.
        if (StringParser.isNotEmpty(holder.history?.musicId)) {
            return super.onTouch(v, event)
        }
        if (event.action == MotionEvent.ACTION_DOWN) {
            // Stored here so that a later ACTION_CANCEL on the same row can report it.
            holder.touchDownTime = System.currentTimeMillis()
            SearchNavigator.openSearch(
                    FragmentFinder.find(holder.itemView),
                    holder.itemView.context,
                    "",
                    holder.history?.keyword,
                    true
            )
        } else if (event.action == MotionEvent.ACTION_CANCEL) {
            // If no ACTION_DOWN was seen first, this passes the initial value 0L.
            SearchServiceDelegate.reportSearchHistory(holder.touchDownTime, "search_history", true)
            SearchServiceDelegate.reportAction("cancel", holder.history?.keyword ?: "", "ACTION_CANCEL")
        }
        return super.onTouch(v, event)
    }
}
