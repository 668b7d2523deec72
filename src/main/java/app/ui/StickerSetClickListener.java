/*
 * A click listener that, when enabled, posts a UseStickerSetEvent whose StickerSetInfo carries the
 * stored sticker set id, the literal "icon" and the extra's input hash; when disabled, clicks do
 * nothing.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.comment.model.PhotoToStickerExtra;
import com.ss.android.ugc.aweme.im.common.model.SubscriptionStatus;
import com.ss.android.ugc.aweme.im.sticker.api.model.StickerSetInfo;

public final class StickerSetClickListener implements View.OnClickListener {
    public final boolean enabled;
    public final String stickerSetId;
    public final PhotoToStickerExtra extra;

    public StickerSetClickListener(boolean enabled, String str, PhotoToStickerExtra photoToStickerExtra) {
        this.enabled = enabled;
        this.stickerSetId = str;
        this.extra = photoToStickerExtra;
    }

    @Override
    public final void onClick(View view) {
        if (this.enabled) {
            String str = this.stickerSetId;
            PhotoToStickerExtra photoToStickerExtra = this.extra;
            // Most StickerSetInfo arguments are null and the status is fixed to UNKNOWN; inputHash
            // is null when no extra was given.
            EventBus2.post(new UseStickerSetEvent(new StickerSetInfo(null, null, null, null, 7, null, null, null, null, null, null, null, null, null, SubscriptionStatus.UNKNOWN, null, null, null, null, null, null, str, "icon", photoToStickerExtra != null ? photoToStickerExtra.inputHash : null)));
        }
    }
}
