/*
 * Parses search card signals from JSON event data and counts shows and clicks through
 * SignalMonitor.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.search.utils.SignalMonitor
import org.json.JSONException
import org.json.JSONObject

internal object SearchCardSignalIMA : EventListener {
    override fun onEvent(event: String, data: String) {
        try {
            // Malformed JSON throws JSONException and the event is dropped; a missing key yields
            // an empty string.
            JSONObject(data).apply {
                val awemeId = optString("aweme_id")
                val signal = optString("signal")
                // Any signal other than "show" or "click" is ignored.
                when (signal) {
                    "show" -> handleSearchCardShowCNT(awemeId)
                    "click" -> handleSearchCardClickCNT()
                }
            }
        } catch (exc: JSONException) {
        }
    }

    private fun handleSearchCardShowCNT(awemeId: String) {
        // The check key includes awemeId but the recorded name does not, so one shared counter
        // covers every video.
        if (SignalMonitor.shouldRecord("search_card_show_cnt$awemeId")) {
            SignalMonitor.record("search_card_show_cnt")
        }
    }

    /**
     * Clicks are counted on every event with no check.
     */
    private fun handleSearchCardClickCNT() {
        SignalMonitor.record("search_card_click_cnt")
    }
}
