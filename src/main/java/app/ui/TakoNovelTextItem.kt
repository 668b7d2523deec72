/*
 * Wraps a server message as a non-editable markdown item whose text and hints are read once from
 * the feed at construction. Any BaseChatItem with the same itemId is the same item, and contents
 * stay equal while the text matches.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoPlaceholderSource

/**
 * 小说 纯文本类型
 */
internal data class TakoNovelTextItem(override val message: ServerMessage2) : BaseChatItem(message),
    DiffItem2,
    MarkdownModel {

    override val text: String? = takoFeed?.text
    override val hint: String? = takoFeed?.hint
    override val hintInText: String? = takoFeed?.hintInText
    override val isEditable: Boolean get() = false
    override val placeholderSources: Map<String, TakoPlaceholderSource>? get() = null

    override fun areContentsTheSame(other: DiffItem2): Boolean {
        return if (other is TakoNovelTextItem) {
            areItemTheSame(other) && text == other.text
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

    /**
     * Returns no payload, so a text change carries no partial-update data.
     */
    override fun getChangePayload(other: DiffItem2): Any? {
        return null
    }
}
