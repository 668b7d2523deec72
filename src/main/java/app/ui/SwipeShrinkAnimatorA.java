/*
 * Shrinks and slides a primary view, and an optional tertiary view, as a swipe moves toward a
 * threshold. The scale heads toward the secondary view's width minus the threshold. Sizes are
 * captured once, on the first call where both views exist. Later calls derive progress, scale and
 * horizontal offset from those sizes and mirror them in RTL.
 */
package app.ui;

import android.view.View;

public final class SwipeShrinkAnimatorA extends ShrinkAnimator {
    /**
     * The primary view's width at first capture. If it is zero, every later call returns early,
     * because capture never repeats.
     */
    public float baseWidth;
    /**
     * Half of the secondary view's width at first capture; it blends into the offset in proportion
     * to how much the view shrinks.
     */
    public float halfWidth;
    public boolean initialized;

    public SwipeShrinkAnimatorA(View view, View view2, View view3) {
        super(view, view2, view3);
    }

    @Override
    public final void animate(float percentage, float threshold) {
        View view;
        if (!this.initialized && (view = this.primaryView) != null && this.secondaryView != null) {
            this.initialized = true;
            int width = view.getWidth();
            View secondaryView = this.secondaryView;
            float width2 = secondaryView.getWidth();
            this.baseWidth = width;
            this.halfWidth = width2 / 2.0f;
        }
        View view2 = this.primaryView;
        if (view2 == null) {
            return;
        }
        View secondaryView2 = this.secondaryView;
        if (secondaryView2 == null) {
            return;
        }
        float width3 = secondaryView2.getWidth();
        if (this.baseWidth <= 0.0f || threshold <= 0.0f) {
            return;
        }
        // Progress is not clamped: with threshold 300, a percentage of 150 gives 0.5 and a
        // percentage of 450 gives 1.5.
        float f = percentage / threshold;
        float f2 = 1;
        float shrunkWidth = width3 - (threshold * 1.0f);
        float f3 = shrunkWidth / this.baseWidth;
        float f4 = this.halfWidth;
        float f5 = (((width3 / 2.0f) - f4) * (f2 - f3)) + f4;
        float f6 = shrunkWidth / 2.0f;
        // In RTL layouts the swipe progress is mirrored.
        float fIsRtl = LayoutDirectionUtils2.isRtl(this.primaryView.getContext()) ? ((percentage - (2 * threshold)) / threshold) * (-1.0f) : f;
        // In LTR, with base 1000, secondary 1200, threshold 300 and progress 0.5, the target scale
        // is 900/1000 = 0.9 and the applied scale is 0.95.
        float f7 = ((f3 - 1.0f) * fIsRtl) + 1.0f;
        float fPivot = getPivot() - ((getPivot() + (f5 - f6)) * fIsRtl);
        ViewUtils5.setScaleX(view2, f7);
        ViewUtils5.setScaleY(view2, f7);
        // The offset is negated in RTL, so the view slides the other way.
        ViewUtils5.setTranslationX(view2, LayoutDirectionUtils2.isRtl(view2.getContext()) ? -fPivot : fPivot);
        View view3 = this.tertiaryView;
        if (view3 != null) {
            ViewUtils5.setScaleX(view3, f7);
            ViewUtils5.setScaleY(view3, f7);
            ViewUtils5.setTranslationX(view3, LayoutDirectionUtils2.isRtl(view2.getContext()) ? -fPivot : fPivot);
        }
    }
}
