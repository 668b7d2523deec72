/*
 * Handles the result of fetching a single shared-background effect for a guest. If the fetched
 * effect already has an image path, state is updated directly, but only while its sticker is still
 * the one the view model is loading. Otherwise the image URL is downloaded through
 * EffectDownloader5, and a SharedBgDownloadBlock updates state as the download runs. A failed
 * fetch resets the shared background, again only for the sticker still being loaded.
 */
package app.ui

import android.text.TextUtils
import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.sharedbg.guest.MultiGuestSharedBgGuestViewModel
import com.bytedance.android.livesdkapi.depend.model.LiveEffect

class SharedBgFetchCallback(val viewModel: MultiGuestSharedBgGuestViewModel, val stickerId: String, val autoApply: Boolean) : EffectCallback {
    override fun onEffectFetched(effect: LiveEffect) {
        viewModel.logMessage("onApplySharedBg, fetchSingleEffect $stickerId success")
        if (!TextUtils.isEmpty(effect.getShareImagePath())) {
            viewModel.logMessage("onApplySharedBg, fetchSingleEffect, use cache image success, shareImagePath = ${effect.getShareImagePath()}")
            // This drops stale results: if another sticker was requested after this fetch began,
            // loadingStickerId no longer matches and the cached path is ignored.
            if (stickerId == viewModel.loadingStickerId) {
                viewModel.logMessage("onApplySharedBg, $stickerId ${effect.getShareImagePath()}")
                viewModel.setState { copy(enable = autoApply, stickerId = stickerId, imageFilePath = effect.getShareImagePath()) }
                // Clearing loadingStickerId ends the load, so a later callback for the same
                // sticker no longer passes the check.
                viewModel.loadingStickerId = null
            }
        } else {
            viewModel.logMessage("onApplySharedBg, download image $stickerId ${effect.getShareImageUrl()}")
            EffectDownloader5.download(effect.getEffectId(), effect.getShareImageUrl(), SharedBgDownloadBlock(viewModel, effect, stickerId, autoApply))
        }
    }

    override fun onFail() {
        viewModel.logMessage("onApplySharedBg, fetchSingleEffect $stickerId fail")
        // The same check as on success: a failure for a sticker that is no longer loading leaves
        // the current state as it is.
        if (viewModel.loadingStickerId == stickerId) {
            viewModel.logMessage("onApplySharedBg, sharedBgStickerId = null imageFilePath = null")
            viewModel.setState { resetSharedBg }
            viewModel.loadingStickerId = null
        }
    }
}
