/*
 * Wraps a server message as a non-editable markdown chat reply whose text, hints and suggestion
 * come from the inherited takoFeed. It exposes replyUuid from the message data as its reply
 * message id. The diff methods match items by itemId and report a change when text, replyUuid or
 * the feed's interactionStatus differ.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoPlaceholderSource
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoSug

internal data class TakoAnswerChatReplyItem(override val message: ServerMessage2) : BaseChatItem(message),
    DiffItem2,
    MarkdownModel,
    SugProvider,
    ReplyMessageIdProvider {

    override val text: String? = takoFeed?.text
    override val hint: String? = takoFeed?.hint
    override val hintInText: String? = takoFeed?.hintInText
    /**
     * Never null: with no feed or no sug, it falls back to an empty TakoSug that carries no
     * message data.
     */
    override val sugInfo: ServerSug2 = takoFeed?.sug
        ?.let {
            ServerSug2(sug = it, messageData = message.messageData)
        }
        ?: ServerSug2(sug = TakoSug())
    override val isEditable: Boolean get() = false
    override val placeholderSources: Map<String, TakoPlaceholderSource>? get() = null
    val replyUuid: String = message.messageData.replyUuid

    override val replyMessageId: String
        get() = replyUuid

    override fun areContentsTheSame(other: DiffItem2): Boolean {
        return if (other is TakoAnswerChatReplyItem) {
            // Hint, hintInText and sugInfo are not compared, so a change in only those reports
            // unchanged contents.
            areItemTheSame(other) && text == other.text && replyUuid == other.replyUuid
                    && takoFeed?.interactionStatus == other.takoFeed?.interactionStatus
        } else {
            other == this
        }
    }

    override fun areItemTheSame(other: DiffItem2): Boolean {
        return if (other is BaseChatItem) {
            itemId == other.itemId
        } else {
            other == this
        }
    }

    override fun getChangePayload(other: DiffItem2): Any? {
        return null
    }
}
