/*
 * FrameLayout that animates its own size when shown or hidden, in one of two modes chosen by
 * enableScaleAnimationV2. In the default mode, two ValueAnimators move the reported width and
 * height toward targets: show requests a layout, onMeasure measures the children and starts
 * animating toward the new size, and hide animates both to zero. In V2 mode, measuring is normal
 * and a view Animation scales and fades the layout from its bottom-left corner. onLayout places
 * the first child centred horizontally against the bottom edge.
 */
package app.ui;

import adapters.ValueUpdateListener;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;

public final class ScaleAnimationFrameLayout extends FrameLayout {
    /**
     * Applies to both ValueAnimators and to each scale animation created afterwards; the default
     * is 180 ms.
     */
    public long animationDuration;
    public final ValueAnimator heightAnimator;
    public final ValueAnimator widthAnimator;
    /**
     * Set by requestLayout and cleared by onLayout. It tells onMeasure to re-measure the children
     * and animate toward any new size.
     */
    public boolean needsLayout;
    /**
     * Height reported from onMeasure in the default mode. It stays 0 until a measured size has
     * been applied.
     */
    public int currentHeight;
    public int currentWidth;
    /**
     * Width the current animation is heading for. onMeasure compares new measurements against it
     * so it does not restart an animation toward the same size.
     */
    public int targetWidth;
    public boolean isShown;
    public int targetHeight;
    public boolean enableScaleAnimationV2;

    public ScaleAnimationFrameLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        this.animationDuration = 180L;
        ValueAnimator valueAnimator = new ValueAnimator();
        valueAnimator.setDuration(this.animationDuration);
        valueAnimator.addUpdateListener(new ValueUpdateListener(this, 44));
        this.heightAnimator = valueAnimator;
        ValueAnimator valueAnimator2 = new ValueAnimator();
        valueAnimator2.setDuration(this.animationDuration);
        valueAnimator2.addUpdateListener(new ValueUpdateListener(this, 45));
        this.widthAnimator = valueAnimator2;
    }

    // Requests a layout without marking needsLayout, so onMeasure keeps the animated size.
    public static void requestLayoutWithoutFlag(ScaleAnimationFrameLayout scaleAnimationFrameLayout) {
        scaleAnimationFrameLayout.superRequestLayout();
    }

    public final void animateHeight(int i) {
        this.targetHeight = i;
        // Cancelling first lets the animator be re-targeted; the new run starts from currentHeight
        // rather than from the old start value.
        this.heightAnimator.cancel();
        this.heightAnimator.setIntValues(this.currentHeight, this.targetHeight);
        this.heightAnimator.start();
    }

    public final void animateWidth(int i) {
        this.targetWidth = i;
        this.widthAnimator.cancel();
        this.widthAnimator.setIntValues(this.currentWidth, this.targetWidth);
        this.widthAnimator.start();
    }

    public final long getAnimationDuration() {
        return this.animationDuration;
    }

    public final boolean getEnableScaleAnimationV2() {
        return this.enableScaleAnimationV2;
    }

    public final void hide() {
        // Calls while already hidden do nothing, so the collapse is not restarted.
        if (this.isShown) {
            this.isShown = false;
            // Removes any scale animation still attached, so the next one starts from a clean
            // state.
            clearAnimation();
            if (!this.enableScaleAnimationV2) {
                // Default mode collapses width and height to 0 over animationDuration. No layout
                // is requested here; the animators drive the change.
                animateWidth(0);
                animateHeight(0);
                return;
            }
            startAnimation(createScaleAnimation(false));
        }
    }

    public final void setAnimationDuration(long j) {
        this.animationDuration = j;
        this.heightAnimator.setDuration(j);
        this.widthAnimator.setDuration(this.animationDuration);
    }

    public final void setEnableScaleAnimationV2(boolean z) {
        this.enableScaleAnimationV2 = z;
    }

    public final void show() {
        if (!this.isShown) {
            this.isShown = true;
            clearAnimation();
            if (!this.enableScaleAnimationV2) {
                // Default mode: the layout request sets needsLayout, and the next onMeasure
                // animates from the current size up to the measured one.
                requestLayout();
                return;
            }
            startAnimation(createScaleAnimation(true));
        }
    }

    public final Animation createScaleAnimation(boolean z) {
        float f = 0.0f;
        float f2;
        // Showing grows from scale 0 to 1; hiding shrinks from 1 to 0.
        if (z) {
            f = 1.0f;
            f2 = 0.0f;
        } else {
            f = 0.0f;
            f2 = 1.0f;
        }
        // Pivot type 1 is Animation.RELATIVE_TO_SELF, so the pivot sits at this view's left edge
        // (0.0) and bottom edge (1.0).
        ScaleAnimation scaleAnimation = new ScaleAnimation(f2, f, f2, f, 1, 0.0f, 1, 1.0f);
        AlphaAnimation alphaAnimation = z ? new AlphaAnimation(0.0f, 1.0f) : new AlphaAnimation(1.0f, 0.0f);
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.setDuration(this.animationDuration);
        // Keeps the final state after the animation ends, so a hidden layout stays at scale 0 and
        // alpha 0.
        animationSet.setFillAfter(true);
        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(alphaAnimation);
        return animationSet;
    }

    // Centers the first child horizontally and aligns it to the bottom.
    @Override
    public final void onLayout(boolean z, int i, int i2, int i3, int i4) {
        int left;
        int top;
        if (getChildCount() > 0) {
            View childAt = getChildAt(0);
            // Example: a parent 300 wide and 200 tall with a 100 by 80 child gives left 100 and
            // top 120. Integer division drops an odd leftover pixel.
            left = (getMeasuredWidth() - childAt.getMeasuredWidth()) / 2;
            top = getMeasuredHeight() - childAt.getMeasuredHeight();
            childAt.layout(left, top, left + childAt.getMeasuredWidth(), top + childAt.getMeasuredHeight());
        }
        // After a completed layout pass, measuring goes through the animated-size branches until
        // requestLayout sets the flag again.
        this.needsLayout = false;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (this.enableScaleAnimationV2) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // A fresh layout request measures the children, starts animating toward the new size if it
        // differs from the target while shown, and still reports the current size for this pass.
        if (this.needsLayout) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            int measuredHeight = getMeasuredHeight();
            int measuredWidth = getMeasuredWidth();
            // Example: after hide, targetHeight is 0; show then measures 120, so
            // animateHeight(120) starts from currentHeight.
            if (measuredHeight != this.targetHeight && this.isShown) {
                animateHeight(measuredHeight);
            }
            if (measuredWidth != this.targetWidth && this.isShown) {
                animateWidth(measuredWidth);
            }
            setMeasuredDimension(this.currentWidth, this.currentHeight);
            return;
        }
        // Only the height animator is checked. While it runs, the stored size is reported without
        // re-measuring.
        if (this.heightAnimator.isRunning()) {
            setMeasuredDimension(this.currentWidth, this.currentHeight);
            return;
        }
        int height = this.currentHeight;
        // A settled, non-zero size is re-measured normally and becomes both current and target, so
        // content changes without a layout request are applied without animating.
        if (height != 0 && this.currentWidth != 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            this.currentHeight = getMeasuredHeight();
            this.currentWidth = getMeasuredWidth();
            this.targetHeight = this.currentHeight;
            this.targetWidth = this.currentWidth;
            return;
        }
        // With either dimension at 0 (never shown, or fully collapsed) the layout keeps reporting
        // its stored size.
        setMeasuredDimension(this.currentWidth, height);
    }

    @Override
    public final void requestLayout() {
        super.requestLayout();
        // The flag is set after the super call; requestLayoutWithoutFlag uses superRequestLayout
        // to skip this step.
        this.needsLayout = true;
    }

    private void superRequestLayout() {
        super.requestLayout();
    }
}
