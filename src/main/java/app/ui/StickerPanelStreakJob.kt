package app.ui

import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi
import com.ss.android.ugc.aweme.viewmodel.StickerPanelAssemViewModel

/**
 * Collects the streak sticker data flow for the sticker panel; the flow never completes.
 */
internal object StickerPanelStreakJob {
    suspend fun run(model: StickerPanelAssemViewModel) {
        logBlockEnter("StickerPanelAssemViewModel@9b1f.setupStreakSticker\$1\$1")
        // Every value is ignored; this call ends only when the flow completes or the coroutine is
        // cancelled.
        IMStickerApi.instance.imService.imStreakStickerService.data.collect {}
    }
}
