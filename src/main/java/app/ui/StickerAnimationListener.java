/*
 * Feeds each ValueAnimator frame into an ObservableState. The animated value is used as a fraction
 * and, together with fixed deltas, becomes a StickerTransformAction applied to the state. The
 * start model is captured once, so every frame is computed from it and does not build on the
 * previous frame.
 */
package app.ui;

import android.animation.ValueAnimator;

import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel;

public final class StickerAnimationListener implements ValueAnimator.AnimatorUpdateListener {
   public final ObservableState<BaseStickerModel> modelState;
   public final BaseStickerModel model;
   public final float dx;
   public final float dy;
   public final float scaleDelta;

   @Override
   public final void onAnimationUpdate(ValueAnimator animator) {
      Object animatedValue = animator.getAnimatedValue();
      // Frames whose animated value is not a Float are skipped, so only a float animator moves the
      // sticker.
      if (animatedValue instanceof Float) {
         Float fraction = (Float) animatedValue;
         if (fraction != null) {
            float value = fraction;
            modelState.update(new StickerTransformAction(model, dx, value, dy, scaleDelta), true);
         }
      }
   }

   public StickerAnimationListener(ObservableState<BaseStickerModel> modelState, BaseStickerModel model, float dx, float dy, float scaleDelta) {
      this.modelState = modelState;
      this.model = model;
      this.dx = dx;
      this.dy = dy;
      this.scaleDelta = scaleDelta;
   }
}
