/*
 * Start and end callbacks for the slide-in animator. At start the banner layout gets 0
 * (View.VISIBLE's value) and the outer frame 8 (View.GONE's value); at end these are reversed, so
 * the outer frame is what remains. Each view is null-checked because the controller leaves it null
 * when the root view or lookup yields none.
 */
package app.ui;

import android.animation.Animator;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class SlideInAnimatorListener extends BaseAnimatorListener2 {
    public final SlideBannerController controller;

    public SlideInAnimatorListener(SlideBannerController controller) {
        this.controller = controller;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        ConstraintLayout bannerLayout = this.controller.bannerLayout;
        if (bannerLayout != null) {
            ViewUtils2.setLayoutVisibility(0, bannerLayout);
        }

        FrameLayout outerFrame = this.controller.outerFrame;
        if (outerFrame != null) {
            ViewUtils2.setFrameVisibility(8, outerFrame);
        }
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        ConstraintLayout bannerLayout = this.controller.bannerLayout;
        if (bannerLayout != null) {
            ViewUtils2.setLayoutVisibility(8, bannerLayout);
        }

        FrameLayout outerFrame = this.controller.outerFrame;
        if (outerFrame != null) {
            ViewUtils2.setFrameVisibility(0, outerFrame);
        }
    }
}
