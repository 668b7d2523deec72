/*
 * Handles taps and touches on a search-history row held by a SearchHistoryViewHolder2. A click
 * records position and keyword with HistoryPrefetchTracker. For rows without music, it also
 * reports through SearchServiceDelegate using holder.lastBindId, and this happens even when the
 * click is then throttled. Music rows either navigate with SAFHelper or open the music detail
 * route; other rows call holder.reportShow. Every unthrottled click is logged with the holder's
 * sourceTag and a label. onTouch writes the press time into lastBindId on ACTION_DOWN, and both
 * the click path and the cancel path read that field.
 */
package app.ui

import android.view.MotionEvent
import android.view.View
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.search.common.communicate.OnSearchTouchListener
import com.ss.android.ugc.aweme.search.common.utils.SAFHelper
import java.util.UUID

class SearchWordTouchListener(val holder: SearchHistoryViewHolder2) : OnSearchTouchListener() {

    override fun onDoubleClick() {
    }

    override fun onClick(view: View) {
        HistoryPrefetchTracker.record(holder.layoutPosition, holder.history?.keyword ?: "")
        val musicId = holder.history?.musicId
        // isNullOrEmpty treats both null and "" as a keyword-only row.
        if (musicId.isNullOrEmpty()) {
            SearchServiceDelegate.reportSearchHistory(holder.lastBindId, "search_history", false)
        }
        if (ViewClickThrottle2.isThrottled(view)) return
        val processId = UUID.randomUUID().toString()
        if (StringParser.isNotEmpty(musicId)) {
            // The music id is compared against holder.searchPosition; a match reuses the current
            // search context instead of opening the detail page.
            if (musicId == holder.searchPosition) {
                SAFHelper.navigate(FragmentFinder.find(holder.itemView), SearchContextFinder.find(holder.itemView))
            } else {
                val musicProcessId: String = UUID.randomUUID().toString()
                SmartRouter.buildRoute(holder.itemView.context, "//music/detail")
                    .withParam("id", musicId)
                    .withParam("extra_music_from", "search_keyword_page")
                    .withParam("enter_method", "click_search_history")
                    .withParam("previous_search_query", holder.history?.keyword ?: "")
                    .withParam("process_id", musicProcessId)
                    .withParam("send_enter_mob", true)
                    .open(0, WordRouteCallback.callback)
            }
        } else {
            // Shares processId with the logged event below, and passes false to mark a click,
            // whereas onTouch passes true.
            holder.reportShow(processId, holder.history?.keyword, false)
        }
        val eventName = holder.pageName
        val eventType = holder.pageType
        val keyword = holder.history?.keyword ?: ""
        val historyIndex: Int = holder.layoutPosition
        // Unlike the sibling listener's fixed "Sound" or "", this value comes from
        // EnterMethodResolver using the history and the row view.
        val isMusic = EnterMethodResolver.resolve(holder.history, holder.itemView)
        val enterMethod = holder.history?.enterMethod
        val timestamp = holder.history?.timestamp

        val isDouyinMusic = holder.history?.musicId != null
        holder.layoutPosition
        val musicIdInString = holder.history?.musicId ?: ""
        val isOriginalMusic = if (holder.history?.isOriginalMusic == true) "1" else "0"
        // For a null history this is false, because null == false does not hold.
        val isExpired = holder.history?.isValid() == false
        val sourceType = holder.sourceTag
        // This is null when history is null, and the null is passed straight to the logger.
        val label = holder.history?.toLabel(holder.maxCount())
        // The music-enabled argument is fixed to false here, rather than read from the holder.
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
            false,
            isExpired,
            sourceType,
            label,
            8192
        )
        // Runs only after an unthrottled click has been logged; a null keyword adds nothing to the
        // shared clickedKeywords collection.
        if (TripleFlag.isEnabled()) {
            holder.history?.keyword?.let { HistoryWordFilter.clickedKeywords.add(it) }
        }
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (StringParser.isNotEmpty(holder.history?.musicId)) {
            return super.onTouch(v, event)
        }
        if (event.action == MotionEvent.ACTION_DOWN) {
            // Overwrites the time of any previous press, so later reports always use the most
            // recent ACTION_DOWN.
            holder.lastBindId = System.currentTimeMillis()
            holder.reportShow("", holder.history?.keyword, true)
        } else if (event.action == MotionEvent.ACTION_CANCEL) {
            // The true flag marks a cancelled press, compared with false in the click path.
            SearchServiceDelegate.reportSearchHistory(holder.lastBindId, "search_history", true)
            SearchServiceDelegate.reportAction(
                "cancel",
                holder.history?.keyword ?: "",
                "ACTION_CANCEL"
            )
        }
        return super.onTouch(v, event)
    }
}
