/*
 * Serves as the interpolator of PoiTitleLayout's heightAnimator: on each frame it resizes the
 * owner's second line, then returns the ordinary accelerating curve.
 */
package app.ui;

import android.view.animation.AccelerateInterpolator;

import com.bytedance.tux.input.TuxTextView;

/**
 * Accelerating interpolator that also grows the second line's height linearly with the input.
 */
public final class SecondLineHeightInterpolator extends AccelerateInterpolator {
    public final PoiTitleLayout owner;

    public SecondLineHeightInterpolator(PoiTitleLayout owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final float getInterpolation(float input) {
        float output = super.getInterpolation(input);
        TuxTextView secondLineTextView = owner.getSecondLineTextView();
        // The height uses the raw input, not the accelerated output. Example: input 0.5 with
        // secondLineHeight 32 gives 16px, and the int cast truncates any fraction.
        int newHeight = (int)((float)owner.secondLineHeight * input);
        secondLineTextView.setHeight(newHeight);
        return output;
    }
}
