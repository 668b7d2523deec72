/*
 * Puts a ready bitmap into the gift icon view, or falls back to the normal icon when the bitmap is
 * not usable.
 */
package app.ui;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

public final class TagBitmapCallback implements BitmapReadyCallback {
    public final LiveGiftIconView holder;

    public TagBitmapCallback(LiveGiftIconView giftView) {
        this.holder = giftView;
    }

    @Override
    public final void onBitmapReady(Bitmap bitmap) {
        // A bitmap is usable when it is non-null, has a known config and is not recycled.
        // copy(config, true) gives a mutable copy, so the view never holds the original.
        if (bitmap != null && (bitmap.getConfig() != null) && !bitmap.isRecycled()) {
            ImageView imageView = holder.iconView;
            if (imageView != null) {
                imageView.setImageBitmap(bitmap.copy(bitmap.getConfig(), true));
            }
            View it = holder.iconView;
            // The tag under tagKey is set to false once a bitmap has been shown.
            if (it != null) {
                it.setTag(holder.tagKey, false);
            }
        } else {
            holder.setNormalIcon();
        }
    }
}
