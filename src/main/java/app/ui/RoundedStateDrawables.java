/*
 * Builds a press-feedback background from two rectangles with identical corner radii, one filled
 * with the normal colour and one with the pressed colour, layered by PressFeedbackDrawable.
 */
package app.ui;

import android.graphics.drawable.GradientDrawable;

public final class RoundedStateDrawables {

  public final static PressFeedbackDrawable create(float radius, float radiusBottomEnd,
                                           float radiusBottomStart, float radiusTopStart,
                                           int color, int pressedColor) {
    GradientDrawable drawable = new GradientDrawable();
    drawable.mutate();
    drawable.setColor(color);
    drawable.setShape(GradientDrawable.RECTANGLE);
    // The radii come as x,y pairs for top-left, top-right, bottom-right and bottom-left, so radius
    // rounds the top-right corner.
    drawable.setCornerRadii(new float[] {radiusTopStart, radiusTopStart, radius, radius,
        radiusBottomEnd, radiusBottomEnd, radiusBottomStart, radiusBottomStart});

    GradientDrawable drawable2 = new GradientDrawable();
    drawable2.mutate();
    drawable2.setColor(pressedColor);
    drawable2.setShape(GradientDrawable.RECTANGLE);
    drawable2.setCornerRadii(new float[] {radiusTopStart, radiusTopStart, radius, radius,
        radiusBottomEnd, radiusBottomEnd, radiusBottomStart, radiusBottomStart});

    return new PressFeedbackDrawable(drawable, drawable2);
  }

}
