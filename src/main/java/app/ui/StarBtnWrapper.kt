/*
 * Star and unstar batch button. On the STARRED filter tab it always offers unstar; elsewhere it
 * inspects the current selection on each read of buttonState, and getDisplayText chooses its label
 * from that state. Work and tracking go through BatchActionUtils, with this wrapper passed in.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.inbox.filter.FilterTabType
import com.ss.android.ugc.tiktok.lite.R

data class StarBtnWrapper(
    val curPageKey: ConversationPageKey,
    override val selectedListGetter: (() -> List<ChatSession>?)?
) : FilterBtnWrapper {
    override val pageContext: ChatPageContext
        get() = curPageKey

    override fun applyChange(
        onSuccess: (BatchActionType) -> Unit,
        onFailure: (BatchActionType) -> Unit,
    ) {
        BatchActionUtils.updateSelection(this, onSuccess, onFailure)
    }

    override val actionMobValue: String
        get() = BatchActionUtils.getActionMobValue(this)

    override val iconAttrRes: Int
        get() = R.attr.a0r

    override fun getDisplayText(context: Context): String {
        // Only UNSTAR_SELECTED gets this text; every other state shows the alternative string.
        return if (buttonState == BatchActionType.UNSTAR_SELECTED) {
            context.getString(R.string.qix)
        } else {
            context.getString(R.string.qgm)
        }
    }

    override fun isSelectable(): Boolean {
        return BatchActionUtils.isSelectable(this)
    }

    override fun onBind(position: Int, tabValue: String) {
        BatchActionUtils.reportBatchClick(this, tabValue, position)
    }

    override fun isActionable(): Boolean = true

    override val buttonState: BatchActionType
        get() {
            // The tab check comes first, so on the STARRED tab the selection is never read.
            if (curPageKey.filterTabType == FilterTabType.STARRED) {
                return BatchActionType.UNSTAR_SELECTED
            }
            // Unstar is offered only when the selection is non-empty and every ChatListItemVo in
            // it has showStarIcon true; for example, three items with one showing false yields
            // STAR_SELECTED.
            val selectedList = selectedListGetter?.invoke()
            // Items that are not ChatListItemVo do not affect the result
            return if (selectedList.isNullOrEmpty() || !selectedList.all {
                    (it as? ChatListItemVo)?.showStarIcon ?: true
                }) {
                BatchActionType.STAR_SELECTED
            } else {
                BatchActionType.UNSTAR_SELECTED
            }
        }

    override val enterFrom: String
        get() = BatchActionUtils.getEnterFrom(this)

    override val tag: String
        get() = "StarBtnWrapper"
}
