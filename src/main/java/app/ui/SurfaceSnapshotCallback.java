/*
 * Places a captured bitmap over a SurfaceView by showing it in an ImageView added to the surface's
 * parent. The ImageView lives in the shared SnapshotHolder, so each new bitmap detaches and reuses
 * that one view instead of stacking another. The surface's layout params and vertical translation
 * are copied so the image lines up with it.
 */
package app.ui;

import android.graphics.Bitmap;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;

public final class SurfaceSnapshotCallback implements BitmapCallback {
    public final SurfaceView surfaceView;

    public final SnapshotHolder holder;

    public SurfaceSnapshotCallback(SnapshotHolder snapshotHolder, SurfaceView surfaceView) {
        this.holder = snapshotHolder;
        this.surfaceView = surfaceView;
    }

    @Override
    public final void onBitmapReady(Bitmap bitmap) {
        SnapshotHolder snapshotHolder = this.holder;
        SurfaceView surfaceView = this.surfaceView;
        // Null or recycled bitmaps are ignored, and any earlier overlay stays as it is.
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }
        ImageView imageView = snapshotHolder.imageView;
        // The view must be detached first, because addView throws if the child already has a
        // parent.
        if (imageView != null && imageView.getParent() != null && (imageView.getParent() instanceof ViewGroup)) {
            ViewHelper.removeView(imageView, (ViewGroup) imageView.getParent());
        }
        if (snapshotHolder.imageView == null) {
            snapshotHolder.imageView = new ImageView(surfaceView.getContext());
        }
        ViewGroup.LayoutParams layoutParams = surfaceView.getLayoutParams();
        ImageView imageView2 = snapshotHolder.imageView;
        if (imageView2 != null) {
            ViewHelper.setLayoutParams(imageView2, layoutParams);
        }
        ImageView imageView3 = snapshotHolder.imageView;
        if (imageView3 != null) {
            ViewHelper.setTranslationY(imageView3, surfaceView.getTranslationY());
        }
        ImageView imageView4 = snapshotHolder.imageView;
        if (imageView4 != null) {
            imageView4.setImageBitmap(bitmap);
        }
        ViewParent parent = surfaceView.getParent();
        ViewGroup viewGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
        if (viewGroup != null) {
            // The image is appended after the existing children, so by default it draws on top.
            // With no ViewGroup parent, the image is set up but never attached.
            viewGroup.addView(snapshotHolder.imageView);
        }
        ImageView imageView5 = snapshotHolder.imageView;
        if (imageView5 != null) {
            ViewHelper.changeVisibility(0, imageView5);
        }
    }
}
