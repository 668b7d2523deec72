/*
 * Bitmap-load callback that, once the bitmap is ready, passes it to the assem's applyIconBitmap.
 * The captured view, stroke config, measured size, refresh flag, current toolbar bitmap and the
 * data's label go with it.
 */
package app.ui;

import android.graphics.Bitmap;

import com.ss.android.ugc.aweme.story.homepage.StoryToolBarIconAssem;

public final class StoryIconBitmapCallback implements BitmapCallback12 {
    public final StoryToolBarIconAssem assem;
    public final BitmapView view;
    public final StrokeConfig strokeConfig;
    /**
     * measuredSize and toolbarIconBitmap are boxes read only when the bitmap arrives, so changes
     * made after construction are seen.
     */
    public final IntBox measuredSize;
    public final boolean withRefresh;
    public final ValueBox<Bitmap> toolbarIconBitmap;
    public final AvatarListData data;

    @Override
    public final void onProgress(float f) {
    }

    public StoryIconBitmapCallback(StoryToolBarIconAssem assem, BitmapView view, StrokeConfig strokeConfig, IntBox measuredSize, boolean withRefresh, ValueBox<Bitmap> toolbarIconBitmap, AvatarListData data) {
        this.assem = assem;
        this.view = view;
        this.strokeConfig = strokeConfig;
        this.measuredSize = measuredSize;
        this.withRefresh = withRefresh;
        this.toolbarIconBitmap = toolbarIconBitmap;
        this.data = data;
    }

    @Override
    public final void onBitmapReady(Bitmap bitmap) {
        this.assem.applyIconBitmap(this.view, this.strokeConfig, this.measuredSize.element, this.withRefresh, this.toolbarIconBitmap.element, bitmap, this.data.displayConfig.label);
    }

    /**
     * Failure, cancel and progress do nothing, so this callback leaves the view as it was.
     */
    @Override
    public final void onFailed(Throwable it) {
    }

    @Override
    public final void onCanceled() {
    }
}
