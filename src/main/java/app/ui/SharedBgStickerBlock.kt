/*
 * Download callbacks for an anchor applying a shared background from an image path. Progress only
 * logs the percentage and clears the loading flag. Completion sets forcePlay, stores imagePath as
 * aigcData and passes the same path to applySharedBg.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.sharedbg.anchor.MultiGuestSharedBgAnchorViewModel

class SharedBgStickerBlock(val model: MultiGuestSharedBgAnchorViewModel, val imagePath: String) : (DownloadCallbacks) -> Unit {
    val forceApply = true

    override fun invoke(helper: DownloadCallbacks) {
        helper.setTitle { "downloadBgSticker onStart" }
        helper.onProgress { item, status, download ->
            model.logMessage("downloadBgSticker onProgress ${download.downloadPct}")
            model.setState { sharedBgLoading = false }
        }
        helper.setSubtitle { "downloadBgSticker onSuccess" }
        helper.onComplete { ok, item, da, error ->
            model.setState { forcePlay = true; aigcData = imagePath }
            model.applySharedBg(imagePath)
        }
    }
}
