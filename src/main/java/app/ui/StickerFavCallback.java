/*
 * Remove-favorite callback tied to the add-to-favorites view model. Failures are ignored. On
 * success, any running favorite-update job is cancelled, and then a new FavUpdateFlowCoroutine is
 * launched in the view model scope and stored in favUpdateJob.
 */
package app.ui;

import androidx.lifecycle.ViewModelKt;

import com.ss.android.ugc.aweme.im.common.model.StickerItem;
import com.ss.android.ugc.aweme.im.sticker.impl.stickerfav.AddStickerToFavViewModel;

public final class StickerFavCallback implements RemoveFavStickerCallback {
    public final AddStickerToFavViewModel viewModel;

    public StickerFavCallback(AddStickerToFavViewModel addStickerToFavViewModel) {
        this.viewModel = addStickerToFavViewModel;
    }

    @Override
    public void onFail(int statusCode) {
    }

    @Override
    public void onSuccess(StickerItem stickerItem) {
        Job2 job = this.viewModel.favUpdateJob;
        // Cancelling first means favUpdateJob only ever refers to the newest launch.
        if (job != null) {
            job.cancel(null);
        }
        this.viewModel.favUpdateJob = CoroutineLauncher6.launch(ViewModelKt.getViewModelScope(this.viewModel), null, null, new FavUpdateFlowCoroutine(this.viewModel, null), 3);
    }
}
