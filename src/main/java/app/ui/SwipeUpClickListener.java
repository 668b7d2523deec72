/*
 * Click action for a swipe-up button. It asks the video component to show the next button with the
 * source "click", then clears ColdBootExposureState's pending events list.
 */
package app.ui;

import com.ss.android.ugc.aweme.journey.step.swipeup.SwipeUpVideoComponent;

import java.util.ArrayList;

public final class SwipeUpClickListener implements SwipeUpAction {
   public final SwipeUpVideoComponent component;
   public final SwipeUpButton button;

   public SwipeUpClickListener(SwipeUpVideoComponent component, SwipeUpButton button) {
      this.component = component;
      this.button = button;
   }

   @Override
   public final void onClick() {
      this.component.showNextButton(this.button, "click");
      ((ArrayList<?>) ColdBootExposureState.pendingEvents).clear();
   }
}
