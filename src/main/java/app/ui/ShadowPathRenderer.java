/*
 * Strokes a caller-supplied path with a drop shadow. The paint is configured once in the
 * constructor and reused by every draw.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import org.jetbrains.annotations.NotNull;

public final class ShadowPathRenderer extends BaseRenderer {
   public final Path path;
   public final Paint paint;

   public ShadowPathRenderer(@NotNull DoodlingOverlay overlay, @NotNull Path path) {
      super(overlay);
      this.path = path;
      Paint paint = new Paint();
      paint.setColor(-1);
      paint.setStyle(Paint.Style.STROKE);
      paint.setStrokeWidth(DpConverter.dpToPx(4));
      paint.setAntiAlias(true);
      // -1 is 0xFFFFFFFF, opaque white, and -16777216 is 0xFF000000, opaque black. The shadow has
      // blur radius 2 and is offset 1 right and 1 down.
      paint.setShadowLayer(2F, 1F, 1F, -16777216);
      this.paint = paint;
   }

   @Override
   public void draw(@NotNull Canvas canvas) {
      canvas.drawPath(path, paint);
   }
}
