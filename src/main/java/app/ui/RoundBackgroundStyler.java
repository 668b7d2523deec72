/*
 * A one-argument Kotlin function that styles a TuxButton and returns Unit. It wraps the button's
 * context in a themed context and sets the text color from one theme attribute. It then gives the
 * button a rounded-rectangle background filled with a second attribute's color. A missing
 * attribute falls back to color 0.
 */
package app.ui;

import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RoundBackgroundStyler extends LambdaBase implements Function1 {
   public RoundBackgroundStyler() {
      super(1);
   }

   @Override
   public Object invoke(Object arg) {
      // The cast throws ClassCastException for any argument that is not a TuxButton.
      TuxButton button = (TuxButton) arg;
      ThemedContext themedContext = ThemeContextFactory.wrapThemed(button.getContext(), true);
      Integer resolved = ThemeAttrResolver2.resolveAttrInt(com.ss.android.ugc.tiktok.lite.R.attr.erk, themedContext);
      int textColor;
      if (resolved != null) {
         textColor = resolved;
      } else {
         textColor = 0;
      }

      button.setTextColor(textColor);
      float[] radii = new float[8];
      int index = 0;

      do {
         // dpToPx(20) is truncated to an int before it is stored, so all eight corner radii hold
         // the same whole-pixel value.
         radii[index] = (int) DisplayUtils3.dpToPx(20.0F);
      } while (++index < 8);

      RoundRectShape shape = new RoundRectShape(radii, null, null);
      ShapeDrawable drawable = new ShapeDrawable(shape);
      Paint paint = drawable.getPaint();
      resolved = ThemeAttrResolver2.resolveAttrInt(com.ss.android.ugc.tiktok.lite.R.attr.eqw, themedContext);
      int backgroundColor;
      if (resolved != null) {
         backgroundColor = resolved;
      } else {
         backgroundColor = 0;
      }

      paint.setColor(backgroundColor);
      button.setBackground(drawable);
      return Unit.INSTANCE;
   }
}
