/*
 * Holds one sticker cell: a SmartImageView used as the item view, the listener that reports
 * selections, and the AiMojiKey the adapter sets at bind time. setSelected draws or clears a
 * rounded highlight background.
 */
package app.ui;

import Y.ACListenerS129S0100000_10;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.lighten.loader.SmartImageView;
import com.ss.android.ugc.tiktok.lite.R;

public final class StickerViewHolder6 extends RecyclerView.ViewHolder {
    public final SmartImageView imageView;
    public final SelectListener selectListener;
    public AiMojiKey key;

    public StickerViewHolder6(SmartImageView imageView, AdapterSelectListener selectListener) {
        super(imageView);
        this.imageView = imageView;
        this.selectListener = selectListener;
        // The click listener is attached once per holder, here in the constructor, and is given
        // the holder itself.
        ViewUtils5.setOnClickListener(imageView, new ACListenerS129S0100000_10(this, 144));
    }

    public final void setSelected(boolean selected) {
        View view = this.imageView;
        Drawable drawable = null;

        // When selected, builds an 8dp-radius drawable from R.attr.zc; when not, sets a null
        // background, which removes any earlier highlight.
        if (selected) {
            GradientDrawableBuilder builder = new GradientDrawableBuilder();
            builder.attrId = R.attr.zc;
            builder.cornerRadius = DpConverter2.toPx(8);
            drawable = builder.build(this.imageView.getContext());
        }

        view.setBackground(drawable);
    }
}
