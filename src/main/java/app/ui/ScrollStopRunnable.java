/*
 * Slides the footer back after scrolling stops, using state shared with the assembly:
 * footerContainer and showAnimator. It starts a 100 ms ValueAnimator whose values go to an
 * AlphaUpdateListener on the container, then stores it in showAnimator for later checks. The work
 * is wrapped in TraceLogger begin and end calls.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.view.View;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.servicebio.assem.PcsServiceBioContentAssem;

/**
 * Runnable that fires after the scroll stops.
 * Slides the footer back into view if it is still translated.
 */
public final class ScrollStopRunnable implements Runnable {
    public final PcsServiceBioContentAssem assembly;

    public ScrollStopRunnable(PcsServiceBioContentAssem assembly) {
        this.assembly = assembly;
    }

    @Override
    public void run() {
        TraceLogger.begin("PcsServiceBioContentAssem@92e2.scrollStopRunnable$1");
        try {
            View container = assembly.footerContainer;
            if (container != null) {
                ValueAnimator anim = assembly.showAnimator;
                // Skips the run while a show animation is still running, or when the footer's
                // translationY is already 0.
                if ((anim == null || !anim.isRunning()) && container.getTranslationY() != 0.0f) {
                    // Cancel the previous show animation
                    ValueAnimator previous = assembly.showAnimator;
                    if (previous != null) previous.cancel();

                    // Animate from the view's height back to 0 (fully visible)
                    ValueAnimator animator = ValueAnimator.ofFloat((float) container.getHeight(), 0.0f);
                    animator.setDuration(100L);
                    animator.setStartDelay(0L);
                    animator.addUpdateListener(new AlphaUpdateListener(container));
                    animator.start();
                    // Storing the animator lets the next run's isRunning check find it.
                    assembly.showAnimator = animator;
                }
            }
        } catch (Throwable th) {
            // Throwables the filter does not ignore are rethrown, and then the end trace call
            // below is skipped.
            if (!ExceptionFilter.shouldIgnore(th)) {
                throw th;
            }
        }
        TraceLogger.end("PcsServiceBioContentAssem@92e2.scrollStopRunnable$1");
    }
}
