/*
 * Holds the videos filling one placeholder, along with a title, a base index and the placeholder's
 * source. The badge is read from that source. The icon value is computed on each read as baseIndex
 * plus TakoMarkdownStyles.lineHeight. Tapping opens the list at the tapped video.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.tako.ccl.model.api.Message
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoPlaceholderSource
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoVideoItem

class TakoPlaceholderVideoItem(
        override val videoList: List<TakoVideoItem>, override val title: String,
        val baseIndex: Int, val placeholderSource: TakoPlaceholderSource
) : HintableItem, LiveMessageMarker {

    override val posterRect: AnswerItemAction? = null
    override val isSelectable = true
    override val isHighlighted: Boolean = false
    override val msg: Message? = null

    override val badge: TakoPlaceholderSourceLocateInfo?
        get() = placeholderSource.sourceLocateInfo

    override val iconRes: Int?
        get() = baseIndex + TakoMarkdownStyles.lineHeight

    override val onClick: ((view: View, swc: SearchTreeEntry) -> Unit)?
        get() = { view, swc ->
            val index = videoList.indexOfFirst { view.itemIdentity == it.videoId }
            if (index != -1) {
                openVideoList(swc, view, videoList, index)
            }
        }
}
