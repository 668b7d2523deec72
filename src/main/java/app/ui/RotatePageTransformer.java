/*
 * Sets a rotation angle on each ViewPager page from its scroll position. Pages more than one page
 * away are fixed at 90.
 */
package app.ui;

import android.view.View;

// Rotates the pages as they are scrolled
public final class RotatePageTransformer implements PageTransformer3 {
   public final float pivotX;
   public final RotateInterpolator interpolator;

   public RotatePageTransformer(float pivotX) {
      this.pivotX = pivotX;
      this.interpolator = new RotateInterpolator(this);
   }

   @Override
   public final void applyTransform(View view, float position) {
      // Uses integer division, so a height of 301 puts the pivot at 150.
      view.setPivotY((float)(view.getHeight() / 2));
      if (position < -1.0F) {
         view.setPivotX(0.0F);
         ViewUtils5.setRotationX(view, 90.0F);
      } else if (position <= 0.0F) {
         view.setPivotX(this.pivotX);
         ViewUtils5.setRotationX(view, -this.interpolator.getInterpolation(-position));

      } else if (position <= 1.0F) {
         view.setPivotX(0.0F);
         ViewUtils5.setRotationX(view, this.interpolator.getInterpolation(position));

      } else {
         view.setPivotX(0.0F);
         ViewUtils5.setRotationX(view, 90.0F);
      }
   }
}
