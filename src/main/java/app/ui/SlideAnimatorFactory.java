/*
 * Builds a 300 ms float animator that slides a view between two values, with bit flags choosing
 * defaults for delay, interpolator and callbacks. At start the view is scaled to startValue around
 * its center, each update goes through a slide listener, and the end callback, when kept, runs at
 * the end.
 */
package app.ui;

import app.ui.anim.SlideUpdateListener;

import android.animation.ValueAnimator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Interpolator;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SlideAnimatorFactory {
   public static final int DEFAULT_VALUE = 0;

   public SlideAnimatorFactory() {
   }

   // Each set bit in defaults makes the matching argument fall back to its default value.
   public static ValueAnimator createAnimator(DraweeImageView view, float startValue, float endValue, long delay, Interpolator interpolator, Function1 onSlideUpdate, Function0 onAnimationEnd, int defaults) {
      Function1 updateCallback = onSlideUpdate;
      // defaults 48 gives no delay and an AccelerateInterpolator with factor 2; 192 drops both
      // callbacks.
      if ((defaults & 16) != 0) {
         delay = 0L;
      }

      if ((defaults & 32) != 0) {
         interpolator = new AccelerateInterpolator(2.0F);
      }

      Function0 endCallback = null;
      if ((defaults & 64) != 0) {
         updateCallback = null;
      }

      if ((defaults & 128) == 0) {
         endCallback = onAnimationEnd;
      }

      ValueAnimator animator;
      // Rising ranges run the animator from 0 to 1 and all others from 1 to 0, each with its own
      // listener mode; equal values take the second branch.
      if (startValue < endValue) {
         animator = ValueAnimator.ofFloat(new float[]{0.0F, 1.0F});
         animator.addUpdateListener(new SlideUpdateListener(animator, startValue, endValue, view, updateCallback, 0));
      } else {
         animator = ValueAnimator.ofFloat(new float[]{1.0F, 0.0F});
         animator.addUpdateListener(new SlideUpdateListener(animator, startValue, endValue, view, updateCallback, 1));
      }

      animator.setInterpolator(interpolator);
      animator.setStartDelay(delay);
      animator.setDuration(300L);
      PivotScaleAction pivotAction = new PivotScaleAction(view, startValue);
      animator.addListener(new OptionalCallbackListener(pivotAction, endCallback));
      return animator;
   }
}
