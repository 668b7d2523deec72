package app.ui

import Y.ActionBarFlowCollector
import com.ss.android.ugc.aweme.im.sticker.impl.panel.ui.adapter.powercells.StreakStickerPageCell

// Coroutine body from StreakStickerPageCell.onItemViewCreated
// Collects the state-holder flow with ActionBarFlowCollector case 81
suspend fun StreakStickerCollectCoroutine(cell: StreakStickerPageCell) {
    // Suspends while the flow runs; unlike the padding collector, failures propagate to the
    // caller.
    cell.stateHolder.collect(ActionBarFlowCollector(cell, 81))
}
