/*
 * Wraps a server message as a non-editable markdown item that shows only the feed's text and
 * hints. Items match by itemId, and equal text means equal contents.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoPlaceholderSource

internal data class TakoCarryActionIntroductionItem(override val message: ServerMessage2) : BaseChatItem(message),
    DiffItem2,
    MarkdownModel {

    override val text: String? = takoFeed?.text
    override val hint: String? = takoFeed?.hint
    override val hintInText: String? = takoFeed?.hintInText
    override val isEditable: Boolean get() = false
    override val placeholderSources: Map<String, TakoPlaceholderSource>? get() = null

    override fun areContentsTheSame(other: DiffItem2): Boolean {
        return if (other is TakoCarryActionIntroductionItem) {
            areItemTheSame(other) && text == other.text
        } else {
            other == this
        }
    }

    override fun areItemTheSame(other: DiffItem2): Boolean {
        // Only another TakoCarryActionIntroductionItem can match here by itemId. Any other type
        // falls back to data-class equals, which compares only message.
        return if (other is TakoCarryActionIntroductionItem) {
            itemId == other.itemId
        } else {
            other == this
        }
    }

    override fun getChangePayload(other: DiffItem2): Any? {
        return null
    }
}
