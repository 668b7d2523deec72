/*
 * Skylight row item wrapping a story collection Aweme. Identity and equality treat every instance
 * of this class as the same item. Content comparison also requires equal collections.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

data class StoryGuideCardSkylightItem(
    override val storyCollection: Aweme,
) : DiffItem2, StoryItem {
    override fun hasUnreadStory(): Boolean = StoryUnreadHelper.hasUnread(this)

    override fun areContentsTheSame(seu: DiffItem2): Boolean {
        if (seu !is StoryGuideCardSkylightItem) return false

        // The second type check repeats the guard above, so equality of storyCollection is what
        // decides.
        return seu is StoryGuideCardSkylightItem && storyCollection == seu.storyCollection
    }

    override fun areItemTheSame(seu: DiffItem2): Boolean {
        return seu is StoryGuideCardSkylightItem
    }

    // 与 areItemTheSame 一致：同类型即视为相等
    override fun equals(other: Any?): Boolean {
        if (other !is DiffItem2) return false

        return other is StoryGuideCardSkylightItem
    }

    override fun getChangePayload(seu: DiffItem2): Any? {
        return null
    }
}
