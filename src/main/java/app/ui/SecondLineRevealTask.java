/*
 * Reveals an anchor's second line when run. It measures the text view with no size limit,
 * collapses the anchor's second line to 0, and then plays a decelerating height animation together
 * with a text fade-in. SecondLineHeightUpdater applies each height step.
 * SecondLineAnimatorListener hides the views at the start and finalizes the anchor at the end.
 */
package app.ui;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.feed.model.SecondLine;

/** Pre-draw task: measure second line, animate its height + fade in. */
public final class SecondLineRevealTask implements Runnable {
    public final View container;
    public final TagFlowLayout flowLayout;
    public final SecondLine secondLine;
    public final TuxTextView textView;
    public final AdAnchorView anchorView;

    public SecondLineRevealTask(TagFlowLayout container,
                                TuxTextView textView,
                                AdAnchorView anchorView,
                                SecondLine secondLine,
                                TagFlowLayout flowLayout) {
        this.container = container;
        this.textView = textView;
        this.anchorView = anchorView;
        this.secondLine = secondLine;
        this.flowLayout = flowLayout;
    }

    @Override
    public final void run() {
        TraceLogger.begin("PhotoCarouselAnchorImplementationView@1119.setSecondLineText$$inlined$doOnPreDraw$1");
        try {
            revealSecondLine();
        } catch (Throwable th) {
            // Throwables that ExceptionFilter marks as ignorable are swallowed so the trace
            // section is closed. Any other throwable is rethrown.
            if (!ExceptionFilter.isIgnorable(th)) throw th;
        }
        TraceLogger.end("PhotoCarouselAnchorImplementationView@1119.setSecondLineText$$inlined$doOnPreDraw$1");
    }

    public final void revealSecondLine() {
        // A spec of (0, 0) is UNSPECIFIED mode, so the text reports its natural height without
        // being clipped by its parent.
        textView.measure(View.MeasureSpec.makeMeasureSpec(0, 0),
                View.MeasureSpec.makeMeasureSpec(0, 0));
        int targetHeight = textView.getMeasuredHeight();
        // The height starts at 0 so the first animation frame matches the collapsed line.
        anchorView.setSecondLineHeight(0);
        ValueAnimator heightAnim = ValueAnimator.ofFloat(0f, 1f);
        heightAnim.setInterpolator(new DecelerateInterpolator());
        heightAnim.addUpdateListener(new SecondLineHeightUpdater(anchorView, targetHeight));
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(textView, "alpha", 0f, 1f);
        AnimatorSet set = new AnimatorSet();
        set.addListener(new SecondLineAnimatorListener(textView, flowLayout, anchorView));
        set.playTogether(heightAnim, fadeIn);
        // A non-null show time postpones the start by that many milliseconds, and a null one
        // starts at once.
        Long showTime = secondLine.getShowTime();
        if (showTime != null) {
            set.setStartDelay(showTime.longValue());
        }
        // A duration set on the AnimatorSet applies to both the height and fade animations, 300 ms
        // each.
        set.setDuration(300L);
        set.start();
    }
}
