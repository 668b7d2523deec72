/*
 * Maps a skylight entry to an integer status code from who owns it, whether the viewer follows the
 * author and the cached story status.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.authorUid
import com.ss.android.ugc.aweme.profile.model.User

class SkylightStatusCalculator : SkylightActionService {
    override fun applyUserAction(user: User?, isFollowing: Boolean, itemUid: String?, myUserId: String?): Int {
        if (isFollowing) return 5
        if (StoryFeedHelper.isCurrentUser(itemUid)) return 7
        // A null itemUid matches a null myUserId here, giving 6 when the earlier checks pass.
        if (itemUid == myUserId) return 6

        val followed = UserUtils.isFollowed(user)
        // Cached story status 0, 1 and 2 give 0, 4 and 2 for a followed author, and 1, 5 and 3
        // otherwise. Any other status gives 0.
        return when (StoryCache.instance.getStoryStatus(ContentType.STORY, itemUid)) {
            0 ->
                if (followed) 0
                else 1
            1 ->
                if (followed) 4
                else 5
            2 ->
                if (followed) 2
                else 3
            else -> 0
        }
    }

    override fun resolveAwemeStatus(aweme: Aweme?, group: Int?, myUserId: String?): Int = when {
        // Group 2 returns 5 before any user check, as a following item does in applyUserAction.
        group != null && group == 2 -> {
            5
        }
        else -> {
            val itemUid = aweme?.authorUid
            if (StoryFeedHelper.isCurrentUser(itemUid)) 7
            else if (itemUid == myUserId) 6
            else {
                val followed = UserUtils.isFollowed(aweme?.author)
                when (StoryCache.instance.getStoryStatus(ContentType.STORY, itemUid)) {
                    0 ->
                        if (followed) 0
                        else 1
                    1 ->
                        if (followed) 4
                        else 5
                    2 ->
                        if (followed) 2
                        else 3
                    else -> 0
                }
            }
        }
    }
}
