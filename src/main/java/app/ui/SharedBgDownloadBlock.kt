/*
 * Download callbacks for a guest whose shared-background effect has no cached image. Progress and
 * completion both write into GuestSharedBg state through copy. On success the downloaded file path
 * is stored on the effect and then copied into state; on failure the shared background is reset.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.sharedbg.guest.MultiGuestSharedBgGuestViewModel
import com.bytedance.android.livesdkapi.depend.model.LiveEffect

class SharedBgDownloadBlock(val viewModel: MultiGuestSharedBgGuestViewModel, val effect: LiveEffect, val stickerId: String, val autoApply: Boolean) : (DownloadCallbacks) -> Unit {
    override fun invoke(helper: DownloadCallbacks) {
        helper.setTitle { "downloadBgSticker onStart" }
        helper.onProgress { item, status, download ->
            viewModel.logMessage("downloadBgSticker onProgress ${download.downloadPct}")
            // Each progress update already publishes the sticker, sets enable from autoApply and
            // uses whatever image path the effect holds at that moment.
            viewModel.setState { copy(enable = autoApply, stickerId = stickerId, imageFilePath = effect.getShareImagePath()) }
        }
        helper.setSubtitle { "downloadBgSticker onSuccess" }
        helper.onComplete { ok, item, da, error ->
            if (ok) {
                viewModel.logMessage("downloadBgSticker onCompleted")
                // The path is saved on the effect first, so the state update and the log below
                // both read the downloaded file; enable keeps the value set during progress.
                effect.setShareImagePath(item.value)
                viewModel.setState { copy(stickerId = stickerId, imageFilePath = effect.getShareImagePath()) }
                viewModel.logMessage("onApplySharedBg, sharedBgStickerId = $stickerId imageFilePath = ${effect.getShareImagePath()}")
            } else {
                viewModel.logMessage("downloadBgSticker  onError:${error.errorMsg.orEmpty()}")
                viewModel.setState { resetSharedBg }
            }
        }
    }
}
