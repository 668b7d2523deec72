/*
 * Refreshes an icon slot's visibility when a room event arrives for the watched room with a true
 * flag and the current Room passes PinCardPermission.
 */
package app.ui

import androidx.lifecycle.LifecycleOwner
import com.bytedance.android.live.slot.IIconSlot
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal

class RoomSlotVisibilityObserver(
    private val owner: LifecycleOwner,
    private val viewModel: IIconSlot.SlotViewModel,
    private val roomId: Long?,
) : (Pair<Long, Boolean>) -> Unit {
    override fun invoke(event: Pair<Long, Boolean>) {
        // With a null roomId the non-null event id never matches, so nothing refreshes.
        if (event.first == roomId && event.second && PinCardPermission.isAllowed(DataChannelGlobal.instance.get(RoomKey::class.java) as Room?)) {
            viewModel.refreshVisibility(owner)
        }
    }
}
