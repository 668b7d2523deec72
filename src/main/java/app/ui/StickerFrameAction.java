/*
 * A Function1 that copies a BaseStickerModel using constructor values for left, top, width,
 * height, container offset and rotation. The center is set to half the container size, and both
 * the container size and the media size take the container dimensions. Unlike RectScaleAction, the
 * rotation is stored exactly as given, without negation or reduction.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel;

import kotlin.jvm.functions.Function1;

/*
 * Places a sticker model in a frame inside its container, centred on the container's midpoint.
 */
public final class StickerFrameAction extends Lambda implements Function1 {
   /**
    * Fills centerX (halved), containerWidth and mediaWidth in the copy.
    */
   public final int containerWidth;
   /**
    * Fills centerY (halved), containerHeight and mediaHeight in the copy.
    */
   public final int containerHeight;
   public final int left;
   public final int top;
   public final int width;
   public final int height;
   public final int containerLeft;
   public final int containerTop;
   public final float rotation;

   @Override
   public final Object invoke(Object o) {
      BaseStickerModel model = (BaseStickerModel) o;
      int width1 = containerWidth;
      int height1 = containerHeight;
      int left1 = left;
      int top1 = top;
      int width2 = width;
      int height2 = height;
      int left2 = containerLeft;
      int top2 = containerTop;
      float rotation1 = rotation;
      // Example: container 1080x1920 gives center (540.0, 960.0) whatever left and top are. Id,
      // translation, scale, timing and keyframes are carried over from the input model.
      return model.copy(model.id, model.zIndex, model.type, left1, top1, width1 / 2.0F, height1 / 2.0F, width2,
            height2, left2, top2, width1, height1, width1, height1, model.isEmbed, model.compilePath,
            model.centerXInVideo, model.centerYInVideo, model.widthInVideo, model.heightInVideo, model.translateX,
            model.translateY, model.scale, rotation1, model.startTime, model.endTime, model.isManuallyClipped,
            model.uiStartTime, model.uiEndTime, model.visible, model.alpha, model.highlightState,
            model.stickerSource, model.keyframes, model.enableNLEChange);
   }

   /**
    * Container size comes first here, although left and top come first in copy; swapping two int
    * arguments still compiles.
    */
   public StickerFrameAction(int containerWidth, int containerHeight, int left, int top, int width, int height, int containerLeft, int containerTop, float rotation) {
      super(1);
      this.containerWidth = containerWidth;
      this.containerHeight = containerHeight;
      this.left = left;
      this.top = top;
      this.width = width;
      this.height = height;
      this.containerLeft = containerLeft;
      this.containerTop = containerTop;
      this.rotation = rotation;
   }
}
