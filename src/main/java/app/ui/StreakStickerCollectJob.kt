package app.ui

import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi
import com.ss.android.ugc.aweme.im.sticker.impl.panel.ui.adapter.powercells.StreakStickerPageCell

/**
 * Collects the streak sticker data flow for the given cell; the flow never completes.
 */
internal object StreakStickerCollectJob {
    suspend fun run(cell: StreakStickerPageCell) {
        logBlockEnter("StreakStickerPageCell@bffa.onItemViewCreated\$8\$1")
        // Every value is ignored; this call ends only when the flow completes or the coroutine is
        // cancelled.
        IMStickerApi.instance.imService.imStreakStickerService.data.collect {}
    }
}
