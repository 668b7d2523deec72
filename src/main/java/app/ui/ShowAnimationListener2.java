/*
 * An Animator listener for one show or hide animation of an icon inside an AnchorIndicatorLayout.
 * It forwards start and end to an optional callback: mode 0 goes to the show hooks and any other
 * mode to the hide hooks. At start the view is tagged with an empty string. At end the tag is
 * cleared and the layout's progress for the view is set to completedProgress, so the tag is
 * non-null only while the animation is in flight.
 */
package app.ui;

import android.animation.Animator;
import android.view.View;

import com.bytedance.tux.icon.TuxIconView;

public final class ShowAnimationListener2 implements Animator.AnimatorListener {
    @Override
    public void onAnimationCancel(Animator animator) {
    }
    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    public final View view;
    public final int mode;
    /**
     * Declared as ShowAnimationCallback but filled from an AiComponentAnimationListener; it may be
     * null.
     */
    public final ShowAnimationCallback callback;
    public final AnchorIndicatorLayout anchorIndicatorLayout;
    public final float completedProgress;

    public ShowAnimationListener2(float completedProgress, int mode, TuxIconView view, AnchorIndicatorLayout anchorIndicatorLayout, AiComponentAnimationListener aiComponentAnimationListener) {
        this.view = view;
        this.mode = mode;
        this.callback = aiComponentAnimationListener;
        this.anchorIndicatorLayout = anchorIndicatorLayout;
        this.completedProgress = completedProgress;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        this.view.setTag(null);
        // Sets the final progress explicitly, so the layout ends at completedProgress even when
        // the animator is cancelled partway, because Android still calls onAnimationEnd after a
        // cancel.
        this.anchorIndicatorLayout.setProgress(this.view, this.completedProgress);
        if (this.mode == 0) {
            ShowAnimationCallback callback = this.callback;
            if (callback != null) {
                callback.onShowAnimationEnd();
            }
        } else {
            ShowAnimationCallback callback = this.callback;
            if (callback != null) {
                callback.onHideAnimationEnd();
            }
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        this.view.setTag("");
        if (this.mode == 0) {
            ShowAnimationCallback callback = this.callback;
            if (callback != null) {
                callback.onShowAnimationStart();
            }
        } else {
            ShowAnimationCallback callback = this.callback;
            if (callback != null) {
                callback.onHideAnimationStart();
            }
        }
    }
}
