/*
 * Wraps a story collection Aweme as an immersive feed item for list diffing. Items are the same
 * when StoryFeedItemUtil finds matching story owner uids, and contents match when the collections
 * are equal.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.story.feed.immersive.component.StoryImmersiveFeedItem

class StoryCollectionFeedItem(
    override val storyCollection: Aweme,
) : StoryImmersiveFeedItem {
    override fun hasUnreadStory(): Boolean = StoryUnreadHelper.hasUnread(this)

    override val socialItem: Aweme get() = storyCollection

    override fun areContentsTheSame(seu: DiffItem2): Boolean {
        if (seu !is StoryImmersiveFeedItem) return false

        // Any StoryImmersiveFeedItem can match here, not only this class.
        return storyCollection == seu.storyCollection
    }

    override fun areItemTheSame(seu: DiffItem2): Boolean {
        return StoryFeedItemUtil.isSameStoryItem(this, seu)
    }

    override fun getChangePayload(seu: DiffItem2): Any? {
        return null
    }
}
