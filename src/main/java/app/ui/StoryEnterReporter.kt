/*
 * Sends one story event when a cached story is left after a long enough manual view. Nothing here
 * adds to awemeMap; callers put entries by key. reportStoryExit looks the aweme up and fills a
 * StoryEventBuilder from FeedParam, the refer string and StoryPageInfo's counters and fragment. It
 * adds reveal params through StoryPageInfo.addRevealParams and removes the entry once the event is
 * sent.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.story.IStoryService

/**
 * Caches story awemes by key and reports a story event for one once it has been watched long enough.
 */
class StoryEnterReporter(val pageInfo: StoryPageInfo) {

    /**
     * Keyed by the key later passed to reportStoryExit; an entry is dropped once its event is sent
     * or when FeedParam is null.
     */
    val awemeMap = mutableMapOf<String, Aweme>()

    fun reportStoryExit(key: String, isAutoExit: Boolean, feedParams: FeedParam?, durationMs: Long, refer: String?) {
        val aweme = awemeMap[key] ?: return
        // Auto exits and short views return early but keep the cached entry for a later exit.
        // durationMs is cut to whole seconds: with a threshold of 3, 2999 ms gives 2 and is
        // skipped, while 3000 ms is reported.
        if (isAutoExit || durationMs / 1000 < StoryTimeConfig.threshold.value.toInt()) {
            return
        }
        // Without FeedParam no event can be built, so the entry is discarded.
        val fp = feedParams ?: run {
            awemeMap.remove(key)
            return
        }

        val builder = StoryEventBuilder().apply {
            setAweme(aweme)
            eventDesc = fp.eventType
            enterFromKey = fp.enterMethodValue
            prePageKey = fp.previousPage
            curPageKey = "story"
            setAuthorInfo(aweme)
            aweme.addBatchParams(this)
            aweme.addIsNote(this)
            aweme.addHasGif(this)

            // Quick emoji counts as off when the story service, its helper or the result is
            // missing.
            val emojiEnabled = pluggableSpi(IStoryService::class.java)
                ?.getQuickEmojiHelper()
                ?.isQuickEmojiEnabled(
                    aweme,
                    StoryServiceProvider.instance.getStoryCameraHelper().isStoryFullScreen(pageInfo.fragment),
                    false,
                    pageInfo.fragment?.findHost()?.componentEnabled() ?: false
                ) ?: false
            addQuickEmojiParam(emojiEnabled)
            putParam("enter_position", fp.getEnterPosition(), EventConstants.DEFAULT_OPTION)
            putParam("aweme_id", aweme.aid ?: "", EventConstants.DEFAULT_OPTION)
            // pic_cnt is 0 when the aweme has no photo image list; pic_location is always 1.
            putInt(aweme.photoModeImageInfo?.imageList?.size ?: 0, "pic_cnt")
            putInt(1, "pic_location")
            putInt(aweme.author?.fansCount ?: 0, "fans")
            putString("story_enter_method", refer ?: "")
            putParam("story_enter_first_feed_method", fp.storyEnterFirstFeedMethod, EventConstants.DEFAULT_OPTION)
            // Page counters are read from StoryPageInfo at the moment of exit.
            putInt(pageInfo.startNum, "story_start_num")
            putParam("story_collection_id", StoryFeedHelper.getStoryCacheKey(aweme), EventConstants.DEFAULT_OPTION)
            putInt(pageInfo.itemCount, "item_cnt")
            putInt(pageInfo.currentNum, "story_current_num")
            putInt(if (StoryFeedHelper.isType46Aweme(aweme)) 1 else 0, "is_note")
            StoryPageInfo.addRevealParams(this, aweme, fp)
        }
        builder.send()
        // Removed only after sending, so the same key reports nothing more until it is put back.
        awemeMap.remove(key)
    }

}
