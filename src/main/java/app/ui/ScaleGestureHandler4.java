/*
 * Pinch-zoom listener that keeps the zoom level in its ScaleHolder owner and clamps it to the
 * holder's MIN_SCALE and MAX_SCALE constants. It scales the wrapper about the gesture focus and
 * reports each new value to the holder's callback. Begin only accepts the gesture, and end does
 * nothing.
 */
package app.ui;

import android.view.ScaleGestureDetector;
import android.widget.FrameLayout;

public final class ScaleGestureHandler4 implements ScaleGestureDetector.OnScaleGestureListener {
   public final ScaleHolder owner;

   public ScaleGestureHandler4(ScaleHolder owner) {
      this.owner = owner;
   }

   @Override
   public final boolean onScale(ScaleGestureDetector detector) {
      ScaleHolder holder = this.owner;
      float scale = holder.scale * detector.getScaleFactor();
      // The update is multiplicative, so 1.2 with a factor of 0.5 gives 0.6 before clamping.
      holder.scale = Math.max(ScaleHolder.MIN_SCALE, Math.min(scale, ScaleHolder.MAX_SCALE));
      FrameLayout wrapper = holder.getWrapper();
      ViewUtils2.setScaleX(wrapper, holder.scale);
      ViewUtils2.setScaleY(wrapper, holder.scale);
      wrapper.setPivotX(detector.getFocusX() - wrapper.getTranslationX() - wrapper.getLeft());
      wrapper.setPivotY(detector.getFocusY() - wrapper.getTranslationY() - wrapper.getTop());
      // Unlike in FrameScaleListener, the callback is called without a null check, so it must be
      // set.
      holder.callback.onScale(holder.scale);
      return true;
   }

   @Override
   public final boolean onScaleBegin(ScaleGestureDetector detector) {
      return true;
   }

   @Override
   public final void onScaleEnd(ScaleGestureDetector detector) {
   }
}
