/*
 * Builds a chat row whose text comes from a string resource instead of the message content, while
 * hint and hintInText come from mixFeed. Rows match by itemKey and count as unchanged only when
 * text and interactionConfigs are also equal.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoPlaceholderSource
import com.ss.android.ugc.tiktok.lite.R

data class TakoDefaultAnswerItem(
    val message: ServerMessage2
) : BaseChatItem(message), DiffItem, TextMessageData {
    override val text: String = ViewLayoutUtils5.getString(R.string.jvh)
    override val placeholders: Map<String, TakoPlaceholderSource>?
        get() = null
    override val hint: String? = mixFeed?.hint
    override val hintInText: String? = mixFeed?.hintInText
    /**
     * Placeholders are never shown: the map getter always returns null and this flag always
     * returns false.
     */
    override val isPlaceholderVisible: Boolean
        get() = false

    override fun areItemTheSame(seu: DiffItem): Boolean {
        return if (seu is TakoDefaultAnswerItem) {
            itemKey == seu.itemKey
        } else {
            seu == this
        }
    }

    override fun areContentsTheSame(seu: DiffItem): Boolean {
        return if (seu is TakoDefaultAnswerItem) {
            areItemTheSame(seu) && text == seu.text && interactionConfigs == seu.interactionConfigs
        } else {
            seu == this
        }
    }

    override fun getChangePayload(seu: DiffItem): Any? {
        return null
    }
}
