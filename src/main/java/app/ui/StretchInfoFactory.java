/*
 * Turns a bubble style's pixel stretch positions into ratios of the image size. It packs them,
 * along with the bitmap, size and tiling flag, into NineFrameData.
 */
package app.ui;

import android.graphics.Bitmap;

import com.ss.android.ugc.aweme.models.MessageBubbleStyle;

import kotlin.Pair;

public final class StretchInfoFactory {

  /**
   * Creates NineFrameData from bitmap and bubble style.
   * The returned object contains normalized stretch data ranges [0f..1f]
   */
  public static NineFrameData fromStyle(Bitmap bmp, MessageBubbleStyle style) {
    Pair<Float, Float> xOffsets;
    // A width of 0 or 1 gives no usable ratio and avoids dividing by zero, so the whole width
    // counts as stretchable.
    if (style.data.imageSize.width <= 1) {
      xOffsets = new Pair<>(0f, 1f);
    } else {
      // width - x1 treats x1 as a distance from the right edge; min and max then put the pair in
      // order. Example: width 100, x0 20, x1 30 give positions 20 and 70, so ratios 0.2 and 0.7.
      float minX = Math.min(style.data.stretchPosition.x0,
          style.data.imageSize.width - style.data.stretchPosition.x1);
      float maxX = Math.max(style.data.stretchPosition.x0,
          style.data.imageSize.width - style.data.stretchPosition.x1);
      // Each ratio is clamped to 0..1, so positions outside the image saturate at an edge.
      xOffsets = new Pair<>(Math.min(1f, Math.max(0f, minX / style.data.imageSize.width)),
          Math.min(1f, Math.max(0f, maxX / style.data.imageSize.width)));
    }

    Pair<Float, Float> yOffsets;
    if (style.data.imageSize.height <= 1) {
      yOffsets = new Pair<>(0f, 1f);
    } else {
      float minY = Math.min(style.data.stretchPosition.y0,
          style.data.imageSize.height - style.data.stretchPosition.y1);
      float maxY = Math.max(style.data.stretchPosition.y0,
          style.data.imageSize.height - style.data.stretchPosition.y1);

      yOffsets = new Pair<>(Math.min(1f, Math.max(0f, minY / style.data.imageSize.height)),
          Math.min(1f, Math.max(0f, maxY / style.data.imageSize.height)));
    }

    return new NineFrameData(bmp, style.data.imageSize.width, style.data.imageSize.height,
        xOffsets.getFirst(), yOffsets.getFirst(), xOffsets.getSecond(), yOffsets.getSecond(),
        style.data.tileToResize);
  }
}
