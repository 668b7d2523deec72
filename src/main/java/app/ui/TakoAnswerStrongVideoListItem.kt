/*
 * Wraps a server message as a chat item whose text, hints and video list are read from its mix
 * feed, and whose click opens the tapped video inside that list. Rows are matched by itemKey
 * against any BaseChatItem. Equality and hashing depend only on the message.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.tako.ccl.model.api.Message
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoPlaceholderSource
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoVideoItem

class TakoAnswerStrongVideoListItem(
        val message: ServerMessage
) : BaseChatItem(message), DiffItem, TextMessageData, HintableItem {

    override val msg: Message? = null
    override val title: String? = null
    override val isHighlighted: Boolean = false
    override val posterRect: AnswerItemAction? = null
    override val iconRes: Int? = null
    override val badge: TakoPlaceholderSourceLocateInfo? = null
    override val isSelectable: Boolean = true
    override val isExpandable: Boolean = false
    override val placeholderSources: Map<String, TakoPlaceholderSource>? = null

    override val text: String? = mixFeed?.text
    override val hint: String? = mixFeed?.hint
    override val hintInText: String? = mixFeed?.hintInText
    /**
     * All four feed values are captured once at construction, and each is null when mixFeed is
     * null.
     */
    override val videoList: List<TakoVideoItem>? = mixFeed?.videoList

    /**
     * Uses the first video whose videoId equals the view's item identity; if there is no list or
     * no match, nothing opens.
     */
    override val onClick: ((view: View, swc: SearchTreeEntry) -> Unit)? = { view, swc ->
        val index = videoList?.indexOfFirst { it.videoId == view.itemIdentity } ?: -1
        if (index != -1 && videoList != null) {
            openVideoList(swc, view, videoList, index)
        }
    }

    override fun getChangePayload(seu: DiffItem): Any? {
        return null
    }

    override fun areItemTheSame(seu: DiffItem): Boolean {
        return if (seu is BaseChatItem) {
            itemKey == seu.itemKey
        } else {
            seu == this
        }
    }

    override fun areContentsTheSame(seu: DiffItem): Boolean {
        // The field-by-field check runs only when the other item is a TakoAnswerVideoListItem. For
        // any other item, including another TakoAnswerStrongVideoListItem, the result comes from
        // equals on the message.
        return if (seu is TakoAnswerVideoListItem) {
            areItemTheSame(seu) && seu.text == text && videoList == seu.videoList
        } else {
            seu == this
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TakoAnswerStrongVideoListItem) return false
        if (message != other.message) return false
        return true
    }

    override fun hashCode(): Int {
        return message.hashCode()
    }

    override fun toString(): String {
        return "TakoAnswerStrongVideoListItem(message=$message)"
    }

}
