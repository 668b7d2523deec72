/*
 * Wraps a server message as a non-editable markdown answer that also serves as video generation
 * content. Text, hints and sugInfo are read once at construction, while serverTime, uuid and
 * mixFeed are read on every access. Contents count as equal only when itemId, text and the feed's
 * interactionStatus, videoGenCard and status all match.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoMixFeed
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoPlaceholderSource
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoSug

internal data class TakoAnswerTextItem(override val message: ServerMessage2) : BaseChatItem(message),
    DiffItem2,
    MarkdownModel,
    SugProvider,
    VideoGenContent {

    override val text: String? = takoFeed?.text
    override val hint: String? = takoFeed?.hint
    override val hintInText: String? = takoFeed?.hintInText
    override val sugInfo: ServerSug2 = takoFeed?.sug
        ?.let {
            ServerSug2(sug = it, messageData = message.messageData)
        }
        ?: ServerSug2(sug = TakoSug())
    override val isEditable: Boolean get() = false
    override val serverTime: Long get() = message.messageData.serverTime
    override val uuid: String get() = message.messageData.uuid
    override val mixFeed: TakoMixFeed? get() = takoFeed
    override val placeholderSources: Map<String, TakoPlaceholderSource>? get() = null

    override fun areContentsTheSame(other: DiffItem2): Boolean {
        return if (other is TakoAnswerTextItem) {
            // A change in the video card or status alone, with the text unchanged, still marks the
            // item as changed.
            areItemTheSame(other)
                    && text == other.text
                    && takoFeed?.interactionStatus == other.takoFeed?.interactionStatus
                    && takoFeed?.videoGenCard == other.takoFeed?.videoGenCard
                    && takoFeed?.status == other.takoFeed?.status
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
