/*
 * Immersive feed item for the upload guide card, pairing a story collection Aweme with its
 * StoryInsertCard. Diffing matches items by story owner uid and contents by collection equality.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.story.feed.immersive.component.StoryImmersiveFeedItem
import com.ss.android.ugc.aweme.story.inbox.StoryInsertCard

/**
 * 引导卡片专用的 StoryImmersiveFeedItem
 * 仅使用 aweme 和 cardInfo 两个字段
 */
data class StoryGuideUploadCardItem(
    override val storyCollection: Aweme,
    val cardInfo: StoryInsertCard,
) : StoryImmersiveFeedItem {
    override fun hasUnreadStory(): Boolean = StoryUnreadHelper.hasUnread(this)

    /**
     * socialItem is the same Aweme as storyCollection.
     */
    override val socialItem: Aweme get() = storyCollection

    override fun areContentsTheSame(seu: DiffItem2): Boolean {
        if (seu !is StoryImmersiveFeedItem) return false

        // cardInfo is not compared, so items with equal collections but different cards count as
        // the same content.
        return storyCollection == seu.storyCollection
    }

    override fun areItemTheSame(seu: DiffItem2): Boolean {
        return StoryFeedItemUtil.isSameStoryItem(this, seu)
    }

    override fun getChangePayload(seu: DiffItem2): Any? {
        return null
    }
}
