/*
 * Handles a tap on a spot in the switch-spot dialog. A spot whose extra marks switching as
 * disabled only refreshes the confirm button. Otherwise the spot becomes the fragment's selection
 * and the adapter's list is rebuilt, marking as selected every enabled entry whose spotRank equals
 * the selected one.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multiguestv3.main.common.switchspot.SwitchSpotDialogFragment

internal class SwitchSpotItemSelectListener(private val fragment: SwitchSpotDialogFragment) :
    OnSpotClickListener<SwitchSpotUserInfo> {
    override fun onSpotClick(item: SwitchSpotUserInfo) {
        if (isFalse(item.multiGuestExtra?.isSwitchSpotEnabled)) {
            fragment.updateConfirmButtonState()
            return
        }
        fragment.selectedSpot = item

        val oldList = fragment.adapter.value.items
        val newList = mutableListOf<Any?>()
        val selected = fragment.selectedSpot

        oldList.forEach {
            if (it is SelectableSwitchSpotUserInfo) {
                val origin = it.userInfo
                // Example: selecting a spot of rank 2 among enabled entries of ranks 1, 2 and 3
                // marks only the rank-2 entry; a disabled entry is never marked.
                val isSelected = isTrue(origin.multiGuestExtra?.isSwitchSpotEnabled) &&
                    selected?.multiGuestExtra != null &&
                    origin.multiGuestExtra?.spotRank == selected.multiGuestExtra?.spotRank
                newList += SelectableSwitchSpotUserInfo(origin, isSelected)
            } else if (it != null) {
                newList += it
            }
        }
        fragment.adapter.value.setItems(newList)
        fragment.updateConfirmButtonState()
    }
}
