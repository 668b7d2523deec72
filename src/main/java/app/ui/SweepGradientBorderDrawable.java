/*
 * Strokes a rounded-rectangle border whose color sweeps around a center point through the given
 * color stops. Each bounds change rebuilds the outline path inset by half the stroke, then
 * refreshes the shader, whose center is the bounds center moved down by offsetY. draw only strokes
 * the cached path. The shader call in the constructor does nothing until the bounds have a
 * positive width and height.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.graphics.drawable.Drawable;

public final class SweepGradientBorderDrawable extends Drawable {
   public final RectF boundsF;
   public final int[] colors;
   public final float cornerRadius;
   /**
    * Fixed at 0, so the sweep center moves only vertically.
    */
   public final float offsetX;
   public final float offsetY;
   public final Paint paint;
   /**
    * SweepGradient requires positions to be null or as long as colors.
    */
   public final float[] positions;
   public final Path path;
   public final float strokeWidth;

   public SweepGradientBorderDrawable(float strokeWidth, float cornerRadius, int[] colors, float[] positions, float offsetY) {
      this.strokeWidth = strokeWidth;
      this.cornerRadius = cornerRadius;
      this.colors = colors;
      this.positions = positions;
      this.offsetX = 0.0F;
      this.offsetY = offsetY;
      Paint strokePaint = new Paint();
      strokePaint.setStyle(Paint.Style.STROKE);
      strokePaint.setStrokeWidth(strokeWidth);
      strokePaint.setAntiAlias(true);
      this.paint = strokePaint;
      this.path = new Path();
      this.boundsF = new RectF();
      this.updateShader();
   }

   public final void updateShader() {
      // With an empty or zero-sized bounds no shader is set and no redraw is requested.
      if (this.getBounds().width() > 0 && this.getBounds().height() > 0) {
         // exactCenterX keeps the fractional center, e.g. 50.5 for bounds 0..101; an offsetY of 10
         // puts the sweep center 10 px below the middle.
         this.paint.setShader(new SweepGradient(offsetX + this.getBounds().exactCenterX(), offsetY + this.getBounds().exactCenterY(), this.colors, this.positions));
         this.invalidateSelf();
      }
   }

   public final void draw(Canvas canvas) {
      canvas.drawPath(this.path, this.paint);
   }

   @DeprecatedOverride
   public final int getOpacity() {
      return -3;
   }

   public final void onBoundsChange(Rect bounds) {
      super.onBoundsChange(bounds);
      this.boundsF.set(bounds);
      RectF rect = this.boundsF;
      float value = this.strokeWidth;
      // keep the stroke fully inside the bounds
      rect.inset(value / 2.0F, value / 2.0F);
      // Reset is needed because addRoundRect appends to the path rather than replacing it.
      this.path.reset();
      Path outline = this.path;
      rect = this.boundsF;
      value = this.cornerRadius;
      outline.addRoundRect(rect, value, value, Path.Direction.CW);
      // The shader is refreshed after the bounds are stored, since its center comes from the new
      // bounds.
      this.updateShader();
   }

   public final void setAlpha(int alpha) {
      this.paint.setAlpha(alpha);
      this.invalidateSelf();
   }

   public final void setColorFilter(ColorFilter colorFilter) {
      this.paint.setColorFilter(colorFilter);
      this.invalidateSelf();
   }
}
