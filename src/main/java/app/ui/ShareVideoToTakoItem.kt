/*
 * Wraps a server message as a chat list item that shows shared videos, and gives a list differ the
 * identity and content checks it needs to match and refresh rows. The video list is resolved from
 * the message's feed holder. The click handler maps a tapped view back to a position in that list.
 * The poster rectangle is rebuilt from the layout direction each time it is read. Equality,
 * hashing and toString all rest on the message alone.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.tako.ccl.model.api.Message
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoVideoItem

class ShareVideoToTakoItem(
        val message: ServerMessage
) : TakoMessageItem(message), DiffItem, HintableItem {

    override val msg: Message? = null
    override val title: String? = null
    override val isHighlighted: Boolean = false
    override val badge: TakoPlaceholderSourceLocateInfo? = null
    override val iconRes: Int? = null
    override val isSelectable: Boolean = true
    /**
     * Resolved once at construction. It stays null when the feed holder yields no mix feed, and
     * then the click handler never opens anything.
     */
    override val videoList: List<TakoVideoItem>? = message.feedHolder.resolveMixFeed()?.videoList
    override val text: String? = mixFeed?.text
    var offsetX = 0f
    var offsetY = 0f

    /**
     * Finds the first video whose videoId equals the view's item identity. For example, a match on
     * the third entry opens the list at index 2, while no match gives -1 and nothing opens.
     */
    override val onClick: ((view: View, swc: SearchTreeEntry) -> Unit)? = { view, swc ->
        val index = videoList?.indexOfFirst { it.videoId == view.itemIdentity } ?: -1
        if (index != -1 && videoList != null) {
            openVideoList(swc, view, videoList, index)
        }
    }

    // Start and end margins are swapped for right-to-left layouts
    override val posterRect: AnswerItemAction
        get() {
            val start = if (RtlUtils.isRtl()) MarginConstants.marginLarge else MarginConstants.marginSmall
            val end = if (RtlUtils.isRtl()) MarginConstants.marginSmall else MarginConstants.marginLarge
            // The first two values always take the large margin, so only the last two change with
            // direction.
            return AnswerItemAction(
                    MarginConstants.marginLarge.toFloat(),
                    MarginConstants.marginLarge.toFloat(),
                    start.toFloat(),
                    end.toFloat()
            )
        }

    override fun getChangePayload(seu: DiffItem): Any? {
        // No change payload is offered for any pair of items.
        return null
    }

    override fun areItemTheSame(seu: DiffItem): Boolean {
        // A TakoSendTextItem is matched by itemKey. Any other item falls back to equals, which
        // compares only the message.
        return if (seu is TakoSendTextItem) {
            itemKey == seu.itemKey
        } else {
            seu == this
        }
    }

    override fun areContentsTheSame(seu: DiffItem): Boolean {
        return if (seu is ShareVideoToTakoItem) {
            // Contents count as equal only when identity, text and sortIndex all match, so a
            // change in the video list alone is not detected here.
            areItemTheSame(seu) && seu.text == text && sortIndex == seu.sortIndex
        } else {
            seu == this
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShareVideoToTakoItem) return false
        if (message != other.message) return false
        return true
    }

    override fun hashCode(): Int {
        return message.hashCode()
    }

    override fun toString(): String {
        return "ShareVideoToTakoItem(message=$message)"
    }

}
