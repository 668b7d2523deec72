/*
 * Fills a shape built by SmoothRoundRectPath with a solid color and keeps the Path between draws.
 * The cache is keyed on the last drawn width and height plus a dirty flag raised by setRadius. So
 * draw rebuilds the path only on the first draw, after a size change, or after new radii. Color,
 * alpha and color filter go straight to the single fill paint.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;

public final class RoundRectPathDrawable extends Drawable {
   public static final int DEFAULT_INDEX = 0;
   public float bottomLeftRadius;
   public float bottomRightRadius;
   /**
    * True when the radii changed since the path was last built; it starts true so the first draw
    * builds it.
    */
   public boolean dirty;
   /**
    * Null until the first draw, which therefore takes the rebuild branch.
    */
   public Integer lastHeight;
   public Integer lastWidth;
   public final Paint paint;
   public final Path path;
   public float topLeftRadius;
   public float topRightRadius;

   public RoundRectPathDrawable() {
      this.dirty = true;
      this.path = new Path();
      Paint fillPaint = new Paint();
      fillPaint.setAntiAlias(true);
      fillPaint.setDither(true);
      fillPaint.setStyle(Paint.Style.FILL);
      this.paint = fillPaint;
   }

   public final void setFillColor(int color) {
      this.paint.setColor(color);
      this.invalidateSelf();
   }

   /**
    * One value sets all four corners and marks the path stale, so the next draw rebuilds it.
    */
   public final void setRadius(float radius) {
      this.dirty = true;
      this.topLeftRadius = radius;
      this.topRightRadius = radius;
      this.bottomRightRadius = radius;
      this.bottomLeftRadius = radius;
      this.invalidateSelf();
   }

   public final void draw(Canvas canvas) {
      int width = this.getBounds().width();
      int height = this.getBounds().height();
      Integer cached = this.lastWidth;
      boolean rebuild;
      // the path is rebuilt only when the size or the radii changed
      if (cached != null && cached == width) {
         cached = this.lastHeight;
         if (cached != null && cached == height && !this.dirty) {
            rebuild = false;
         } else {
            rebuild = true;
         }
      } else {
         rebuild = true;
      }

      if (rebuild) {
         // Reset is needed because appendSmoothRoundRect adds to the path rather than replacing
         // it.
         this.path.reset();
         // The shape is built at the origin with the bounds size, not offset by bounds.left or
         // bounds.top.
         SmoothRoundRectPath.appendSmoothRoundRect(path, this.topLeftRadius, this.topRightRadius, this.bottomRightRadius, this.bottomLeftRadius, (float)width, (float)height);
         this.lastWidth = width;
         this.lastHeight = height;
         this.dirty = false;
      }

      canvas.drawPath(this.path, this.paint);
   }

   @DeprecatedOverride
   public final int getOpacity() {
      return -3;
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
