/*
 * Tap listener for MediaViewHolder5 that, when enabled, starts the image's dismiss animation on a
 * confirmed single tap.
 */
package app.ui;

import android.view.GestureDetector;
import android.view.MotionEvent;

public final class SingleTapZoomListener extends GestureDetector.SimpleOnGestureListener {
    public final boolean singleTapEnabled;
    public final MediaViewHolder5 holder;

    public SingleTapZoomListener(boolean singleTapEnabled, MediaViewHolder5 holder) {
        super();
        this.singleTapEnabled = singleTapEnabled;
        this.holder = holder;
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent e) {
        if (singleTapEnabled) {
            DragDismissController controller = holder.imageView.dismissController;
            // The snapshot is taken from the current matrix first, so the dismiss animation begins
            // from the matrix in effect at the tap.
            controller.snapshotMatrix.set(controller.currentMatrix);
            controller.animateDismiss(true);
        }

        return super.onSingleTapConfirmed(e);
    }
}
