/*
 * Collects one Boolean from each other adapter slot that implements FlagQuerier, asking
 * isFlagEnabled with the presenter's slot id; the list passed in is filled in place and also
 * returned.
 */
package app.ui

import com.bytedance.android.live.slot.IIconSlot

import java.util.ArrayList

/*
 * Asks every other slot whether the given slot may be removed.
 */
class SlotDeleteCheckCoroutine(
    private val list: ArrayList<Boolean>,
    private val adapter: SlotsBottomSheetAdapter,
    private val presenter: SlotPresenter<IIconSlot, IIconSlot.SlotViewModel, SlotType>,
) {
    suspend fun run(): ArrayList<Boolean> {
        TraceSection.begin("SlotsBottomSheetAdapter@97d8.showDeleteAlert\$1\$1\$1")
        // Slots that are not FlagQuerier add nothing, so the list can stay empty.
        for (slot in adapter.slots) {
            val canDismissSlot = slot as? FlagQuerier ?: continue
            if (slot != presenter) {
                val activeState = canDismissSlot.isFlagEnabled(presenter.getSlotId())
                list.add(activeState)
            }
        }
        TraceSection.end("SlotsBottomSheetAdapter@97d8.showDeleteAlert\$1\$1\$1")
        return list
    }
}
