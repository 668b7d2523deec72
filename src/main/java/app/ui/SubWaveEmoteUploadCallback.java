/*
 * Edit callback for a sub wave emote cell that turns the editor's finish and delete events into
 * actions on the page view model. Each path acts only when the cell has a bound item and
 * emoteParams, which SubWaveEmoteParamsLambda sets. On finish, a result bitmap larger than the
 * params' bounds is scaled before it is applied to the item through the view model.
 */
package app.ui;

import android.content.res.Resources;
import android.graphics.Bitmap;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subwave.emote.SubWaveEmotePageViewModel;
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subwave.emote.content.emotelist.SubWaveEmoteListEmoteCell;
import com.bytedance.android.livesdkapi.host.IHostSubscription;
import com.bytedance.android.livesdkapi.subscribe.emote.LiveSubMediaModel;
import com.ss.android.ugc.tiktok.lite.R;

public final class SubWaveEmoteUploadCallback extends EditCallback3 {
    public final SubWaveEmoteListEmoteCell cell;

    public SubWaveEmoteUploadCallback(SubWaveEmoteListEmoteCell cell) {
        super();
        this.cell = cell;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onDelete() {
        SubWaveEmoteListEmoteCell cell = this.cell;
        SubWaveEmoteCellData data = cell.emoteItem;
        // Delete is ignored until emoteParams has been set, even when an item is bound.
        if (data != null && cell.emoteParams != null) {
            SubWaveEmotePageViewModel viewModel = cell.getEmotePageViewModel();
            viewModel.withState(new EmoteDeleteAction(data, viewModel));
        }
    }

    @Override
    public void onFinish(LastFinishParams lastFinishParams) {
        SubWaveEmoteListEmoteCell cell = this.cell;
        SubWaveEmoteCellData data = cell.emoteItem;
        if (data != null) {
            IHostSubscription.Params params = cell.emoteParams;
            if (params != null) {
                SubWaveEmotePageViewModel viewModel = cell.getEmotePageViewModel();
                Resources resources = this.cell.itemView.getContext().getResources();
                Bitmap bitmap = lastFinishParams.bitmap;
                LiveSubMediaModel media = lastFinishParams.media;
                Integer num = null;
                if (media != null) {
                    num = media.getWithTextSticker();
                }
                // A finish without a bitmap applies nothing.
                if (bitmap != null) {
                    // Scaling goes to exactly max_width by max_height without keeping the aspect
                    // ratio. With the params above, a 5000 by 2000 bitmap becomes 4096 by 4096.
                    if (bitmap.getWidth() > params.max_width || bitmap.getHeight() > params.max_height) {
                        bitmap = Bitmap.createScaledBitmap(bitmap, params.max_width, params.max_height, true);
                    }
                    // An oversized byte count only shows a toast, and the bitmap is still applied
                    // below.
                    if (bitmap.getByteCount() > params.max_size) {
                        ToastUtils.showToast(R.string.nrl);
                    }
                    new IHostSubscription.Result.PhotoFile();
                    bitmap.getByteCount();
                    if (num != null) {
                        num.intValue();
                    }
                    viewModel.withState(new SubWaveEmoteBitmapApply(data, bitmap, viewModel, resources));
                }
            }
        }
    }
}
