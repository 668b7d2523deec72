package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.feed.model.story.isExpired

/**
 * Utility functions for story permission checks.
 */
object StoryPermissionUtils {

    /**
     * True when the allowStorySwitchToPost status is 0 and the story has expired.
     */
    @JvmStatic
    fun isStoryExpiredForPost(aweme: Aweme?): Boolean {
        // A null aweme or missing permission yields null, which is not 0, so the result is false.
        val allowSwitchToPost = aweme
            ?.interactPermission
            ?.allowStorySwitchToPost
            ?.status == 0

        if (!allowSwitchToPost) {
            return false
        }

        // Without a story nothing can expire, so false.
        val story = aweme?.story ?: return false
        return isExpired(story)
    }

    /**
     * For STORY_ENTRANCE_ARCHIVE, true only if the aweme ID matches; otherwise always true.
     */
    @JvmStatic
    fun isVisibleForAweme(params: VideoItemParams, awemeId: String?): Boolean {
        val from = params.baseFeedPageParams?.param?.from
        // A null from takes the else branch and returns true.
        return if (from == "STORY_ENTRANCE_ARCHIVE") {
            params.aweme.aid == awemeId
        } else true
    }
}
