/*
 * Holds the same kind of detail-screen state as CommentBuilder but with eleven OneShot slots. It
 * has no super-fan source flag, its editor and long-click events carry CommentItem4, and its
 * poll-list event carries PollOptionItem.
 */
package app.ui

import android.text.Editable
import com.bytedance.android.livesdk.chatroom.api.SpaceCommentItem
import com.bytedance.android.livesdk.chatroom.api.SpacePost

/**
 * All slots default to null and enterFrom defaults to an empty string. Data-class equality covers
 * all twelve properties, and the hand-written toString below reports them under the DetailVMState
 * name.
 */
data class SpaceStateBuilder(
    val enterFrom: String = "",
    val input: OneShot<Editable?>? = null,
    val onNewPost: OneShot<SpacePost?>? = null,
    val closeDetailPage: OneShot<Boolean?>? = null,
    val eventShowEditor: OneShot<CommentItem4?>? = null,
    val longClickComment: OneShot<CommentItem4?>? = null,
    val eventShowPollList: OneShot<PollOptionItem?>? = null,
    val eventHeaderHeight: OneShot<Int?>? = null,
    val eventNewComment: OneShot<SpaceCommentItem?>? = null,
    val eventDetailFetched: OneShot<Boolean?>? = null,
    val eventDeleteComment: OneShot<Boolean?>? = null,
    val eventNoDataFail: OneShot<Boolean?>? = null
) : ViewState {

    // Printed under the detail view model's state name
    override fun toString(): String =
        "DetailVMState(enterFrom=" + enterFrom + ", input=" + input + ", onNewPost=" + onNewPost +
            ", closeDetailPage=" + closeDetailPage + ", eventShowEditor=" + eventShowEditor +
            ", longClickComment=" + longClickComment + ", eventShowPollList=" + eventShowPollList +
            ", eventHeaderHeight=" + eventHeaderHeight + ", eventNewComment=" + eventNewComment +
            ", eventDetailFetched=" + eventDetailFetched + ", eventDeleteComment=" + eventDeleteComment +
            ", eventNoDataFail=" + eventNoDataFail + ")"
}
