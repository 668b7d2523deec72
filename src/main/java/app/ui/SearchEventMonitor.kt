/*
 * Fans a tracked event out to search-related side effects, and skips all of them unless
 * OutreachSwitch is enabled. A search event goes to a background SearchEventRunnable when either
 * realtime flag is on. A general_search play_session_events event is checked for four playback
 * problem counters, each reported as its own SearchMonitorEvent. Any consumer registered for the
 * event name gets the event asynchronously, and the outreach monitor service, when an instance
 * exists, receives every event last.
 */
package app.ui

import android.text.TextUtils
import app.runnable.SearchEventRunnable
import app.runnable.TrackEventRunnable
import com.ss.android.ugc.aweme.outreach.dispersion.monitor.OutreachMonitorServiceImpl
import org.json.JSONObject

/**
 * 搜索事件监控处理。
 */
object SearchEventMonitor {

    /**
     * 分发搜索事件监控相关副作用。
     *
     * @param eventName 埋点事件名称。
     * @param params 事件参数。
     */
    @JvmStatic
    fun reportSearchEvent(eventName: String?, params: JSONObject?) {
        if (!OutreachSwitch.isEnabled()) {
            return
        }

        // 搜索事件实时消费（异步）
        if (eventName == "search" &&
            (SearchRealTimeSwitch.isEnabled() || ExploreSearchRealTimeExperiment.config.value.enable)
        ) {
            // The executor runs this work off the calling thread, so this method does not wait for
            // realtime consumption.
            PlayEventTracker.getExecutor().execute(SearchEventRunnable(eventName, params, 7))
        }

        // 综合搜索播放质量监控
        if (eventName == "play_session_events" &&
            params?.optString("enter_from") == "general_search" &&
            params != null
        ) {
            // Each counter is checked independently, so one event can produce up to four reports.
            if (params.has("no_v_list")) {
                // This counter and no_a_list are read as strings and parsed with NumberParser,
                // while the two later counters use optInt.
                val count = NumberParser.toInt(params.optString("no_v_list"))
                if (count > 0) {
                    val event = SearchMonitorEvent(307, "has no video list count: $count")
                    event.scene = "general_search"
                    event.addExtra("no_v_count", count.toString())
                    val sessionInfo = params.optJSONObject("search_session_info")
                    // Session info is attached only when the payload carries a search_session_info
                    // object; the event is reported either way.
                    if (sessionInfo != null) {
                        event.sessionInfo = SearchSessionInfoParser.parse(sessionInfo)
                    }
                    SearchMonitor.report(event)
                }
            }
            if (params.has("no_a_list")) {
                val count = NumberParser.toInt(params.optString("no_a_list"))
                if (count > 0) {
                    val event = SearchMonitorEvent(308, "has no audio list count: $count")
                    event.scene = "general_search"
                    event.addExtra("no_a_count", count.toString())
                    val sessionInfo = params.optJSONObject("search_session_info")
                    if (sessionInfo != null) {
                        event.sessionInfo = SearchSessionInfoParser.parse(sessionInfo)
                    }
                    SearchMonitor.report(event)
                }
            }
            if (params.has("av_outsync_count")) {
                val count = params.optInt("av_outsync_count")
                if (count > 0) {
                    val event = SearchMonitorEvent(310, "audio and video frame out sync count: $count")
                    event.scene = "general_search"
                    event.addExtra("av_outsync_count", count.toString())
                    val sessionInfo = params.optJSONObject("search_session_info")
                    if (sessionInfo != null) {
                        event.sessionInfo = SearchSessionInfoParser.parse(sessionInfo)
                    }
                    SearchMonitor.report(event)
                }
            }
            if (params.has("crosstalk_count")) {
                val count = params.optInt("crosstalk_count")
                // Crosstalk needs at least two occurrences, whereas the other three counters
                // report from one: crosstalk_count 1 sends nothing, and 2 sends a report with code
                // 309.
                if (count >= 2) {
                    val event = SearchMonitorEvent(309, "video cross talk count: $count")
                    event.scene = "general_search"
                    event.addExtra("crosstalk_count", count.toString())
                    val sessionInfo = params.optJSONObject("search_session_info")
                    if (sessionInfo != null) {
                        event.sessionInfo = SearchSessionInfoParser.parse(sessionInfo)
                    }
                    SearchMonitor.report(event)
                }
            }
        }

        // 转发给按事件名注册的消费者（异步）
        if (!TextUtils.isEmpty(eventName)) {
            // Events without a registered consumer are skipped here but still reach the outreach
            // call below.
            val consumer = ConsumeRegistry.consumers[eventName]
            if (consumer != null) {
                PlayEventTracker.getExecutor().execute(TrackEventRunnable(consumer, eventName, params, 0))
            }
        }

        // Outreach 事件上报
        OutreachMonitorServiceImpl.getInstance()?.onEventV3(eventName, params)
    }
}
