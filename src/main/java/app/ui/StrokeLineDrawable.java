/*
 * Draws one horizontal, round-capped line in a given color, using the inherited stroke path and
 * paint, in a 48 by 4 space.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import androidx.annotation.ColorInt;

import org.jetbrains.annotations.NotNull;

public final class StrokeLineDrawable extends BasePathDrawable {
   public StrokeLineDrawable(@ColorInt int color) {
      strokePaint.setColor(color);
      strokePath.moveTo(2f, 2f);
      strokePath.lineTo(44f, 2f);
      strokePath.getPath().setFillType(Path.FillType.WINDING);

      strokePaint.setStyle(Paint.Style.STROKE);
      // With width 4 centred on y 2, the stroke covers y 0 to 4. The round caps extend 2 units
      // past each end at 2 and 44, so the line covers x 0 to 46.
      strokePaint.setStrokeWidth(4f);
      strokePaint.setStrokeCap(Paint.Cap.ROUND);
      strokePaint.setStrokeJoin(Paint.Join.ROUND);
   }

   @Override
   public void drawContent(@NotNull Canvas canvas) {
      drawScaled(48f, 4f, canvas);

      canvas.drawPath(strokePath.getPath(), strokePaint);
   }

   @Override
   public int getIntrinsicWidth() {
      return RoundingUtils.roundToInt(DpConverter.dpToPx(48));
   }

   @Override
   public int getIntrinsicHeight() {
      return RoundingUtils.roundToInt(DpConverter.dpToPx(4));
   }
}
