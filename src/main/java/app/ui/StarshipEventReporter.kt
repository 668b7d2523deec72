/*
 * Builds a JSONObject for each playback milestone and passes it to StarshipHolder.solaria.LIZIZ
 * under a fixed event name. reportRenderFirstFrame first forces the lazy solaria initializer.
 * reportPrePrepare also records the aweme in shared mutable fields that any caller can read. It
 * then sends one event object under both the pre-prepare and prepare names.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.panel.IBaseListFragmentPanel
import org.json.JSONObject

object StarshipEventReporter {
    @JvmField
    var homepageHotAweme: Any? = null
    @JvmField
    var lastAweme: Any? = null

    private val solariaInitializer = LazyFactory.lazyValue(SolariaInitializer())

    @JvmStatic
    fun reportRenderFirstFrame(aweme: Any?, metrics: Map<String, Any?>) {
        // Forces the lazy initializer before reporting.
        solariaInitializer.value

        // Any map implementation passed by the caller is accepted.
        val hashMetrics = metrics
        val event = JSONObject().apply {
            put("aweme", aweme)
            // Only these four metric keys are read, and other entries are ignored. A missing key
            // gives null, which JSONObject.put treats as removing the key, so it is left out of
            // the event.
            put("first_frame_duration", hashMetrics["first_frame_duration"])
            put("video_bitrate", hashMetrics["video_bitrate"])
            put("video_resolution", hashMetrics["video_resolution"])
            // Only a Boolean true gives 1. Values such as "true" or 1 give 0.
            put("is_h265", if (hashMetrics["is_h265"] == true) 1 else 0)
        }

        StarshipHolder.solaria.LIZIZ("event_on_render_first_frame", event)
    }

    @JvmStatic
    fun reportPrePrepare(
        aweme: Aweme?,
        pageType: Int,
        eventType: String?,
        startPlayingTimestamp: Long,
        panel: IBaseListFragmentPanel?
    ) {
        val event = JSONObject().apply {
            put("aweme", aweme)
            put("page_type", pageType)
            put("event_type", eventType)
            put("start_playing_timestamp", startPlayingTimestamp)
            put("base_list_fragment_panel", panel)
        }

        // lastAweme is overwritten on every call, including with null. homepageHotAweme changes
        // only for the "homepage_hot" event type.
        lastAweme = aweme
        if (eventType == "homepage_hot") {
            homepageHotAweme = aweme
        }

        val solaria = StarshipHolder.solaria
        solaria.LIZIZ("event_on_pre_prepare_play", event)
        // The same JSONObject instance is sent twice, so any change the first consumer makes is
        // visible to the second.
        solaria.LIZIZ("event_on_prepare_play", event)
    }

    @JvmStatic
    fun reportPlayTime(
        playTimes: Int,
        blockTimes: Int,
        playDuration: Long,
        blockDuration: Long,
        aweme: Any?,
        eventType: String?
    ) {
        val event = JSONObject().apply {
            put("aweme", aweme)
            put("play_duration", playDuration)
            put("event_type", eventType)
            put("play_times", playTimes)
            // The blockTimes count is stored under the key "block_count".
            put("block_count", blockTimes)
            put("block_duration", blockDuration)
        }

        StarshipHolder.solaria.LIZIZ("event_on_play_time", event)
    }
}
