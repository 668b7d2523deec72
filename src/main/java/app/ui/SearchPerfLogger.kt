/*
 * Shows search timing figures as an on-screen debug overlay on the current search page.
 * logPerfDebugInfo takes a page name and a JSON of timings and formats one "name：value" line for
 * each field chosen for that page. It then posts the text, together with the layout it found,
 * through ThreadDispatchHelper with zero delay. Nothing happens unless debugEnabled is set; that
 * flag is fixed when the object is first initialized, from SearchPerfInfoEnabled or the local test
 * switch. lastHistoryCost is the only state carried between calls.
 */
package app.ui

import android.view.View
import androidx.fragment.app.Fragment
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.local_test.LocalTestApi
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS402S0200000_8
import org.json.JSONObject

object SearchPerfLogger {
    /**
     * Holds the last non-zero history_cost seen on the "middle" page, reused when a later report
     * carries 0 or omits the field.
     */
    var lastHistoryCost: Long = 0L
    /**
     * Evaluated once, at object initialization, so toggling either switch afterwards has no effect
     * for the life of the object.
     */
    val debugEnabled: Boolean = SearchPerfInfoEnabled.value.value ||
            ServiceManager.get()
                .getService(LocalTestApi::class.java).searchPerfDebugSwitch == true


    @JvmStatic
    fun logPerfDebugInfo(page: String, json: JSONObject) {
        if (!debugEnabled) {
            return
        }
        // Any lookup can come back empty: no top activity, no current page, a fragment without a
        // view, or no layout with this id. Each of these ends the call silently.
        val activity = SearchContextHolder.getTopActivity() ?: return
        val currentPage = FragmentFinder.findCurrentPage(activity) ?: return
        val fragment = currentPage as Fragment
        val contentView: View = fragment.view ?: return
        val resultLayout = contentView.findViewById<DraggableCloseView>(R.id.tp7) ?: return
        val sb = StringBuilder()
        sb.append("page:$page \n")
        // optLong returns 0 for absent or non-numeric keys, so missing timings show as 0 instead
        // of failing.
        val rootCacheType = json.optLong("root_cache_type")
        sb.append("rootCacheType：$rootCacheType \n")
        // A page name not listed here still gets the page and rootCacheType lines, but no timings.
        when (page) {
            "result" -> {
                val cost = json.optLong("cost")
                val timingRtt = json.optLong("timing_rtt")
                val severStreamTime = json.optLong("server_stream_time")
                // The result page reads client_cost_v3 but labels it client_cost, while the sug
                // page reads client_cost itself.
                val clientCost = json.optLong("client_cost_v3")
                val viewDrawCost = json.optLong("view_draw_cost")
                sb.append("cost：$cost \n")
                sb.append("timing_rtt：$timingRtt \n")
                sb.append("server_stream_time：$severStreamTime \n")
                sb.append("client_cost：$clientCost \n")
                sb.append("view_draw_cost：$viewDrawCost \n")
            }

            "sug" -> {
                val cost = json.optLong("cost")
                val timingRtt = json.optLong("timing_rtt")
                val timingTotal = json.optLong("timing_total")
                val severStreamTime = json.optLong("server_stream_time")
                val clientCost = json.optLong("client_cost")
                val viewDrawCost = json.optLong("view_draw_cost")
                sb.append("cost：$cost \n")
                sb.append("timing_rtt：$timingRtt \n")
                sb.append("timing_total：$timingTotal \n")
                sb.append("server_stream_time：$severStreamTime \n")
                sb.append("client_cost：$clientCost \n")
                sb.append("view_draw_cost：$viewDrawCost \n")
            }

            "middle" -> {
                var historyCost = json.optLong("history_cost")
                // A zero means no history figure in this report; for example, reports of 120 and
                // then 0 both display 120.
                if (historyCost == 0L) {
                    historyCost = lastHistoryCost
                } else {
                    lastHistoryCost = historyCost
                }
                val recommendCost = json.optLong("recommend_cost")
                val activityPauseCost = json.optLong("activity_pause_cost")
                val activityLaunchCost = json.optLong("activity_launch_cost")
                val triggerFragmentCost = json.optLong("trigger_fragment_cost")
                val launchFragmentCost = json.optLong("launch_fragment_cost")
                val triggerResultFragmentCost = json.optLong("trigger_result_fragment_cost")
                val updateHistoryCost = json.optLong("update_history_cost")
                val updateRecommendCost = json.optLong("update_recommend_cost")
                val recommendDrawCost = json.optLong("recommend_draw_cost")
                val serverApiCost = json.optLong("server_api_cost")
                sb.append("history_cost：$historyCost \n")
                sb.append("recommend_cost：$recommendCost \n")
                sb.append("activity_pause_cost：$activityPauseCost \n")
                sb.append("activity_launch_cost：$activityLaunchCost \n")
                sb.append("trigger_fragment_cost：$triggerFragmentCost \n")
                sb.append("launch_fragment_cost：$launchFragmentCost \n")
                sb.append("trigger_result_fragment_cost：$triggerResultFragmentCost \n")
                sb.append("update_history_cost：$updateHistoryCost \n")
                sb.append("update_recommend_cost：$updateRecommendCost \n")
                sb.append("recommend_draw_cost：$recommendDrawCost \n")
                sb.append("server_api_cost：$serverApiCost \n")
            }
        }

        // Posted with zero delay, so the text is applied in a later step on that dispatcher rather
        // than during this call.
        ThreadDispatchHelper.postDelayed(0L, AwS402S0200000_8(resultLayout, sb, 147))
    }
}
