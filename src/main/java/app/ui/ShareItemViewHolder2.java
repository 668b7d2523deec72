/*
 * Holds one effect icon row. The constructor looks up the title, image, icon, loading-dots and
 * container views and rounds the image corners to 16 dp. setLoading switches the row between a
 * loading state and an interactive one. The bound item and click listener are mutable fields
 * assigned after construction.
 */
package app.ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

public final class ShareItemViewHolder2 extends RecyclerView.ViewHolder {
    public final View rootView;
    public final TuxTextView titleView;
    public final TuxIconView iconView;


    public EffectIconItem item;

    public ItemClickListener16 itemClickListener;

    public ShareItemViewHolder2(View view) {
        super(view);
        this.rootView = view;
        this.titleView = (TuxTextView) view.findViewById(R.id.yyd);

        TuxImageView image = (TuxImageView) view.findViewById(R.id.l58);
        CornerRoundingParams roundingParams = CornerRoundingParams.ofRadius(DpConverter.dpToPx(16));
        image.getHierarchy().applyRounding(roundingParams);
        this.imageView = image;

        this.iconView = (TuxIconView) view.findViewById(R.id.l5d);
        this.loadingDots = (AdvertiserFooter) view.findViewById(R.id.jmc);
        this.container = (FrameLayout) view.findViewById(R.id.hpr);
    }

    public final FrameLayout container;
    public final AdvertiserFooter loadingDots;
    public final TuxImageView imageView;

    /**
     * true shows and starts the loading dots and disables the image and container; false hides and
     * stops the dots and re-enables both. In both cases the image is given a new 120x120 dp
     * placeholder with 22 dp corners, which replaces whatever drawable it showed before.
     */
    public final void setLoading(boolean z) {
        if (z) {
            ViewUtils2.setVisibility(this.loadingDots, 0);
            this.loadingDots.startLoading();
        } else {
            ViewUtils2.setVisibility(this.loadingDots, 8);
            this.loadingDots.stopLoading();
        }
        TuxImageView image = this.imageView;
        image.setEnabled(!z);
        TuxImageView image2 = this.imageView;
        image2.setClickable(!z);
        BackgroundBuilder backgroundBuilder = new BackgroundBuilder();
        backgroundBuilder.width = DimenUtils3.roundToInt(DpConverter.dpToPx(120));
        backgroundBuilder.height = DimenUtils3.roundToInt(DpConverter.dpToPx(120));
        backgroundBuilder.colorAttr = R.attr.zc;
        // The corner radius is rounded to whole pixels first and then widened back to float.
        backgroundBuilder.cornerRadius = (float) DimenUtils3.roundToInt(DpConverter.dpToPx(22));
        image2.setImageDrawable(backgroundBuilder.build(image2.getContext()));
        FrameLayout container = this.container;
        container.setEnabled(!z);
        FrameLayout container2 = this.container;
        container2.setClickable(!z);
    }


}
