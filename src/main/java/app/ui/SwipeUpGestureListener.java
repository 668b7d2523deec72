/*
 * Fling handler that records a quick upward swipe on swipe-up video components. Non-video
 * components and null events return false, so the fling is not consumed. Otherwise
 * TransitionPrep.prepare runs and true is returned whether or not a swipe is tracked.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

import com.ss.android.ugc.aweme.journey.step.swipeup.BaseSwipeUpComponent;
import com.ss.android.ugc.aweme.journey.step.swipeup.SwipeUpVideoComponent;

public final class SwipeUpGestureListener extends GestureListenerBase {
   public final BaseSwipeUpComponent component;
   public final View view;

   public SwipeUpGestureListener(BaseSwipeUpComponent component, View view) {
      this.component = component;
      this.view = view;
   }

   @Override
   public final boolean onFling(MotionEvent start, MotionEvent end, float velocityX, float velocityY) {
      BaseSwipeUpComponent swipeComponent = this.component;
      if (!(swipeComponent instanceof SwipeUpVideoComponent)) {
         return false;
      } else if (start == null) {
         return false;
      } else if (end == null) {
         return false;
      } else {
         TransitionPrep.prepare();
         // A negative raw Y change means the finger moved up the screen.
         if (end.getRawY() - start.getRawY() < (float) 0) {
            float distance = Math.abs(end.getRawY() - start.getRawY());
            DeferredValue2 lazyFlag = SwipeUpExperimentHolder.lazyFlag;
            // With the experiment flag on, the thresholds drop to 21.25 px and 280 px/s from 25 px
            // and 400 px/s. For example, a 30 px swipe at 350 is tracked only when the flag is on.
            if (distance >= (((Boolean) lazyFlag.getValue()).booleanValue() ? 21.25F : 25.0F)) {
               float velocity = Math.abs(velocityY);
               if (velocity >= (((Boolean) lazyFlag.getValue()).booleanValue() ? 280.0F : 400.0F)) {
                  this.component.trackSwipe(this.view, "quick_slide_up", "c5319", "d1940");
               }
            }
         }

         return true;
      }
   }
}
