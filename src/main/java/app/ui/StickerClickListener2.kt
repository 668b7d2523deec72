/*
 * Starts RankStickerSettings.showSwitchDialog from a click, passing the dialog's context and data
 * channel plus a callback built from the dialog and view model.
 */
package app.ui

import android.view.View
import com.bytedance.android.live.rank.impl.sticker.dialog.TabRankStickerDialog
import com.bytedance.android.livesdk.rank.api.RankTypeV2
import kotlin.jvm.internal.AwS393S0200000_34

class StickerClickListener2(
    val viewModel: RankStickerCallbacks,
    val dialog: TabRankStickerDialog,
    val rankType: RankTypeV2
) : DebouncedClickListener(300L) {

    override fun onDebouncedClick(click: View?) {
        // Nothing happens while isEnabledState is true.
        if (click == null || viewModel.isEnabledState) return
        val dialog = dialog
        RankStickerSettings.showSwitchDialog(
            dialog.context,
            dialog.dataChannel,
            rankType,
            viewModel,
            AwS393S0200000_34(dialog, viewModel, 25)
        )
    }
}
