/*
 * Sends a clicked bottom action to the listener stored with the first fragment action item whose
 * info equals it.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multiguestv3.main.common.switchspot.SwitchSpotBottomActionListDialogFragment

// <实现一个基于信息找到对应的listener并执行逻辑的分发器>
class SwitchSpotBottomActionDispatcher(
    private val fragment: SwitchSpotBottomActionListDialogFragment
) : MultiGuestTabDialogCallback {

    /**
     * Data class equality decides the match; nothing runs if no item matches or its listener is
     * null.
     */
    override fun onActionClick(item: SwitchSpotBottomActionInfo) {
        fragment.actionItems.find { it.switchSpotBottomActionInfo == item }?.listener?.onActionClick(
            item
        )
    }
}
