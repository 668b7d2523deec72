/*
 * Builds a hint animation that pulses a view's background between a faint and a fully transparent
 * version of one theme color. Both colors fall back to the same constant when the view, its
 * context or the theme attribute is missing. Two color animators are chained in an AnimatorSet
 * that is stored but not started here, so the owner must start it.
 */
package app.ui;

import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;

import com.ss.android.ugc.tiktok.lite.R;

public final class ScanHintAnimator {
    public AnimatorSet animatorSet;
    public View view;

    public ScanHintAnimator(View view) {
        this.view = view;
        BackgroundColorProperty backgroundColorProperty = new BackgroundColorProperty(Integer.TYPE, 0);
        View view2 = this.view;
        // Fallback color used when the theme attribute can't be resolved
        int endBaseColor = -14625300;
        Context context;
        Integer resolveColor;
        int startBaseColor;
        if (view2 != null && (context = view2.getContext()) != null
                && (resolveColor = ThemeAttrResolver.resolveColor(R.attr.zi, context)) != null) {
            startBaseColor = resolveColor;
        } else {
            startBaseColor = -14625300;
        }
        float maxAlpha = 255;
        // Keeps the base RGB and sets the alpha to (int)(0.1 × 255) = 25, about 10% opacity.
        int startColor = startBaseColor & 0xffffff | RangesKt___RangesKt.coerceIn((int) (0.1F * maxAlpha), 0, 255) << 24;
        View view3 = this.view;
        if (view3 != null) {
            Context context3 = view3.getContext();
            if (context3 != null) {
                Integer resolveColor2 = ThemeAttrResolver.resolveColor(R.attr.zi, context3);
                if (resolveColor2 != null) {
                    endBaseColor = resolveColor2;
                }
            }
        }
        // Same RGB with alpha 0, so when both lookups agree the two colors differ only in opacity.
        int endColor = RangesKt___RangesKt.coerceIn((int) (maxAlpha * 0.0F), 0, 255) << 24 | endBaseColor & 0xffffff;
        ObjectAnimator ofInt = ObjectAnimator.ofInt(this.view, backgroundColorProperty, startColor, endColor);
        // ArgbEvaluator interpolates each channel separately; plain int interpolation would pass
        // through unrelated colors.
        ofInt.setEvaluator(new ArgbEvaluator());
        ofInt.setStartDelay(3000L);
        ofInt.setDuration(300L);
        ViewUtils.configure(ofInt);
        ObjectAnimator ofInt2 = ObjectAnimator.ofInt(this.view, backgroundColorProperty, endColor, startColor);
        ofInt2.setEvaluator(new ArgbEvaluator());
        ofInt2.setStartDelay(500L);
        ofInt2.setDuration(300L);
        ViewUtils.configure(ofInt2);
        AnimatorSet animatorSet2 = new AnimatorSet();
        // Order matters: the set waits 500 ms and fades in over 300 ms, then holds 3000 ms and
        // fades out over 300 ms, 4100 ms in all.
        animatorSet2.playSequentially(ofInt2, ofInt);
        this.animatorSet = animatorSet2;
    }
}
