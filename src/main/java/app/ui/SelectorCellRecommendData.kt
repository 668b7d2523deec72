/*
 * Carries a search row's recommend data: the matched-friend struct, follower text, and the user
 * used for reason lookup.
 */
package app.ui

import com.ss.android.ugc.aweme.profile.model.MatchedFriendStruct
import com.ss.android.ugc.aweme.profile.model.User

data class SelectorCellRecommendData(
    val matchFriend: MatchedFriendStruct? = null,
    val followerText: String? = null,
    val userToGetRecommendReason: User? = null
)
