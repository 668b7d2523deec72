/*
 * Runnable that animates the host fragment's cover view into the target view's place. It captures
 * both views' current bounds, then plays a bounds animator and a cover-scale animator together
 * inside an animator set that the host's actions build for the event. Errors that the crash guard
 * marks ignorable are swallowed.
 */
package app.ui;

import lambdas.SharedAnimatorUpdateListener;

import android.animation.AnimatorSet;
import android.animation.RectEvaluator;
import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.view.View;

public final class StartAnimateRunnable implements Runnable {
   public final ChangeCameraModeFragment host;
   public final ChangeModeEvent event;
   public final float defScale;
   public final float startScale;

   public StartAnimateRunnable(ChangeCameraModeFragment host, ChangeModeEvent event, float defScale, float startScale) {
      this.host = host;
      this.event = event;
      this.defScale = defScale;
      this.startScale = startScale;
   }

   public final void animate() {
      // Returns early when the host is reported gone, before any view is read.
      if (HandlerUtils.isHostGone(this.host)) {
         return;
      }

      View coverView = this.host.coverView;
      // Bounds come from the views' current layout positions; a view not yet laid out gives a
      // zero-size rect.
      Rect coverRect = new Rect(coverView.getLeft(), this.host.coverView.getTop(),
              this.host.coverView.getRight(), this.host.coverView.getBottom());
      View targetView = this.host.targetView;
      Rect targetRect = new Rect(targetView.getLeft(), this.host.targetView.getTop(),
              this.host.targetView.getRight(), this.host.targetView.getBottom());
      // moves the cover bounds onto the target bounds
      ValueAnimator boundsAnimator = ValueAnimator.ofObject(new RectEvaluator(), coverRect, targetRect);
      boundsAnimator.addUpdateListener(new SharedAnimatorUpdateListener(this.host, 1));
      // A 0 to 1 value drives CoverScaleUpdateListener, which maps it from defScale toward
      // startScale.
      ValueAnimator scaleAnimator = ValueAnimator.ofFloat(0.0F, 1.0F);
      scaleAnimator.addUpdateListener(new CoverScaleUpdateListener(this.host, this.defScale, this.startScale));
      AnimatorSet animatorSet = ((ChangeCameraModeActions) this.host.getActions()).createAnimatorSet.invoke(this.event);
      // Both animators go into the set supplied for this event, so they start at the same moment.
      animatorSet.playTogether(boundsAnimator, scaleAnimator);
      animatorSet.start();
   }

   @Override
   public final void run() {
      TraceLogger.begin("ChangeCameraSpecScene@f306.startAnimate$1");
      try {
         this.animate();
      } catch (Throwable e) {
         // Ignorable errors are dropped here; any other error is rethrown, and the trace end below
         // is then not reached.
         if (!CrashGuard.isIgnorable(e)) {
            throw e;
         }
      }
      TraceLogger.end("ChangeCameraSpecScene@f306.startAnimate$1");
   }
}
