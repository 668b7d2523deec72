/*
 * Wraps a server message as a non-editable markdown item that exposes the feed's text and hints
 * and has no placeholder sources. Only another TakoUserLandingStoryItem with the same itemId
 * counts as the same item, and it stays unchanged while the text matches.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoPlaceholderSource

internal data class TakoUserLandingStoryItem(override val message: ServerMessage2) : BaseChatItem(message),
    DiffItem2,
    MarkdownModel {

    override val text: String? = takoFeed?.text
    override val hint: String? = takoFeed?.hint
    override val hintInText: String? = takoFeed?.hintInText
    override val isEditable: Boolean get() = false
    override val placeholderSources: Map<String, TakoPlaceholderSource>? get() = null

    override fun areContentsTheSame(other: DiffItem2): Boolean {
        return if (other is TakoUserLandingStoryItem) {
            areItemTheSame(other) && text == other.text
        } else {
            // Types that do not match fall back to data-class equals, which compares only the
            // message constructor property.
            other == this
        }
    }

    override fun areItemTheSame(other: DiffItem2): Boolean {
        return if (other is TakoUserLandingStoryItem) {
            itemId == other.itemId
        } else {
            other == this
        }
    }

    override fun getChangePayload(other: DiffItem2): Any? {
        return null
    }

}
