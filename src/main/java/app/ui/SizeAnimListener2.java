/*
 * Applies the size, left margin and animated value of a camera mode image view as its spring
 * motion advances. Each pair of fields is a start value and a delta measured before the motion,
 * and every update writes start plus delta times progress.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public final class SizeAnimListener2 implements MotionCallback {
    public final ChangeCameraModeFragment fragment;
    public final float startValue;
    public final float endValue;
    public final int startWidth;
    public final int widthDelta;
    public final int startHeight;
    public final int heightDelta;
    public final int startLeftMargin;
    public final int leftMarginDelta;

    public SizeAnimListener2(ChangeCameraModeFragment this$0, float f, float f2, int i, int i2, int i3, int i4, int i5, int i6) {
        this.fragment = this$0;
        this.startValue = f;
        this.endValue = f2;
        this.startWidth = i;
        this.widthDelta = i2;
        this.startHeight = i3;
        this.heightDelta = i4;
        this.startLeftMargin = i5;
        this.leftMarginDelta = i6;
    }

    @Override
    public final void onMotionStart(AnimatedFraction animatedFraction) {
    }

    @Override
    public final void onMotionUpdate(AnimatedFraction animatedFraction) {
        // Progress is used as given, with no clamping here, so width, height, margin and value all
        // move in step with it.
        float progress = animatedFraction.getProgress();
        View view = this.fragment.animatedView;
        if (view == null) {
            view = null;
        }
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Layout changes only when the params support margins. Otherwise only the animated value
        // below is updated.
        ViewGroup.MarginLayoutParams marginLayoutParams = layoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams : null;
        if (marginLayoutParams != null) {
            int i3 = this.startWidth;
            int i4 = this.widthDelta;
            int i5 = this.startHeight;
            int i6 = this.heightDelta;
            int i7 = this.startLeftMargin;
            int i8 = this.leftMarginDelta;
            ChangeCameraModeFragment changeCameraModeFragment = this.fragment;
            // Linear interpolation truncated to int: startWidth 100, widthDelta 100 and progress
            // 0.5 give a width of 150.
            marginLayoutParams.width = (int) (i3 + (i4 * progress));
            marginLayoutParams.height = (int) (i5 + (i6 * progress));
            // The left margin starts at the view's original left edge and moves by the horizontal
            // offset to the target.
            marginLayoutParams.leftMargin = (int) (i7 + (i8 * progress));
            ImageView view2 = changeCameraModeFragment.animatedView;
            if (view2 == null) {
                view2 = null;
            }
            // The edited params are written back to the view through the helper.
            ViewUtils5.updateLayoutParams(view2, marginLayoutParams);
        }
        ImageView view3 = this.fragment.animatedView;
        if (view3 == null) {
            view3 = null;
        }
        float f = this.startValue;
        // The animated value moves from startValue to endValue at the same progress: 0 to 1 at
        // progress 0.25 gives 0.25.
        ImageViewAnimUtils.setAnimatedValue(view3, f + ((this.endValue - f) * progress));
    }
}
