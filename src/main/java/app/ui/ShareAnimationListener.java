/*
 * Listens to animations for two targets selected by the dispatch type. Only the end of an
 * animation does any work, because the start and repeat handlers for both types are empty. Type 0
 * resets the top margin of a SystemShareFragment's bottom panel when its animation ends. Type 1
 * turns off a VoucherPopCardView's scrolling state and schedules two follow-up runnables on it, at
 * one and two seconds.
 */
package app.ui;

import Y.ARunnableS113S0100000_28;
import Y.ARunnableS114S0100000_29;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.share.systemshare.SystemShareFragment;

/**
 * Animation listener whose behaviour is selected by the dispatch type.
 */
public class ShareAnimationListener implements Animation.AnimationListener {

    public ShareAnimationListener(Object target, int dispatchType) {
        this.dispatchType = dispatchType;
        this.target = target;
    }
    public final int dispatchType;
    public Object target;

    @Override
    public final void onAnimationStart(Animation animation) {
        switch (this.dispatchType) {
               case 0:
                   onAnimationStart$0(this, animation);
                   break;
               case 1:
                   onAnimationStart$1(this, animation);
                   break;
           }
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        switch (this.dispatchType) {
               case 0:
                   onAnimationEnd$0(this, animation);
                   break;
               case 1:
                   onAnimationEnd$1(this, animation);
                   break;
           }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        switch (this.dispatchType) {
               case 0:
                   onAnimationRepeat$0(this, animation);
                   break;
               case 1:
                   onAnimationRepeat$1(this, animation);
                   break;
           }
    }

    public static final void onAnimationStart$0(ShareAnimationListener ShareAnimationListener$0, Animation animation) {
    }

    public static final void onAnimationStart$1(ShareAnimationListener ShareAnimationListener$1, Animation animation) {
    }

    public static final void onAnimationEnd$0(ShareAnimationListener ShareAnimationListener$0, Animation animation) {
        // The panel is adjusted only when its params are margin params; otherwise the layout stays
        // as it was and the animation is not cleared either.
        ViewGroup.LayoutParams layoutParams = ((SystemShareFragment) ShareAnimationListener$0.target).getBottomPanel().getLayoutParams();
        if (!(layoutParams instanceof ViewGroup.MarginLayoutParams)) {
            layoutParams = null;
        }
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
        if (marginLayoutParams != null) {
            SystemShareFragment systemShareFragment = (SystemShareFragment) ShareAnimationListener$0.target;
            // The top margin comes from a 0 dp value passed through dpToPx and then pxToDp.
            marginLayoutParams.topMargin = DimensionUtils2.pxToDp(DpConverter2.dpToPx(0));
            LinearLayout bottomPanel = systemShareFragment.getBottomPanel();
            if (bottomPanel != null) {
                // Editing fields of the params object alone does not schedule a new layout, so the
                // params are written back to the panel. The panel is re-read and null-checked
                // before this step and before clearing its animation.
                ViewUtils5.setLayoutParams(bottomPanel, marginLayoutParams);
            }
            View it = systemShareFragment.getBottomPanel();
            if (it != null) {
                it.clearAnimation();
            }
        }
    }

    public static final void onAnimationEnd$1(ShareAnimationListener ShareAnimationListener$1, Animation animation) {
        ((VoucherPopCardView) ShareAnimationListener$1.target).setScrolling(false);
        // Both runnables are posted on the card view, with delays of 1 * 1000 = 1000 ms and 1 *
        // 1000 * 2 = 2000 ms, so the first runs about a second before the second.
        HandlerHook.viewPostDelay((VoucherPopCardView) ShareAnimationListener$1.target, new ARunnableS114S0100000_29((VoucherPopCardView) ShareAnimationListener$1.target, 146), 1 * 1000L);
        HandlerHook.viewPostDelay((VoucherPopCardView) ShareAnimationListener$1.target, new ARunnableS113S0100000_28((VoucherPopCardView) ShareAnimationListener$1.target, 62), 1 * 1000L * 2);
    }

    public static final void onAnimationRepeat$0(ShareAnimationListener ShareAnimationListener$0, Animation animation) {
    }

    public static final void onAnimationRepeat$1(ShareAnimationListener ShareAnimationListener$1, Animation animation) {
    }
}
