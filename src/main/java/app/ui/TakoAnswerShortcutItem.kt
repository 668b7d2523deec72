/*
 * Wraps a server message as a non-editable markdown item that can also offer the feed's images.
 * hasImages follows shortcutEnabled, so images are reported only when the feed's client extension
 * sets the shortcut flag, even if the images list is filled. Contents count as equal when itemId,
 * text and that flag all match.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.ccl.model.api.BaseImage
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoPlaceholderSource

internal data class TakoAnswerShortcutItem(override val message: ServerMessage2) : BaseChatItem(message),
    DiffItem2,
    MarkdownModel,
    ImageSource3 {

    override val text: String? = takoFeed?.text
    override val hint: String? = takoFeed?.hint
    override val hintInText: String? = takoFeed?.hintInText
    override val isEditable: Boolean get() = false
    override val placeholderSources: Map<String, TakoPlaceholderSource>? get() = null
    override val hasImages: Boolean get() = shortcutEnabled
    override val images: List<BaseImage>? = takoFeed?.images
    /**
     * This is false when the feed, its clientExt or the flag is null, because only an exact true
     * passes.
     */
    val shortcutEnabled: Boolean =
        takoFeed?.clientExt?.shortcutInteractionEanble == true

    override fun areContentsTheSame(other: DiffItem2): Boolean {
        return if (other is TakoAnswerShortcutItem) {
            areItemTheSame(other) && text == other.text && shortcutEnabled == other.shortcutEnabled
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
