/*
 * Turns a tap into a confirm or cancel for the InteractiveHost listener, depending on whether the
 * press started inside the core area. Only the down position is stored. The release position is
 * used just to decide whether the motion still counts as a tap, and a release that moved too far
 * triggers nothing.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

public final class SwipeDetectView extends InteractiveListenerView {
   public float downX;
   public float downY;

   public SwipeDetectView(Context context, AttributeSet attrs) {
      super(context, attrs, 0);
   }

   @Override
   public final boolean onTouchEvent(MotionEvent event) {
      // Set to true only for a null event or a down; up and move leave it false.
      boolean handled = false;
      StringBuilderUtils.log(StringBuilderUtils.newBuilder()
              .append("onTouchEvent event: ")
              .append(event != null ? Integer.valueOf(event.getAction()) : null)
              .append('}'));
      if (event == null) {
         handled = true;
      } else {
         float curX = event.getX();
         float curY = event.getY();
         switch(event.getAction()) {
         case 0:
            this.downX = curX;
            this.downY = curY;
            // Claiming the down makes the view receive the rest of the gesture.
            handled = true;
            break;
         case 1:
            if (InteractiveListenerView.isWithinTapRange(this.downX, this.downY, curX, curY)) {
               // The core-area test uses the down position, not the release position.
               if (this.getCoreAreaXRange().contains((double) this.downX) && this.getCoreAreaYRange().contains((double) this.downY)) {
                  InteractiveHost listener = this.getInteractiveListener();
                  if (listener != null) {
                     listener.onConfirm();
                  }
               } else {
                  InteractiveHost listener = this.getInteractiveListener();
                  if (listener != null) {
                     listener.onCancel();
                  }
               }
            }
         case 2:
         }
      }

      return handled;
   }
}
