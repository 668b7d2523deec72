/*
 * Controls a selling-point bubble: bind stores the data, bubble and view model, turns times given
 * in seconds into millisecond timings, and makes the bubble clickable and shown. reset removes the
 * pending hide work, cancels and clears animations, hides the bubble and restores every field to
 * its starting value. Timing fields default to 5000, 6000 and 5000 ms and reset writes the same
 * numbers back, so the two places must be kept in step. setBubbleMargins repositions the bubble
 * after stopping its animations.
 */
package app.ui;

import Y.ARunnableS103S0100000_18;

import android.animation.ValueAnimator;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.DynamicSellingPoint;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.DynamicSellingPointsBase;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel;

import java.util.LinkedHashSet;
import java.util.Set;

import app.ecommerce.clicks.AjS669S0100000_18;

public final class SellingPointsController2 {

    public DynamicSellingPointsBase sellingPoints;
    public BubbleView2 bubbleView;

    public long startToShowMillis = 5000;
    public long hideAfterMillis = 6000;
    public long stayDuration = 5000;

    public int currentIndex;

    /**
     * Insertion-ordered set that holds no duplicates; emptied on reset.
     */
    public final Set<DynamicSellingPoint> shownPoints = new LinkedHashSet<>();
    public PdpViewModel pdpViewModel;
    /**
     * Bound to the main looper, so posted runnables run on the UI thread; reset removes
     * hideRunnable from it.
     */
    public final BPEAHandler mainHandler = new BPEAHandler(Looper.getMainLooper());
    public final ARunnableS103S0100000_18 hideRunnable = new ARunnableS103S0100000_18(this, 106);

    public static void bind(SellingPointsController2 controller, DynamicSellingPointsBase sellingPoints, BubbleView2 bubbleText,
        PdpViewModel pdpViewModel) {
        controller.sellingPoints = sellingPoints;
        controller.bubbleView = bubbleText;
        controller.pdpViewModel = pdpViewModel;

        if (sellingPoints != null) {
            if (sellingPoints.startToShowTime != null) {
                controller.startToShowMillis = sellingPoints.startToShowTime * 1000;
            }

            if (sellingPoints.stayTime != null) {
                // Example: stayTime 3 gives stayDuration 3000 and hideAfterMillis 4000, one second
                // after the stay ends; a null time keeps the current value, which is the default
                // only after construction or reset.
                int stayMillis = sellingPoints.stayTime * 1000;
                controller.stayDuration = stayMillis;
                controller.hideAfterMillis = stayMillis + 1000;
            }
        }

        // The click action is attached only when both the point list and the bubble exist, yet the
        // bubble is shown regardless of those checks.
        if (sellingPoints != null && sellingPoints.dynamicSellingPoints != null && bubbleText != null) {
            ViewUtils5.setClickAction(new AjS669S0100000_18(controller, 77, 42), bubbleText);
        }

        ViewVisibilityUtils3.showView(bubbleText);
    }


    public final void setBubbleMargins(int left, int top, int right, int bottom) {
        BubbleView2 bubbleView = this.bubbleView;
        if (bubbleView != null) {
            ValueAnimator valueAnimator = bubbleView.hideAnimator;
            if (valueAnimator != null) {
                valueAnimator.cancel();
            }
            ValueAnimator valueAnimator2 = bubbleView.showAnimator;
            if (valueAnimator2 != null) {
                valueAnimator2.cancel();
            }
            // The cast assumes the parent supplied margin-capable layout params; setLayoutParams
            // afterwards makes the new margins take effect on the next layout.
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) bubbleView.getLayoutParams();
            layoutParams.setMargins(left, top, right, bottom);
            ViewHelper.resetState(bubbleView);
            bubbleView.setLayoutParams(layoutParams);
        }
    }

    /**
     * Callbacks are removed before the bubble reference is dropped, so a pending hideRunnable post
     * is discarded.
     */
    public final void reset() {
        Handler handler = this.mainHandler;
        if (handler != null) {
            handler.removeCallbacks(this.hideRunnable);
        }
        BubbleView2 bubbleView = this.bubbleView;
        if (bubbleView != null) {
            ValueAnimator valueAnimator = bubbleView.hideAnimator;
            if (valueAnimator != null) {
                valueAnimator.cancel();
            }
            ValueAnimator valueAnimator2 = bubbleView.showAnimator;
            if (valueAnimator2 != null) {
                valueAnimator2.cancel();
            }
        }
        BubbleView2 bubbleView2 = this.bubbleView;
        if (bubbleView2 != null) {
            // Clearing the animators after cancelling them means a later bind starts with no
            // leftover animations on the view.
            bubbleView2.showAnimator = null;
            bubbleView2.hideAnimator = null;
            ViewVisibilityUtils3.hideView(bubbleView2);
        }
        this.bubbleView = null;
        this.sellingPoints = null;

        this.startToShowMillis = 5000;
        this.hideAfterMillis = 6000;
        this.stayDuration = 5000;

        this.currentIndex = 0;
        this.shownPoints.clear();

        this.pdpViewModel = null;
    }
}
