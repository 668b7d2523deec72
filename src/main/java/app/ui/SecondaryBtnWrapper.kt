/*
 * Secondary counterpart of the primary button. Its state comes only from curPageKey's filter tab:
 * SECONDARY_UNSPAM on the SPAM tab and SECONDARY_SELECTED otherwise. Work, selectability and
 * tracking are handed to BatchActionUtils along with this wrapper, which lets the helper tell it
 * apart by that state.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.inbox.filter.FilterTabType
import com.ss.android.ugc.tiktok.lite.R

data class SecondaryBtnWrapper(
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
        // The label uses the secondary text of the default EmptyStateType2 entry and does not vary
        // with the tab or with buttonState.
        val type = EmptyStateType2.defaultType
        return context.getString(type.secondaryTextRes)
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
            // The selection getter is never consulted, so an empty or null selection still gets
            // one of these two states.
            return if (curPageKey.filterTabType == FilterTabType.SPAM) BatchActionType.SECONDARY_UNSPAM else BatchActionType.SECONDARY_SELECTED
        }

    override val enterFrom: String
        get() = BatchActionUtils.getEnterFrom(this)

    override val tag: String
        get() = "SecondaryBtnWrapper"
}
