/*
 * Presents one story collection as a skylight cell. Rows match on the collection's aid, while
 * contents compare avatar, request id and, when reordering is enabled, rerank sequence.
 * getChangePayload reports each of these three differences as a separate flag, so the list can
 * rebind only what changed. cellType is "create" when the author is the current account, otherwise
 * "story".
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.profile.model.User

class StorySkylightItem(
    val isSelfStory: Boolean,
    override val storyCollection: Aweme,
) : StoryItem, RankedUserItem, FeedPanelAbilityMarker, SkylightRankable {
    /**
     * Mutable. A new sequence counts as changed content only while reordering is enabled.
     */
    override var reRankSequence: Int = 0
    override var reRankType: Int? = 1
    override val isSingleUser: Boolean = true
    override val cellType: String
        get() = if (user?.uid == AccountServiceLocator.getAccountService().curUserId)
            "create" else "story"
    override val uid get() = getUid()
    override val user: User?
        get() = storyCollection.author
    override val hasUnreadStory: Boolean
        get() = hasUnread()

    /**
     * Falls back to -1 if hashing the collection throws.
     */
    override fun hashCode() = try {
        storyCollection.hashCode()
    } catch (e: Throwable) {
        -1
    }

    override val isUnfollow get() = isUnfollowed()

    override fun setRankState(rankState: Int) {
        // do nothing
    }

    /**
     * Avatars match only when the thumb uri and the AuthorChecker avatar choice are equal, with
     * null on both sides counting as equal. The collections must also be equal and share the same
     * accurateRecType.
     */
    fun hasSameAvatar(b: StorySkylightItem): Boolean {
        val uriA = storyCollection.author?.avatarThumb?.uri
        val uriB = b.storyCollection.author?.avatarThumb?.uri
        if (uriA != uriB) {
            return false
        }
        val avatarChoiceA =
            storyCollection.author?.let { AuthorChecker.getAvatarMetaInfo(it)?.avatarChoice }
        val avatarChoiceB =
            b.storyCollection.author?.let { AuthorChecker.getAvatarMetaInfo(it)?.avatarChoice }
        if (avatarChoiceA != avatarChoiceB) {
            return false
        }
        // Even with identical avatars, a different collection returns false, so a changed
        // collection shows up through the avatar flag.
        if (storyCollection == b.storyCollection) {
            return storyCollection.author?.accurateRecType == b.storyCollection.author?.accurateRecType
        } else {
            return false
        }
    }

    fun hasSameRequestId(b: StorySkylightItem): Boolean {
        return storyCollection.requestId == b.storyCollection.requestId
    }

    override fun areContentsTheSame(seu: DiffItem2): Boolean {
        if (seu !is StorySkylightItem) {
            return false
        }
        if (!hasSameAvatar(seu)) {
            return false
        }
        if (!hasSameRequestId(seu)) {
            return false
        }
        // With reordering on, sequence 2 against 3 marks the contents as changed, so a moved row
        // is rebound.
        if (ReorderFlags.config.enableReorder && this.reRankSequence != seu.reRankSequence) {
            return false
        }
        return true
    }

    override fun areItemTheSame(seu: DiffItem2): Boolean {
        if (seu !is StorySkylightItem) {
            return false
        }
        return seu.storyCollection.aid == storyCollection.aid
    }

    /**
     * Delegates to content comparison, while hashCode hashes only the collection.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is DiffItem2) {
            return false
        }

        return areContentsTheSame(other)
    }

    override fun getChangePayload(seu: DiffItem2): Any? {
        if (seu !is StorySkylightItem) {
            return null
        }
        // Example: same collection and avatar with a new request id and reordering off gives
        // SkylightPayload(true, false, false).
        return SkylightPayload(
            !hasSameRequestId(seu),
            !hasSameAvatar(seu),
            ReorderFlags.config.enableReorder && this.reRankSequence != seu.reRankSequence,
        )
    }

    override fun toString(): String {
        return "StorySkylightItem(" +
                "isSelfStory=$isSelfStory, " +
                "storyCollection=$storyCollection, " +
                "reRankSequence=$reRankSequence, " +
                "reRankType=$reRankType)"
    }
}
