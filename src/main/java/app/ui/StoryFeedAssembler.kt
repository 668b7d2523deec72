/*
 * Readies story awemes for the story feed. prepareStory fills gaps on a container aweme: an empty
 * aid, an author taken from the first story, a view status and hybrid labels. It then runs
 * copyAwemesWithMeta over the container's stories, so each entry is replaced by the aweme
 * service's transformed copy with author and request id stamped. Finally it records the current
 * index and story and marks the aweme packed. copyAwemesWithMeta writes the transformed awemes
 * back into the list it receives and also returns them in a new list.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.AwemeHybridLabelModel
import com.ss.android.ugc.aweme.feed.model.AwemeRelationRecommendModel
import com.ss.android.ugc.aweme.feed.model.HybridLabelTagType
import com.ss.android.ugc.aweme.feed.model.setStoryPacked
import com.ss.android.ugc.aweme.feed.model.story.UserStoryCurrentInfo
import com.ss.android.ugc.aweme.feed.model.story.currentIndex
import com.ss.android.ugc.aweme.feed.model.story.currentStory
import com.ss.android.ugc.aweme.friends.model.MutualStruct
import com.ss.android.ugc.aweme.profile.model.User

// Assemble copies of awemes with story metadata stamped.
object StoryFeedAssembler {

    // Replaces each aweme in place via the aweme service and stamps feed metadata on the results.
    fun copyAwemesWithMeta(
        awemes: List<Aweme>,
        algorithm: String? = null,
        author: User? = null,
        mutualRelation: MutualStruct? = null,
        relationInfo: AwemeRelationRecommendModel? = null,
        labels: List<AwemeHybridLabelModel>? = null
    ): List<Aweme> {
        val result = ArrayList<Aweme>(awemes.size).apply {
            for ((index, story) in awemes.withIndex()) {
                // The transformed aweme is written back at the same index of awemes through
                // ListProtector and then read from there into the result.
                ListProtector.set(awemes, index, AwemeServiceProxy.instance.transformAweme(story))
                add(ListProtector.get(awemes, index))
            }
        }

        result.forEach { storyAweme ->
            if (author != null) storyAweme.author = author
            if (algorithm != null) storyAweme.requestId = algorithm
            // userStory is cleared on every copy, so story entries do not carry a nested story of
            // their own.
            storyAweme.userStory = null
            if (mutualRelation != null) storyAweme.mutualRelation = mutualRelation
            if (relationInfo != null) storyAweme.relationRecommendInfo = relationInfo
            // Other label types are ignored. If several labels are FRIEND or FOLLOWING, the last
            // one wins, since each match replaces hybridLabels with a one-element list.
            labels?.forEach { label ->
                if (label.labelType == HybridLabelTagType.FRIEND.value || label.labelType == HybridLabelTagType.FOLLOWING.value) {
                    storyAweme.hybridLabels = listOf(label)
                }
            }
        }
        return result
    }

    // Prepare an aweme so it is consumable by the story feed.
    fun prepareStory(aweme: Aweme, algorithm: String?, isFromNetwork: Boolean) {
        // This is computed before anything is filled in. It needs a network source and a userStory
        // whose fakeAwemeShell and fakeSelfStoryCollection are both false, so a null userStory
        // yields false.
        val shouldUpdateStoryData = isFromNetwork && aweme.userStory?.fakeAwemeShell == false && aweme.userStory?.fakeSelfStoryCollection == false
        val isFakeReveal = aweme.aid == "reveal_story"

        if (aweme.aid == null) aweme.aid = ""

        if (aweme.author == null) {
            aweme.author = aweme.userStory?.stories?.firstOrNull()?.author
        }

        // The reveal placeholder gets a synthetic author that overrides any author found above.
        // Its stories are later stamped with no author.
        if (isFakeReveal) {
            aweme.author = User().apply { uid = "reveal_story" }
        }

        aweme.author?.let { author ->
            val storyStatus = if (aweme.userStory?.allViewed == true) {
                StoryViewStatus.ALL_VIEWED.status
            } else {
                StoryViewStatus.HAS_UNREAD.status
            }
            author.storyStatus = storyStatus
        }

        if (aweme.hybridLabels == null) {
            aweme.hybridLabels = aweme.userStory?.stories?.firstOrNull()?.hybridLabels
        }

        aweme.userStory?.let { userStory ->
            copyAwemesWithMeta(
                awemes = userStory.stories,
                algorithm = algorithm,
                author = if (isFakeReveal) null else aweme.author
            )

            // currentIndex() is preferred; when it returns null, the currentPosition field is
            // converted to Int.
            val currentIndex = userStory.currentIndex() ?: userStory.currentPosition.toInt()
            // With no stories the current story is null; otherwise, if currentStory() returns
            // null, the first story is used.
            val currentStoryAweme = userStory.stories.takeIf { it.isNotEmpty() }?.let { userStory.currentStory() ?: ListProtector.get(userStory.stories, 0) }
            userStory.currentInfo = UserStoryCurrentInfo(currentIndex, currentStoryAweme, 0)

            if (shouldUpdateStoryData) {
                userStory.originTotalCount = userStory.totalCount
            }

            userStory.fromRemote = isFromNetwork
        }

        algorithm?.let { aweme.requestId = it }

        aweme.setStoryPacked(true)
    }
}
