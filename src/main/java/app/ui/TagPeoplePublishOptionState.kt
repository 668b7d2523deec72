/*
 * Option-cell state for the tag-people row. Only the title, icon and tagged and highlight fields
 * vary per instance. Every other OptionCellModel property is fixed, giving a visible, enabled cell
 * with no label, badge, left icon or toggle.
 */
package app.ui

import android.graphics.drawable.Drawable
import android.view.View
import com.ss.android.ugc.aweme.friends.model.MutualStruct

data class TagPeoplePublishOptionState(val titleRes: Int,
                                       override val iconRes: Int,
                                       val taggedViewVisible: Int,
                                       val taggedViewData: MutualStruct?,
                                       val tagHighlightViewVisible: Int,
                                       val tagHighlightViewAnimationEvent: ConsumeOnce<Unit>?) :
    OptionCellModel {
    override val label: CharSequence?
        get() = null
    override val visibility: Int
        get() = View.VISIBLE
    override val badgeInfo: CollabTip?
        get() = null
    override val showAlertBadge: Boolean
        get() = false
    /**
     * Built from titleRes in each constructor call, so a copy with a new titleRes gets a matching
     * title state.
     */
    override val titleViewState: CollabTip? = CollabBadgeInfo(titleRes)
    override val leftIcon: Drawable?
        get() = null
    override val isEnabled: Boolean
        get() = true
    /**
     * Int.MAX_VALUE leaves the number of lines effectively unbounded.
     */
    override val maxLines: Int
        get() = Int.MAX_VALUE
    override val toggleState: Boolean?
        get() = null

}
