/*
 * Draws a bubble image as a stretchable nine-part frame filling its bounds. Each bounds change
 * rebuilds the pieces. The source is scaled to its dp size and optionally mirrored, then cut at
 * the stretch rows and columns. The stretch bands are scaled or tiled to the new size, and
 * NinePatchLayoutFactory maps every piece to its place. draw paints only when the full set exists.
 * recycleBitmaps frees that set before each rebuild and on failure.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker;

public final class StretchableBitmapDrawable extends Drawable {

  public final NineFrameData stretchInfo;

  /**
   * Scaled and possibly mirrored image that corners are cut from; this drawable recycles it.
   */
  public Bitmap sourceBitmap;
  public final boolean mirrored;

  public NinePatchLayout layout;
  /**
   * Holds the stretch column widened to the frame's stretch width, at full image height; draw uses
   * it for the top and bottom edges.
   */
  public Bitmap rightStripBitmap;
  /**
   * Holds the stretch band heightened to the frame's stretch height, at full image width; draw
   * uses it for the left and right edges.
   */
  public Bitmap bottomStripBitmap;
  public Bitmap cornerBitmap;
  /**
   * Stretch bounds in sourceBitmap pixels, inclusive at both ends; draw also uses them to pick its
   * fallback pixel.
   */
  public int stretchStartX;
  public int stretchStartY;
  public int stretchEndX;
  public int stretchEndY;

  public final Matrix flipMatrix;
  public final Paint bitmapPaint;
  public final Paint fallbackPaint;

  public StretchableBitmapDrawable(NineFrameData stretchInfo, boolean mirrored) {
    this.stretchInfo = stretchInfo;
    this.mirrored = mirrored;
    flipMatrix = new Matrix();
    // Maps x to -x; createBitmap with this matrix flips the image left to right.
    flipMatrix.preScale(-1f, 1f);

    bitmapPaint = new Paint();
    bitmapPaint.setFilterBitmap(true);

    fallbackPaint = new Paint();
  }

  /**
   * Nulls every piece, including layout, so draw does nothing until a rebuild succeeds.
   */
  public final void recycleBitmaps() {
    if (sourceBitmap != null) {
      sourceBitmap.recycle();
      BitmapCrashChecker.recordBitmapRecyclePoint(sourceBitmap);
    }
    this.sourceBitmap = null;
    if (bottomStripBitmap != null) {
      bottomStripBitmap.recycle();
      BitmapCrashChecker.recordBitmapRecyclePoint(bottomStripBitmap);
    }
    this.bottomStripBitmap = null;
    if (rightStripBitmap != null) {
      rightStripBitmap.recycle();
      BitmapCrashChecker.recordBitmapRecyclePoint(rightStripBitmap);
    }
    this.rightStripBitmap = null;
    if (cornerBitmap != null) {
      cornerBitmap.recycle();
      BitmapCrashChecker.recordBitmapRecyclePoint(cornerBitmap);
    }
    this.cornerBitmap = null;
    this.layout = null;
  }

  @Override public final void onBoundsChange(Rect bounds) {
    super.onBoundsChange(bounds);
    // Old pieces are freed first. Any early return or caught exception below therefore leaves all
    // fields null.
    recycleBitmaps();

    try {
      final int wPx =
          DimensionUtils2.round(DpConverter2.dpToPx(stretchInfo.width));
      final int hPx =
          DimensionUtils2.round(DpConverter2.dpToPx(stretchInfo.height));
      Bitmap.Config bmpConfig = stretchInfo.image.getConfig();
      // The copy below needs a config, and scaling needs a live, non-empty image.
      if (stretchInfo.image.isRecycled() ||
        stretchInfo.image.getHeight() <= 0 ||
        stretchInfo.image.getWidth() <= 0 || bmpConfig == null) {
        return;
      }

      final Bitmap scaledBitmap = Bitmap.createScaledBitmap(
        stretchInfo.image.copy(bmpConfig, true), wPx, hPx,
          true);

      Bitmap finalSourceBitmap = scaledBitmap;
      // Only the flipped bitmap is kept; the unflipped scaled one is recycled at once.
      if (mirrored) {
        finalSourceBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.getWidth(),
            scaledBitmap.getHeight(), flipMatrix, true);
        scaledBitmap.recycle();
        BitmapCrashChecker.recordBitmapRecyclePoint(scaledBitmap);
      }
      final int realHeightPx = hPx;
      stretchStartY = Math.min(realHeightPx - 1,
          Math.max(0, (int) (stretchInfo.y0OffsetRatio * realHeightPx)));
      stretchEndY = Math.min(realHeightPx - 1,
          Math.max(0, (int) (stretchInfo.y1OffsetRatio * realHeightPx)));

      // A start above the end after clamping means nothing is drawn. The unstored bitmap is freed
      // here.
      if (stretchStartY > stretchEndY) {
        finalSourceBitmap.recycle();
        BitmapCrashChecker.recordBitmapRecyclePoint(finalSourceBitmap);
        return;
      }

      // max(1, ...) keeps a one-pixel strip when start equals end, because createBitmap rejects a
      // zero size.
      final int srcStripHeight = Math.max(1, stretchEndY - stretchStartY);

      final int realWidthPx = wPx;
      // Mirroring swaps and reflects the x ratios. Example: width 100, x0 0.2, x1 0.7 give start
      // 30 and end 80 when mirrored, or 20 and 70 when not.
      stretchStartX = mirrored ?
          Math.min(realWidthPx - 1,
              Math.max(0, (int) (realWidthPx * (1 - stretchInfo.x1OffsetRatio))))
          : Math.min(realWidthPx - 1, Math.max(0, (int) (realWidthPx * stretchInfo.x0OffsetRatio)));
      stretchEndX = mirrored ?
          Math.min(realWidthPx - 1,
              Math.max(0, (int) (realWidthPx * (1 - stretchInfo.x0OffsetRatio))))
          : Math.min(realWidthPx - 1, Math.max(0, (int) (realWidthPx * stretchInfo.x1OffsetRatio)));

      if (stretchStartX > stretchEndX) {
        finalSourceBitmap.recycle();
        BitmapCrashChecker.recordBitmapRecyclePoint(finalSourceBitmap);
        return;
      }

      final int srcStripWidth = Math.max(1, stretchEndX - stretchStartX);

      // Cuts a full-width band of the stretch rows, a full-height column of the stretch columns,
      // and their overlap.
      final Bitmap horizontalStrip =
          Bitmap.createBitmap(finalSourceBitmap, 0, stretchStartY, realWidthPx, srcStripHeight);
      final Bitmap verticalStrip =
          Bitmap.createBitmap(finalSourceBitmap, stretchStartX, 0, srcStripWidth, realHeightPx);
      final Bitmap middleStrip =
          Bitmap.createBitmap(finalSourceBitmap, stretchStartX, stretchStartY, srcStripWidth,
              srcStripHeight);

      final int realFrameWidth = bounds.width();
      final int realFrameHeight = bounds.height();

      // Frame width minus both fixed sides. Example: bounds 300, width 100, start 20, end 69 give
      // 300 - 20 - 30 = 250.
      final int dstWidth =
          Math.max(1, realFrameWidth - stretchStartX - (realWidthPx - stretchEndX - 1));
      final int dstHeight =
          Math.max(1, realFrameHeight - stretchStartY - (realHeightPx - stretchEndY - 1));

      final Bitmap rightStrip;
      final Bitmap bottomStrip;
      final Bitmap cornerStrip;
      // tileToResize repeats the stretch content at its own size; otherwise it is scaled to fit.
      if (stretchInfo.tileToResize) {
        rightStrip = tileBitmap(dstWidth, verticalStrip.getHeight(), verticalStrip);
        bottomStrip = tileBitmap(horizontalStrip.getWidth(), dstHeight, horizontalStrip);
        cornerStrip = tileBitmap(dstWidth, dstHeight, middleStrip);
      } else {
        rightStrip =
            Bitmap.createScaledBitmap(verticalStrip, dstWidth, verticalStrip.getHeight(), true);
        bottomStrip =
            Bitmap.createScaledBitmap(horizontalStrip, horizontalStrip.getWidth(), dstHeight, true);
        cornerStrip =
            Bitmap.createScaledBitmap(middleStrip, dstWidth, dstHeight, true);
      }

      ViewUtils5.releaseBitmap(horizontalStrip);
      ViewUtils5.releaseBitmap(verticalStrip);
      ViewUtils5.releaseBitmap(middleStrip);

      // Fields are stored only after every piece was built, so draw never sees a partial set.
      this.sourceBitmap = finalSourceBitmap;
      this.rightStripBitmap = rightStrip;
      this.bottomStripBitmap = bottomStrip;
      this.cornerBitmap = cornerStrip;
      this.layout = NinePatchLayoutFactory.buildLayout(finalSourceBitmap, rightStrip, bottomStrip,
          realFrameWidth, realFrameHeight, stretchStartX, stretchStartY, stretchEndX, stretchEndY);
    } catch (Exception e) {
      recycleBitmaps();
    }
  }

  /**
   * Fills a new bitmap by repeating the given one from the origin in both directions through a
   * BitmapShader. It falls back to ARGB_8888 when the config is null. The shader is cleared
   * afterward because bitmapPaint is shared.
   */
  public final Bitmap tileBitmap(int newWidth, int newHeight, Bitmap bitmap) {
    Bitmap.Config config = bitmap.getConfig();
    config = config != null ? config : Bitmap.Config.ARGB_8888;
    Bitmap tiledBitmap = Bitmap.createBitmap(newWidth, newHeight, config);
    Canvas canvas = new Canvas(tiledBitmap);
    bitmapPaint.setShader(new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
    canvas.drawRect(0f, 0f, newWidth, newHeight, bitmapPaint);
    bitmapPaint.setShader(null);
    return tiledBitmap;
  }

  /**
   * Copies each field to a local and returns if any is missing. Corners and edges draw in one try
   * block and the center in its own, so a failing center does not undo the rest.
   */
  @Override public final void draw(Canvas canvas) {
    final Bitmap source = sourceBitmap;
    if (source == null) return;
    final Bitmap horizontalStrip = rightStripBitmap;
    if (horizontalStrip == null) return;
    final Bitmap verticalStrip = bottomStripBitmap;
    if (verticalStrip == null) return;
    final Bitmap cornerStrip = cornerBitmap;
    if (cornerStrip == null) return;
    final NinePatchLayout layout = this.layout;
    if (layout == null) return;
    try {
      canvas.drawBitmap(source, layout.topLeftRect, layout.topLeftDestRect, null);
      canvas.drawBitmap(source, layout.bottomLeftRect, layout.bottomLeftDestRect, null);
      canvas.drawBitmap(source, layout.topRightRect, layout.topRightDestRect, null);
      canvas.drawBitmap(source, layout.bottomRightRect, layout.bottomRightDestRect, null);

      canvas.drawBitmap(horizontalStrip, layout.topRect, layout.topDestRect, null);
      canvas.drawBitmap(horizontalStrip, layout.bottomRect, layout.bottomDestRect, null);

      canvas.drawBitmap(verticalStrip, layout.leftRect, layout.leftDestRect, null);
      canvas.drawBitmap(verticalStrip, layout.rightRect, layout.rightDestRect, null);
    } catch (Exception e) {
    }
    try {
      canvas.drawBitmap(cornerStrip, layout.centerRect, layout.centerDestRect, null);
    } catch (Exception e) {
      // Fills the center with one cornerStrip pixel, taken at the stretch start and clamped into
      // the bitmap.
      if (cornerStrip.getWidth() > 0 && cornerStrip.getHeight() > 0) {
        int color = cornerStrip.getPixel(Math.min(stretchStartX, cornerStrip.getWidth() - 1),
            Math.min(stretchStartY, cornerStrip.getHeight() - 1));
        fallbackPaint.setColor(color);
        canvas.drawRect(layout.centerDestRect, fallbackPaint);
      }
    }
  }

  /**
   * Alpha and color filters are ignored, and opacity always reports TRANSLUCENT.
   */
  @Override public final void setAlpha(int alpha) { }
  @Override public final void setColorFilter(ColorFilter colorFilter) { }
  @Override @StrategyMarker public final int getOpacity() { return PixelFormat.TRANSLUCENT; }
}
