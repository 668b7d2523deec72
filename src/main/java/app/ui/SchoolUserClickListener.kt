/*
 * Handles a tap on a school-user cell. It preloads the user's profile, logs an ENTER_PROFILE
 * action, and then builds and starts a profile-open request. The request carries log params and a
 * ProfileEnterParams for recommendation data. The preload and the logging happen before the
 * profile start.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.profile.util.IUserProfilePreload
import com.ss.android.ugc.profile.business.ur.school.findschoolfriends.schoolusers.SchoolUserItemCell

class SchoolUserClickListener(
    private val user: User,
    private val isConnectionFilterSelected: Boolean,
    private val isInSearchPage: Boolean,
    private val schoolUserItem: SchoolUserItem,
    private val enterPage: EnterPage,
    private val position: Int,
    private val offset: Int,
    private val cell: SchoolUserItemCell,
    private val filterConnection: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        // The preload is skipped when no IUserProfilePreload implementation is returned.
        pluggableSpi(IUserProfilePreload::class.java)?.preload(user)
        // Follow and follower status are read from schoolUserItem.user rather than from user. The
        // logged position adds the offset: for example, position 2 with offset 3 logs 5.
        SchoolEventLogger.logUserAction(
            isConnectionFilterSelected,
            isInSearchPage == true,
            schoolUserItem.user.followStatus,
            schoolUserItem.user.followerStatus,
            enterPage,
            position + offset,
            ActionType11.ENTER_PROFILE
        )
        // Uses the cell's itemView context. enter_position comes from enterPage.paramValue and
        // is_filter_connection from filterConnection.
        val builder = EnterProfileWrapper(
            context = cell.itemView.context,
            "school_community_page",
            user.uid,
            user.secUid
        ).withLogParams(
            mapOfPairs(
                "enter_position" to enterPage.paramValue,
                "is_filter_connection" to filterConnection
            )
        )

        val recommendReason = user.recommendReason
        val followInfo = ProfileEnterParams.buildFollowInfo(user)
        val requestId = user.requestId
        // Only enterFrom, recommendReason, followInfo, requestId and enterMethod are filled in,
        // with enterMethod set to an empty string. The rest are positional null or false values,
        // so argument order must match the constructor exactly.
        val profileEnterParams = ProfileEnterParams(
            enterFrom = "school_community_page",
            null,
            null,
            recommendReason = recommendReason,
            followInfo = followInfo,
            null,
            null,
            null,
            requestId = requestId,
            null,
            enterMethod = "",
            null,
            null,
            null,
            null,
            null,
            false,
            null,
            null,
            null,
            null,
            false,
            null,
            false,
            null
        )

        // Here enter_method is "school_community_page", unlike the empty enterMethod inside
        // profileEnterParams.
        builder.withParams(
            mapOfPairs(
                "enter_from" to "school_community_page",
                "extra_previous_page" to "school_community_page",
                "enter_method" to "school_community_page",
                "recommend_enter_profile_params" to profileEnterParams
            )
        ).start(0, null)
    }
}
