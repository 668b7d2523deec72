/*
 * Sends one interaction-reach request for a conversation and turns the reply into a message card.
 * It builds an InlineMessageInfo from the optional stats snapshot and passes it to the status
 * service, along with the view model's share id and feed scene. A null reply ends the run through
 * onSendResponseSafe. Otherwise it marks the send state as sent, records actions on the
 * conversation, sends the card for the reach type, and gives the result to onSendResponse. Both
 * callbacks run on the main dispatcher.
 */
package app.ui

import com.ss.android.ugc.aweme.vibefeed.cache.VibeInteractRecord
import com.ss.android.ugc.aweme.vibefeed.feed.viewmodel.VibeFeedConsumeViewModel
import com.ss.android.ugc.aweme.vibefeed.model.InlineMessageInfo
import com.ss.android.ugc.aweme.vibefeed.model.VibeReachResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Coroutine body of VibeFeedConsumeViewModel.sendInteractReachMsg: asks the server for a reach
 * message, sends the matching card and reports the outcome on the main thread.
 */
class SendInteractReachMsgCoroutine(
    val viewModel: VibeFeedConsumeViewModel,
    val conversationId: String,
    val senderId: String,
    val receiverId: String,
    val reachType: ReachType,
    val statsSnapshot: VibeInteractRecord?,
    val params: Map<String, String>,
    val onSendResponseSafe: () -> Unit,
    val onSendResponse: (Boolean) -> Unit,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // If the holder's operator is some other type, the cast throws ClassCastException and no
        // request is sent.
        val vibeFeedStatusService = viewModel.statsOperatorHolder.value.operator as VibeFeedStatusService
        // A null snapshot yields counts of 0 and a false reminder flag.
        val inlineMessageInfo = InlineMessageInfo(
            statsSnapshot?.likedCnt ?: 0,
            statsSnapshot?.sendMsgCnt ?: 0,
            StringUtil.isTrue(statsSnapshot?.sendReminderToday),
        )
        val vibeReachResponse: VibeReachResponse? = vibeFeedStatusService.sendInteractReach(
            conversationId,
            viewModel.shareId,
            senderId,
            receiverId,
            reachType,
            inlineMessageInfo,
            viewModel.mutualFeedScene,
        )
        // A null reply leaves sendState.sent unchanged.
        if (vibeReachResponse == null) {
            withContext(Dispatchers.Main) { onSendResponseSafe() }
            return
        }
        viewModel.sendState.sent = true
        // Each branch's Boolean result from sending the card becomes the callback argument. Group
        // types use group templates. Both-like types also record SEND_CO_LIKE_CARD and send
        // coLikeContentPb instead of reminderContentPb, using an empty string when the content is
        // null.
        val formatFeedSummary = when (reachType) {
            ReachType.REACH_TYPE_INLINE_MSG_REMINDER_CARD -> {
                viewModel.conversation?.applyInteractActions(listOf(FeedCardType2.SEND_INLINE_MSG))
                viewModel.sendDynamicMessageCard("ci_share_feed_notice", vibeReachResponse.reminderContentPb ?: "", senderId, params)
            }
            ReachType.REACH_TYPE_GROUP_INLINE_MSG_REMINDER_CARD -> {
                viewModel.conversation?.applyInteractActions(listOf(FeedCardType2.SEND_INLINE_MSG))
                viewModel.sendDynamicMessageCard("ci_share_feed_group_notice", vibeReachResponse.reminderContentPb ?: "", senderId, params)
            }
            ReachType.REACH_TYPE_INLINE_MSG_BOTH_LIKE_CARD -> {
                viewModel.conversation?.applyInteractActions(listOf(FeedCardType2.SEND_INLINE_MSG, FeedCardType2.SEND_CO_LIKE_CARD))
                viewModel.sendDynamicMessageCard("ci_share_feed_summary", vibeReachResponse.coLikeContentPb ?: "", senderId, params)
            }
            ReachType.REACH_TYPE_GROUP_INLINE_MSG_BOTH_LIKE_CARD -> {
                viewModel.conversation?.applyInteractActions(listOf(FeedCardType2.SEND_INLINE_MSG, FeedCardType2.SEND_CO_LIKE_CARD))
                viewModel.sendDynamicMessageCard("ci_share_feed_group_summary", vibeReachResponse.coLikeContentPb ?: "", senderId, params)
            }
            else -> false
        }
        // Any other reach type sends no card and reports false, although sent is already true.
        withContext(Dispatchers.Main) { onSendResponse(formatFeedSummary) }
    }
}
