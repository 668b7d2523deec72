/*
 * Builds, without starting, a 450 ms set that scales and fades a view together, returning it for
 * the caller to start.
 */
package app.ui;

import app.anim.AnimatorCallbackAdapter;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import kotlin.jvm.functions.Function0;

public final class ScaleFadeAnimator {

    public static AnimatorSet playScaleFade(View target, boolean scrollDown, Function0 onStart, Function0 onEnd) {
        // When scrollDown is true, the view grows from half size to full while fading in from 0 to
        // 1; otherwise it shrinks from full to 0.8 while fading out. Both axes and alpha always
        // move in the same direction.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(target, "scaleX", scrollDown ? 0.5f : 1f, scrollDown ? 1f : 0.8f);
        scaleX.setDuration(450L);
        scaleX.setInterpolator(InterpolatorFactory3.standardInterpolator());

        ObjectAnimator scaleY = ObjectAnimator.ofFloat(target, "scaleY", scrollDown ? 0.5f : 1f, scrollDown ? 1f : 0.8f);
        scaleY.setDuration(450L);
        scaleY.setInterpolator(InterpolatorFactory3.standardInterpolator());

        ObjectAnimator alpha = ObjectAnimator.ofFloat(target, "alpha", scrollDown ? 0f : 1f, scrollDown ? 1f : 0f);
        alpha.setDuration(450L);
        alpha.setInterpolator(InterpolatorFactory3.standardInterpolator());

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(scaleX, scaleY, alpha);
        animatorSet.addListener(new AnimatorCallbackAdapter(onStart, onEnd, 19));
        return animatorSet;
    }
}
