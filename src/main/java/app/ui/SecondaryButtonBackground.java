/*
 * Secondary-button styling driven by a spacing provider: the provider's value becomes the
 * builder's radius, the given color becomes its default color, and the result is installed as the
 * background.
 */
package app.ui;

import android.graphics.drawable.Drawable;

public final class SecondaryButtonBackground implements SecondaryButtonApi {
   public final FloatProvider3 data;

   public SecondaryButtonBackground(FloatProvider3 data) {
      this.data = data;
   }

   @Override
   public final void apply(TuxButton view, int color) {
      GradientDrawableBuilder builder = new GradientDrawableBuilder();
      // For example, a ConfigPadding provider supplies 5 dp in pixels as the radius.
      builder.radius = this.data.getProgress();
      builder.defaultColor = color;
      Drawable background = builder.build(view.getContext());
      view.setBackground(background);
   }
}
