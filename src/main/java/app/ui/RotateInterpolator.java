/*
 * Converts a scroll fraction into a rotation angle in degrees for RotatePageTransformer. Below 0.7
 * the angle grows linearly with slope 0.7³. From 0.7 up it follows input⁴, and the result is
 * scaled so that 1.0 gives 90.
 */
package app.ui;

import android.animation.TimeInterpolator;

// Regulates the rotation speed
public final class RotateInterpolator implements TimeInterpolator {
   public final RotatePageTransformer transformer;

   public RotateInterpolator(RotatePageTransformer transformer) {
      this.transformer = transformer;
   }

   @Override
   public final float getInterpolation(float input) {
      float timeStretch;
      // Both branches meet at 0.7: 0.7 × 0.343 = 0.2401 = 0.7⁴, so the angle there is about 21.6
      // in either case. At 0.5 the angle is 0.5 × 0.343 × 90 ≈ 15.4.
      if ((double) input < 0.7) {
         float scale = (float) Math.pow(0.7, 3.0);
         this.transformer.getClass();
         timeStretch = input * scale;

      } else {
         float powered = (float) Math.pow((double) input, 4.0);
         this.transformer.getClass();
         timeStretch = powered;
      }

      return timeStretch * 90.0F;
   }
}
