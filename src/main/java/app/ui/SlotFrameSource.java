/*
 * Source that extracts one frame from a media file's video for a media slot and delivers it to a
 * DownloadEmitter through SlotBitmapFrameCallback.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel;
import com.ss.android.vesdk.VEUtils;

public final class SlotFrameSource<T> implements ResponseSource {
    public final TikTokMediaModel model;
    public final MediaSlotViewHolder holder;
    public final float timeMs;

    @Override
    public final void subscribe(ResolveEmitter resolveEmitter) {
        // Passes a single-entry index array, the holder's cachedWidth, and timeMs truncated to an
        // int, so 500.7 becomes 500.
        VEUtils.getVideoFrames(this.model.getPath(), new int[]{0}, this.holder.cachedWidth, (int) this.timeMs, false, new SlotBitmapFrameCallback((DownloadEmitter) resolveEmitter));
    }

    public SlotFrameSource(TikTokMediaModel tikTokMediaModel, MediaSlotViewHolder mediaSlotViewHolder, float f) {
        this.model = tikTokMediaModel;
        this.holder = mediaSlotViewHolder;
        this.timeMs = f;
    }
}
