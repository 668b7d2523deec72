/*
 * Animator listener that resets an AutoCutGuideView's guide state to NONE when its Lottie
 * animation ends or is cancelled, and then detaches listeners from the view. On a normal end it
 * also passes the visibility given at construction to the owner's callback, if one is set.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class ShowAnimatorListener extends AnimatorListenerAdapter {
    public final LottieAnimationView animationView;
    public final AutoCutGuideView owner;
    public final boolean visible;

    public ShowAnimatorListener(AutoCutGuideView autoCutGuideView, boolean visible, LottieAnimationView lottieAnimationView) {
        this.owner = autoCutGuideView;
        this.visible = visible;
        this.animationView = lottieAnimationView;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        // A cancel does not notify the callback.
        this.owner.guideState = GuideState.NONE;
        // Removes every listener on the view, not only this one, so listeners must be added again
        // before each run.
        this.animationView.removeAllAnimatorListeners();
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        AutoCutGuideView autoCutGuideView = this.owner;
        autoCutGuideView.guideState = GuideState.NONE;
        AnimationCallback2 animationCallback2 = autoCutGuideView.callback;
        if (animationCallback2 != null) {
            animationCallback2.onVisibilityChanged(this.visible);
        }
        this.animationView.removeAllAnimatorListeners();
    }
}
