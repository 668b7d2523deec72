/*
 * A MotionCallback whose end hook reads the avatar view's current model state, replaces only the
 * scale in its base model, pushes that model back through updateSticker, and then notifies the
 * caller. The start hook does nothing, and the fraction is ignored in both hooks.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.socialavatar.SocialAvatarStickerModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Sets the avatar sticker's scale to 1.25, then runs the completion callback. */
public final class SocialAvatarScaleAction implements MotionCallback {
   public final SocialAvatarStickerView target;
   public final Function0<Unit> onComplete;

   @Override
   public final void onMotionEnd(AnimatedFraction fraction) {
      SocialAvatarStickerView view = target;
      // The state is cast to SocialAvatarStickerModel, so the view's state must hold that type or
      // the cast fails.
      BaseStickerModel base = ((SocialAvatarStickerModel) view.getModelState().state).getBaseStickerModel();
      // The scale is assigned, not multiplied: a sticker at 0.8 or at 2.0 ends at 1.25 either way.
      // Every other field comes from the state read just above.
      view.updateSticker(base.copy(base.id, base.zIndex, base.type, base.left, base.top, base.centerX, base.centerY,
            base.width, base.height, base.containerLeft, base.containerTop, base.containerWidth,
            base.containerHeight, base.mediaWidth, base.mediaHeight, base.isEmbed, base.compilePath,
            base.centerXInVideo, base.centerYInVideo, base.widthInVideo, base.heightInVideo, base.translateX,
            base.translateY, 1.25F, base.rotation, base.startTime, base.endTime, base.isManuallyClipped,
            base.uiStartTime, base.uiEndTime, base.visible, base.alpha, base.highlightState, base.stickerSource,
            base.keyframes, base.enableNLEChange));
      // Runs only after updateSticker returns, so the callback is invoked after the new model has
      // been handed to the view.
      onComplete.invoke();
   }

   public SocialAvatarScaleAction(SocialAvatarStickerView target, Function0<Unit> onComplete) {
      this.target = target;
      this.onComplete = onComplete;
   }

   @Override
   public final void onMotionStart(AnimatedFraction fraction) {}
}
