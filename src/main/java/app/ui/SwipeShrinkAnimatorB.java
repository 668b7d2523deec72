/*
 * Slides a primary view, and an optional tertiary view, sideways as a swipe advances, without
 * scaling them. The offset moves from the pivot toward minus half the threshold as progress goes
 * from 0 to 1, and it is mirrored in RTL.
 */
package app.ui;

import android.view.View;

public final class SwipeShrinkAnimatorB extends ShrinkAnimator {
    public boolean initialized;
    public float baseWidth;

    public SwipeShrinkAnimatorB(View view, View view2, View view3) {
        super(view, view2, view3);
    }

    @Override
    public final void animate(float percentage, float threshold) {
        View view = this.primaryView;
        if (view != null && this.secondaryView != null && !this.initialized) {
            this.initialized = true;
            int width = view.getWidth();
            this.secondaryView.getWidth();
            // The width is recorded only once. A zero width stops all later movement, because the
            // check below returns early each time.
            this.baseWidth = width;
        }
        View view2 = this.primaryView;
        if (view2 == null) {
            return;
        }
        View secondaryView = this.secondaryView;
        if (secondaryView == null) {
            return;
        }
        secondaryView.getWidth();
        if (this.baseWidth <= 0.0f || threshold <= 0.0f) {
            return;
        }
        float f = threshold / 2.0f;
        float f2 = percentage / threshold;
        // In RTL layouts the swipe progress is mirrored.
        if (LayoutDirectionUtils2.isRtl(this.primaryView.getContext())) {
            f2 = ((percentage - (2 * threshold)) / threshold) * (-1.0f);
        }
        // In LTR, with pivot 0, threshold 300 and percentage 150, progress is 0.5 and the offset
        // is 0 - (0 + 150) * 0.5 = -75.
        float fPivot = getPivot() - ((getPivot() + f) * f2);
        ViewUtils5.setTranslationX(view2, LayoutDirectionUtils2.isRtl(view2.getContext()) ? -fPivot : fPivot);
        View view3 = this.tertiaryView;
        if (view3 != null) {
            // The tertiary view gets the same offset as the primary view.
            ViewUtils5.setTranslationX(view3, LayoutDirectionUtils2.isRtl(view2.getContext()) ? -fPivot : fPivot);
        }
    }
}
