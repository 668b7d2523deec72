/*
 * Shared identity check for immersive story feed items, used by their areItemTheSame.
 */
package app.ui

import com.ss.android.ugc.aweme.story.feed.immersive.component.StoryImmersiveFeedItem

object StoryFeedItemUtil {
    /**
     * 此方法为 [StoryImmersiveFeedItem.areItemTheSame] 的实现
     */
    fun isSameStoryItem(
        item: StoryImmersiveFeedItem,
        seu: DiffItem2,
    ): Boolean {
        if (seu !is StoryImmersiveFeedItem) {
            return false
        }

        // Identity is the story owner's uid only, so two collections from the same owner count as
        // one item.
        val thisUid = StoryFeedHelper.getStoryOwnerUid(item.storyCollection)
        val thatUid = StoryFeedHelper.getStoryOwnerUid(seu.storyCollection)
        return thisUid == thatUid
    }
}
