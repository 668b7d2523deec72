/*
 * Re-applies the sticker popup sizing to a cover view whenever applyLayout runs, using the
 * activity's screen metrics.
 */
package app.ui;

import android.app.Activity;
import android.widget.FrameLayout;

public final class StickerPopupLayoutUpdater implements LayoutUpdater {
    public final Activity activity;
    public final CoverImageView coverView;
    
    /**
     * Passed through as the space reserved above the sticker and as its maximum height.
     */
    public final int topPadding;
    public final float sizeLimit;

    public StickerPopupLayoutUpdater(Activity activity, int topPadding, float sizeLimit, CoverImageView coverView) {
        this.activity = activity;
        this.topPadding = topPadding;
        this.sizeLimit = sizeLimit;
        this.coverView = coverView;
    }

    @Override
    public final void applyLayout() {
        // Height is 80% of the usable height up to sizeLimit, width 0.75 of that height, and the
        // bottom margin a quarter of the leftover space.
        FrameLayout.LayoutParams layoutParams = StickerLayoutParamsFactory.createStickerLayoutParams(
            this.activity, 
            this.topPadding, 
            this.sizeLimit, 
            0.75F, 
            0.8F, 
            0.25F
        );
        // The view is handed to ViewAttachTracker before its new layout params are set.
        ViewAttachTracker.trackView(this.coverView);
        this.coverView.setLayoutParams(layoutParams);
    }
}
