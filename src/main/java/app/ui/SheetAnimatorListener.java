/*
 * When an animation ends, this prepares the preview sheet's page indicator and then runs an
 * optional follow-up. It sets the indicator count from the pager adapter, makes the indicator
 * visible and then invokes the end callback. Android also calls onAnimationEnd after a cancel, so
 * this work runs then too.
 */
package app.ui;

import android.animation.Animator;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SheetAnimatorListener implements Animator.AnimatorListener {

    public final Function0<Unit> onEnd;
    public final AutoCutImagePreviewSceneModel sheet;

    public SheetAnimatorListener(AutoCutImagePreviewSceneModel sheet, Function0<Unit> function0) {
        this.sheet = sheet;
        this.onEnd = function0;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        View view = this.sheet.indicatorView;
        // A view that is not a CarouselIndicator skips the count update, but it is still made
        // visible below.
        if (!(view instanceof CarouselIndicator)) {
            view = null;
        }
        CarouselIndicator carouselIndicator = (CarouselIndicator) view;
        if (carouselIndicator != null) {
            ViewPager viewPager = this.sheet.viewPager;
            // The count falls back to 2 when the pager or its adapter is missing.
            carouselIndicator.setCount((viewPager == null || viewPager.getAdapter() == null) ? 2 : viewPager.getAdapter().getCount());
        }
        View indicatorView = this.sheet.indicatorView;
        if (indicatorView != null) {
            // 0 is View.VISIBLE.
            ViewUtils5.setVisibility(0, indicatorView);
        }
        Function0<Unit> function0 = this.onEnd;
        // onEnd is optional and runs last, after the indicator is visible.
        if (function0 != null) {
            function0.invoke();
        }
    }
}
