/*
 * Holds one immutable UI state for a space feed, pairing an entry string with twelve nullable
 * ResultHolder slots that default to null. Since it is a data class, copy() derives changed states
 * and equals compares all thirteen properties.
 */
package app.ui

import com.bytedance.android.livesdk.chatroom.api.SpacePost
import webcast.api.sub.HomePageResponse
import webcast.api.sub.SpaceTip

/**
 * Same shape as PostListState, except that eventShowPollList wraps SpacePollListState, so the two
 * types cannot be swapped.
 */
data class SpaceFeedPostState(
    val enterFrom: String = "",
    val newPost: ResultHolder<SpacePost>? = null,
    val eventShowEditor: ResultHolder<SpacePost>? = null,
    val eventShowPollList: ResultHolder<SpacePollListState>? = null,
    val eventExitSpace: ResultHolder<Boolean>? = null,
    val eventFetchHomeSuc: ResultHolder<Boolean>? = null,
    val eventJoinSpace: ResultHolder<Boolean>? = null,
    val eventPostFromTip: ResultHolder<SpaceTip>? = null,
    val eventFeedPostChange: ResultHolder<Int>? = null,
    val eventHeaderHeight: ResultHolder<Int>? = null,
    val eventDeletePost: ResultHolder<Boolean>? = null,
    val eventNoDataFail: ResultHolder<Boolean>? = null,
    val homePageDataFetched: ResultHolder<HomePageResponse.ResponseData>? = null
) : ViewState2 {

    /**
     * The prefix is "FeedVMState(" rather than the class name, so the output cannot be told apart
     * from PostListState's.
     */
    override fun toString(): String =
        "FeedVMState(enterFrom=" + enterFrom + ", newPost=" + newPost + ", eventShowEditor=" + eventShowEditor +
            ", eventShowPollList=" + eventShowPollList + ", eventExitSpace=" + eventExitSpace +
            ", eventFetchHomeSuc=" + eventFetchHomeSuc + ", eventJoinSpace=" + eventJoinSpace +
            ", eventPostFromTip=" + eventPostFromTip + ", eventFeedPostChange=" + eventFeedPostChange +
            ", eventHeaderHeight=" + eventHeaderHeight + ", eventDeletePost=" + eventDeletePost +
            ", eventNoDataFail=" + eventNoDataFail + ", homePageDataFetched=" + homePageDataFetched + ")"
}
