/*
 * Reports how long a search comment was displayed when it is clicked, using the
 * SearchDetailCommentState passed in. A report happens only if a display start time is recorded.
 * The stay time is computed once. startShowTime is then reset to 0 through the view model. A
 * duration event and a close-comment event are sent afterwards, sharing that stay time and the
 * same search id and session id.
 */
package app.ui

import androidx.fragment.app.Fragment
import com.ss.android.ugc.aweme.comment.model.Comment
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.search.detail.comment.viewmodel.SearchDetailCommentVM

/**
 * An enterInflowTime of 0 means no entry time is known, so the configured inflow duration is
 * reported instead.
 */
class SearchCommentClickAction(
    val enterInflowTime: Long,
    val vm: SearchDetailCommentVM,
    val aweme: Aweme,
    val enterParams: VideoItemParams,
    val fragment: Fragment?
) : Function1<SearchDetailCommentState, Unit> {

    override fun invoke(p1: SearchDetailCommentState) {
        // A state without a comment sends nothing and leaves startShowTime as it is.
        val comment: Comment = p1.comment ?: return
        if (p1.startShowTime > 0) {
            // Example: enterInflowTime 5000 and startShowTime 2000 give "3000". The value is entry
            // minus start, so it turns negative if entry precedes start.
            val stayTime =
                if (enterInflowTime == 0L) {
                    // 没有进入时间时，使用配置的 duration
                    SearchCommentInflowConfig.getInflowDurationMillis().toString()
                } else {
                    (enterInflowTime - p1.startShowTime).toString()
                }
            // The reset runs before sending, so later states from the view model fail the
            // start-time check until a new start is recorded.
            vm.setState {
                copy(
                    startShowTime = 0
                )
            }

            // 评论停留事件
            CommentDurationEvent(comment, aweme)
                .addParam("search_comment_id", comment.cid.orEmpty())
                .addParam("enter_from", enterParams.mEventType.orEmpty())
                .addParam("search_id", if (fragment == null) "" else vm.searchContextAbility.value.contextState().currentValue().searchId.orEmpty())
                .addParam("duration", stayTime)
                .addParam("search_result_id", AwemeIdHelper.getAwemeId(aweme).orEmpty())
                .addParam("comment_level", if (comment.commentType == 1) "1" else "2")
                .addParam(
                    "end_to_end_search_session_id",
                    SearchServiceDelegate.getDelegate().sessionId().orEmpty(),
                )
                .send()

            // 收起评论
            CloseCommentEvent(
                comment,
                aweme
            )
                .addParam("search_comment_id", comment.cid.orEmpty())
                .addParam("enter_from", enterParams.mEventType.orEmpty())
                .addParam("enter_method", "click_comment_external_exposure")
                .addParam("search_id", if (fragment == null) "" else vm.searchContextAbility.value.contextState().currentValue().searchId.orEmpty())
                .addParam("duration", stayTime)
                .addParam(
                    "search_result_id",
                    if (enterParams.mEnterMethodValue.equals("click_comment_card"))
                        comment.cid.orEmpty()
                    else
                        AwemeIdHelper.getAwemeId(aweme).orEmpty(),
                )
                .addParam(
                    "end_to_end_search_session_id",
                    SearchServiceDelegate.getDelegate().sessionId().orEmpty()
                )
                .send()
        }
    }
}
