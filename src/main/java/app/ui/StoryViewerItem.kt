/*
 * Wraps a story interaction user as a diffable list item: items match by their users' uid and have
 * the same contents when their interaction users are equal.
 */
package app.ui

import com.ss.android.ugc.aweme.story.model.StoryInteractionUser

data class StoryViewerItem(
    val storyInteractionUser: StoryInteractionUser,
    val hostIsStory: Boolean,
    val hostIsRevealStory: Boolean,
    val isFriendsSimpleDetail: Boolean
) : FeatureExtension {
    override fun areContentsTheSame(other: DiffItem2): Boolean {
        return if (other is StoryViewerItem) {
            // Goes through the overridden equals, so only storyInteractionUser is compared and the
            // three flags are ignored.
            other == this
        } else {
            false
        }
    }

    override fun areItemTheSame(other: DiffItem2): Boolean {
        return if (other is StoryViewerItem) {
            // Two items whose users or uids are both null also count as the same item.
            other.storyInteractionUser.user?.uid == this.storyInteractionUser.user?.uid
        } else {
            false
        }
    }

    override fun equals(other: Any?): Boolean {
        return if (other is StoryViewerItem) this.storyInteractionUser == other.storyInteractionUser else false
    }

    override fun getChangePayload(other: DiffItem2): Any? {
        return null
    }

    override fun hashCode(): Int {
        val uid = storyInteractionUser?.user?.uid
        // Hashes by uid when present, otherwise uses the identity hash from super.
        return if (uid != null) storyInteractionUser?.user?.uid.hashCode() else super.hashCode()
    }
}
