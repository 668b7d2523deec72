/*
 * Animates a view in or out by an integer state. State 1 fades it out while sliding it down by the
 * distance from its top to the screen bottom. State 2 fades it back in while sliding up by that
 * stored offset. Each run lasts 200 ms, and animating blocks overlapping runs. This class only
 * sets animating to true and never writes isShown. Each animator's listener receives this object
 * and the view.
 */
package app.ui;

import Y.AAListenerS259S0200000_5;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

public class SlideFadeAnimator implements StateHandler {
    public boolean isShown;
    public boolean animating;
    public int offset;

    private void animateVisible(View view) {
        if (!this.isShown && !this.animating) {
            this.animating = true;
            int[] location = new int[2];
            view.getLocationOnScreen(location);

            // Example: screen height 2000 and view top at 1500 give an offset of 500, which
            // carries the view's top to the screen bottom.
            this.offset = DisplayUtils.getScreenHeight(view.getContext()) - location[1];

            AnimatorSet slideDownAnimator = new AnimatorSet();
            slideDownAnimator.playTogether(
                ObjectAnimator.ofFloat(view, "alpha", 1.0f, 0.0f),
                ObjectAnimator.ofFloat(view, "translationY", 
                    view.getTranslationY(), 
                    view.getTranslationY() + this.offset)
            );

            slideDownAnimator.setDuration(200);
            slideDownAnimator.setInterpolator(InterpolatorFactory3.createDefault());
            slideDownAnimator.addListener(new AAListenerS259S0200000_5(this, view, 7));
            slideDownAnimator.start();
        }
    }

    private void animateGone(View view) {
        // A nonzero offset means a hide has already measured the distance to reverse.
        if (this.isShown && this.offset != 0 && !this.animating) {
            this.animating = true;
            AnimatorSet slideUpAnimator = new AnimatorSet();
            slideUpAnimator.playTogether(
                ObjectAnimator.ofFloat(view, "alpha", 0.0f, 1.0f),
                ObjectAnimator.ofFloat(view, "translationY", 
                    view.getTranslationY(), 
                    view.getTranslationY() - this.offset)
            );
            
            slideUpAnimator.setDuration(200);
            slideUpAnimator.setInterpolator(InterpolatorFactory3.createDefault());
            slideUpAnimator.addListener(new AAListenerS259S0200000_5(this, view, 8));
            slideUpAnimator.start();
        }
    }

    @Override
    public final boolean canHandle(int state) {
        // Accepts every state; animateVisibility ignores any state other than 1 and 2.
        return true;
    }

    @Override
    public final void animateVisibility(int state, View view) {
        if (state == 1) {
            animateVisible(view);
        } else if (state == 2) {
            animateGone(view);
        }
    }
}
