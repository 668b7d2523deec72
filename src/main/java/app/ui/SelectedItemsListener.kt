/*
 * Receives items for a selected slot, posts their handling to the panel with no delay, and resets
 * the panel's loading state.
 */
package app.ui

import kotlin.jvm.internal.AwS254S0300000_8

class SelectedItemsListener(

    private val panel: EditorProToolPanel,

    private val event: SelectedTrackSlotEvent
) : StringListCallback {

    override fun onItems(list: List<String>) {
        TuxSnackBarImpl.postDelayed(0L, AwS254S0300000_8(panel, event, list, 12))
        panel.loadingState.update(null)
    }
}
