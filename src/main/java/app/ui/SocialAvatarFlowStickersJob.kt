/*
 * Starts a trace and collects the cell's stickers flow into an ActionBarFlowCollector for the
 * cell.
 */
package app.ui

import Y.ActionBarFlowCollector
import com.ss.android.ugc.aweme.im.sticker.impl.panel.ui.adapter.powercells.SocialAvatarStickersPageCell

class SocialAvatarFlowStickersJob(
    private val cell: SocialAvatarStickersPageCell,
) {
    suspend fun run() {
        MethodTrace.begin("SocialAvatarStickersPageCell@14cc.onItemViewCreated$14")
        // Reading the lazy value creates the flow on first use; the cast fails if it is not a
        // ListFlow.
        val flow: ListFlow = cell.stickersFlowLazy.value as ListFlow
        flow.collect(
            ActionBarFlowCollector(cell, 77)
        )
    }
}
