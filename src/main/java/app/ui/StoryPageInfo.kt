/*
 * Holds one story page's position counters and start time, and sends the story enter event with
 * the time spent since startTime. The counters are set from outside and also read by
 * StoryEnterReporter, which shares addRevealParams for reveal status. startTime gates reportEnter:
 * it must be set to a positive timestamp before each report, and reportEnter clears it.
 */
package app.ui

import androidx.fragment.app.Fragment
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.story.IStoryService

class StoryPageInfo(val fragment: Fragment?) {

    /**
     * Milliseconds from System.currentTimeMillis; 0 or less means there is no pending report.
     */
    var startTime: Long = 0
    var startNum: Int = 0
    var currentNum: Int = 0
    var itemCount: Int = 0
    val tracker by lazy { PageInfoTracker() }


    fun reportEnter(aweme: Aweme?, param: FeedParam?) {
        if (aweme == null || param == null) return
        if (startTime <= 0) return

        val duration = System.currentTimeMillis() - startTime
        // Cleared before the event is built, so a second call without a new startTime sends
        // nothing; e.g. startTime 1000 and a current time of 4500 report a duration of 3500 once.
        startTime = 0

        val builder = AwemeEventBuilder().apply {
            setAweme(aweme)
            this.duration = duration
            requestId = aweme.requestId
            eventDesc = param.eventType
            enterFromKey = param.enterMethodValue
            prePageKey = param.previousPage
            curPageKey = "story"
            setAuthorInfo(aweme)
            aweme.addBatchParams(this)
            aweme.addIsNote(this)
            aweme.addHasGif(this)

            // Treated as disabled when the story service, its helper or the result is missing.
            val emojiEnabled = pluggableSpi(IStoryService::class.java)
                ?.getQuickEmojiHelper()
                ?.isQuickEmojiEnabled(
                    aweme,
                    StoryServiceProvider.instance.getStoryCameraHelper().isStoryFullScreen(fragment),
                    false,
                    fragment?.findHost()?.componentEnabled() ?: false
                ) ?: false
            addQuickEmojiParam(emojiEnabled)

            // Looked up by aid and passed on as is, even when this aweme has no entry.
            val emojiDisplayList = param.emojiDisplaySet[aweme.aid]
            addEmojiMatchRate(aweme, emojiDisplayList)

            putParam("enter_position", param.getEnterPosition(), EventConstants.DEFAULT_OPTION)
            putParam("aweme_id", aweme.aid ?: "", EventConstants.DEFAULT_OPTION)
            putParam("story_enter_first_feed_method", param.storyEnterFirstFeedMethod, EventConstants.DEFAULT_OPTION)
            putInt(startNum, "story_start_num")
            putParam("story_collection_id", StoryFeedHelper.getStoryCacheKey(aweme), EventConstants.DEFAULT_OPTION)
            putInt(itemCount, "item_cnt")
            putInt(currentNum, "story_current_num")
            putInt(if (StoryFeedHelper.isType46Aweme(aweme)) 1 else 0, "is_note")
            // "1" only when the page was opened from STORY_ENTRANCE_HIGHLIGHTS, "0" otherwise.
            putParam(
                "is_highlight_immersive_flow",
                if (param.from == "STORY_ENTRANCE_HIGHLIGHTS") "1" else "0",
                EventConstants.DEFAULT_OPTION,
            )
            addRevealParams(this, aweme, param)
        }
        builder.send()
    }

    companion object {
        @JvmStatic
        fun addRevealParams(event: BaseLogEvent<*>, aweme: Aweme, param: FeedParam) {
            // Adds nothing unless the aweme's story type is enabled; then reveal status is
            // unlocked or locked, and is_centralized_avatar falls back to "0" when extra is null
            // or lacks the key.
            if (StoryFeedHelper.isStoryTypeEnabled(aweme)) {
                event.putString(
                    "story_reveal_status",
                    if (StoryFeedHelper.isRevealStoryUnlocked(aweme)) "unlocked" else "locked"
                )
                event.putString("is_centralized_avatar", param.extra?.get("is_centralized_avatar") ?: "0")
            }
        }
    }
}
