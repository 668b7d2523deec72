/*
 * When a bitmap finishes loading, converts it to a Drawable and sets it as the seek bar's thumb. A
 * null bitmap or a failed load leaves the current thumb unchanged.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.SeekBar;

public final class SeekBarThumbTarget extends BitmapCallback {
    /**
     * The seek bar is fixed at construction, so the thumb is applied to that bar whatever the
     * owner holds later.
     */
    public final SeekBar seekBar;
    public final EmojiSliderViewHolder owner;

    public SeekBarThumbTarget(SeekBar seekBar, EmojiSliderViewHolder owner) {
        this.seekBar = seekBar;
        this.owner = owner;
    }

    @Override
    public void onFailed(Throwable throwable) {
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        if (bitmap == null) return;

        // Initialises the lazily created holder before the thumb is built.
        this.owner.thumbnailHolder.getValue();
        Drawable drawable = BitmapUtils.toDrawable(bitmap);

        seekBar.setThumb(drawable);
    }
}
