/*
 * Wraps a story collection as a diff item. Every StoryCollectionItem counts as the same row, and
 * contents compare the wrapped Aweme.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

class StoryCollectionItem(
    override val storyCollection: Aweme,
    val key: String,
) : DiffItem2, StoryItem {
    override val hasUnreadStory: Boolean
        get() = hasUnread()
    override fun hashCode() = storyCollection.hashCode()

    override fun areContentsTheSame(seu: DiffItem2): Boolean {
        if (seu !is StoryCollectionItem) return false
        return storyCollection == seu.storyCollection
    }

    override fun areItemTheSame(seu: DiffItem2): Boolean {
        return seu is StoryCollectionItem
    }

    /**
     * Returns true for any other StoryCollectionItem whatever its collection or key, while
     * hashCode still hashes storyCollection.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is DiffItem2) {
            return false
        }

        return other is StoryCollectionItem
    }

    override fun getChangePayload(seu: DiffItem2): Any? {
        return null
    }
}
