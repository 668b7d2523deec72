/*
 * Runs once the IM user lookup finishes and, if it succeeded, tells the quick-reply emoji view
 * model that a quick reply was sent. The deferred result, the repost-tab send data and the view
 * model come in through the constructor, and invoke takes the scope doing the work. Trace markers
 * open and close around the step.
 */
package app.ui

import com.ss.android.ugc.aweme.im.sdk.chat.feature.reply.feature.feed.assem.DetailFeedDMViewModel
import com.ss.android.ugc.aweme.im.sdk.chat.feature.reply.feature.feed.assem.viewmodel.QuickReplyEmojiViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.isActive

class SendRepostTabMessageContinuation(
    private val imUserFetched: Deferred<Boolean>,
    private val sendMessageForProfileRepostTabData: SendMessageForProfileRepostTabData,
    private val viewModel: DetailFeedDMViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        TraceLogger.begin("DetailFeedDMViewModel@859b.sendMessageForProfilePageRepostTabAfterFetchIMUser\$1")
        val fetched = imUserFetched.await()
        // The notification is skipped when the fetch returned false or the scope is no longer
        // active.
        if (fetched && scope.isActive) {
            val data = sendMessageForProfileRepostTabData
            if (data.isReplyEnabled && data.msg.isQuickReply()) {
                (viewModel.quickReplyEmojiViewModelLazy.value as QuickReplyEmojiViewModel).onQuickReplySent(data.replyContent)
            }
        }
        TraceLogger.end("DetailFeedDMViewModel@859b.sendMessageForProfilePageRepostTabAfterFetchIMUser\$1")
    }
}
