/*
 * A Function1 that rebuilds a BaseStickerModel with translateX, translateY and scale moved
 * linearly from a fixed start model. Every other field is kept as it is in the model passed to
 * invoke. StickerAnimationListener creates one per animation frame, each with that frame's
 * fraction.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel;

import kotlin.jvm.functions.Function1;

/*
 * Moves translation and scale away from a start model by deltas weighted with an animated fraction.
 */
public final class StickerTransformAction extends Lambda implements Function1 {
   public final BaseStickerModel startModel;
   public final float dx;
   public final float fraction;
   public final float dy;
   public final float scaleDelta;

   @Override
   public final Object invoke(Object o) {
      BaseStickerModel model = (BaseStickerModel) o;
      // The result is based on startModel, not on the input, so applying the action again with the
      // same fraction gives the same result. Example: start translateX 10, dx 40 and fraction 0.25
      // give 20, and fraction 1 gives 50.
      float translateX = startModel.getTranslateX() + dx * fraction;
      float translateY = startModel.getTranslateY() + dy * fraction;
      // The change in scale is added, not multiplied: start 1.0, scaleDelta 0.5 and fraction 0.5
      // give 1.25.
      float scale = startModel.getScale() + scaleDelta * fraction;
      return model.copy(model.id, model.zIndex, model.type, model.left, model.top, model.centerX, model.centerY,
            model.width, model.height, model.containerLeft, model.containerTop, model.containerWidth,
            model.containerHeight, model.mediaWidth, model.mediaHeight, model.isEmbed, model.compilePath,
            model.centerXInVideo, model.centerYInVideo, model.widthInVideo, model.heightInVideo, translateX,
            translateY, scale, model.rotation, model.startTime, model.endTime, model.isManuallyClipped,
            model.uiStartTime, model.uiEndTime, model.visible, model.alpha, model.highlightState,
            model.stickerSource, model.keyframes, model.enableNLEChange);
   }

   /**
    * Fraction sits between dx and dy in the parameter list, and StickerAnimationListener passes
    * the arguments in this order.
    */
   public StickerTransformAction(BaseStickerModel startModel, float dx, float fraction, float dy, float scaleDelta) {
      super(1);
      this.startModel = startModel;
      this.dx = dx;
      this.fraction = fraction;
      this.dy = dy;
      this.scaleDelta = scaleDelta;
   }
}
