/*
 * Row holder for a recommended sticker image. It keeps the selection callback, the SmartImageView
 * found by id, the fixed tag "t:s" and a thumbnail size scaled from the configured item height.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.lighten.loader.SmartImageView;
import com.ss.android.ugc.tiktok.lite.R;

public final class StickerImageViewHolder extends RecyclerView.ViewHolder {
    public static final int $stable;
    public final StickerSelectionCallback2 callback;
    public final SmartImageView image;
    public final String tag;
    public final int thumbHeight;
    public final int thumbWidth;

    public StickerImageViewHolder(final View itemView, final StickerSelectionCallback2 callback) {
        super(itemView);
        this.callback = callback;
        this.image = (SmartImageView) itemView.findViewById(R.id.w1o);
        // The scale is itemHeightDp over 72, never below 0.3: a value of 36 gives 0.5, halving
        // both sizes, while 18 gives 0.25, which is raised to 0.3.
        float a = TypingRecommendationConfig.getConfig().itemHeightDp / 72.0f;
        final float coerceAtLeast = Math.max(a, 0.3f);
        // Base values 60 and 128 pass through DpConverter2.toDp and DimensionUtils2.toPx; the int
        // cast truncates the scaled result.
        this.thumbWidth = (int) (DimensionUtils2.toPx(DpConverter2.toDp(60)) * coerceAtLeast);
        this.thumbHeight = (int) (DimensionUtils2.toPx(DpConverter2.toDp(128)) * coerceAtLeast);
        this.tag = "t:s";
    }

    static {
        $stable = 0;
    }
}
