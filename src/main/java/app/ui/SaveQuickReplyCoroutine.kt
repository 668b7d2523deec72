/*
 * Builds a quick reply from the edited text and saves it through the fragment's view model. It
 * then launches a coroutine on the fragment's lifecycle scope, using the IO dispatcher, to handle
 * the response.
 */
package app.ui

import androidx.lifecycle.lifecycleScope
import com.ss.android.ugc.aweme.im.b2c.replies.data.IMQuickReplyManagePageConfig
import com.ss.android.ugc.aweme.im.b2c.replies.model.IMQuickReply
import com.ss.android.ugc.aweme.im.b2c.replies.model.IMQuickReplyContent
import com.ss.android.ugc.aweme.im.b2c.replies.model.IMQuickReplyText
import com.ss.android.ugc.aweme.im.b2c.replies.ui.IMQuickReplyManageFragment

// Saves the edited quick reply, then hands the response to the fragment on its lifecycle scope.
suspend fun saveQuickReplyCoroutine(
    text: String,
    quickReply: IMQuickReply?,
    fragment: IMQuickReplyManageFragment,
    config: IMQuickReplyManagePageConfig
) {
    TraceLogger.begin("IMQuickReplyManageFragment@b31d.handleSaveQuickReply$1$1")
    val textContent = IMQuickReplyContent(IMQuickReplyText(text))
    // Editing an existing reply keeps its id, type and default flag and changes only the text
    // content.
    val reply = if (quickReply != null) {
        IMQuickReply(
            id = quickReply.id,
            type = quickReply.type,
            content = textContent,
            default = quickReply.default
        )
    } else {
        // A new reply has an empty id, type 1 and default set to false.
        IMQuickReply(
            id = "",
            type = 1,
            content = textContent,
            default = false
        )
    }
    // saveReply is awaited here, so the launch below happens only after the save returns.
    val response = fragment.quickReplyPanelVM.saveReply(config.uid, reply)
    // The handler is tied to the fragment's lifecycle scope, so it is cancelled along with the
    // fragment's lifecycle.
    fragment.lifecycleScope.launch(IoDispatcher.dispatcher) {
        fragment.quickReplyResultCoroutine(response)
    }
    TraceLogger.end("IMQuickReplyManageFragment@b31d.handleSaveQuickReply$1$1")
    return
}
