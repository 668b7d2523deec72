/*
 * Drives the vertical translation of a RecommendSwipeNewWidget's views from a ValueAnimator and
 * finishes the swipe near the end. When changed is true it moves the top view and, if
 * guide-on-swipe is enabled, the guide-end and bottom views; otherwise it moves only the pending
 * view. Once the animated fraction reaches 0.98, it snaps those same views to yRef, sets the
 * widget's drag offset from percentRef and calls settleSwipe.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.view.View;

import com.bytedance.android.livesdk.widget.RecommendSwipeNewWidget;

public final class SwipeAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    /**
     * Selects which group of views is animated, and is also passed on to settleSwipe.
     */
    public final boolean changed;
    public final RecommendSwipeNewWidget widget;
    /**
     * Read only when settling, so writes made to the holder after construction are seen.
     */
    public final FloatHolder yRef;

    /**
     * Fraction of maxDragDistance that becomes dragOffset at settle time.
     */
    public final FloatHolder percentRef;

    public SwipeAnimationListener(boolean changed, RecommendSwipeNewWidget recommendSwipeNewWidget, FloatHolder floatRef, FloatHolder floatRef2) {
        this.changed = changed;
        this.widget = recommendSwipeNewWidget;
        this.yRef = floatRef;
        this.percentRef = floatRef2;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        if (this.changed) {
            // Each view is null-checked, so the widget may lack any of them without failing.
            if (this.widget.topView != null) {
                ViewUtils5.setTranslationY(this.widget.topView, (Float) valueAnimator.getAnimatedValue());
            }
            if (this.widget.isGuideOnSwipeEnabled()) {
                if (this.widget.guideEndView != null) {
                    ViewUtils5.setTranslationY(this.widget.guideEndView, (Float) valueAnimator.getAnimatedValue());
                }
                if (this.widget.bottomView != null) {
                    ViewUtils5.setTranslationY(this.widget.bottomView, (Float) valueAnimator.getAnimatedValue());
                }
            }
        } else if (this.widget.pendingView != null) {
            ViewUtils5.setTranslationY(this.widget.pendingView, (Float) valueAnimator.getAnimatedValue());
        }
        // Snaps the views to their final position once, near the end of the animation.
        if (valueAnimator.getAnimatedFraction() >= 0.98f && !this.widget.hasSettled) {
            // The flag is on the widget, not on this listener, so once it is set, later frames
            // skip this block.
            this.widget.hasSettled = true;
            if (this.changed) {
                if (this.widget.topView != null) {
                    ViewUtils5.setTranslationY(this.widget.topView, this.yRef.element);
                }
                if (this.widget.isGuideOnSwipeEnabled()) {
                    if (this.widget.guideEndView != null) {
                        ViewUtils5.setTranslationY(this.widget.guideEndView, this.yRef.element);
                    }
                    if (this.widget.bottomView != null) {
                        ViewUtils5.setTranslationY(this.widget.bottomView, this.yRef.element);
                    }
                }
            } else if (this.widget.pendingView != null) {
                ViewUtils5.setTranslationY(this.widget.pendingView, this.yRef.element);
            }
            // Example: a maxDragDistance of 400 and a percent of 0.5 give a dragOffset of 200.
            this.widget.dragOffset = this.widget.maxDragDistance * this.percentRef.element;
            this.widget.settleSwipe(this.changed);
        }
    }
}
