/*
 * Overlay provider for SOCIAL_AVATAR stickers. It reports its type, clones a model under a new id,
 * and wraps each model in a SocialAvatarStickerView controller. Unlike the shared comment
 * provider, its constructor takes no StickerService and looks one up from the session instead.
 */
package app.ui;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwner;

import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.socialavatar.SocialAvatarStickerModel;

public final class SocialAvatarStickerProvider extends StickerOverlayBase<SocialAvatarStickerModel> {
   @Override
   public final StickerType4 getStickerType() {
      return StickerType4.SOCIAL_AVATAR;
   }

   @Override
   public final StickerModel copyWithId(StickerModel stickerModel, int newId) {
      SocialAvatarStickerModel model = (SocialAvatarStickerModel) stickerModel;
      // The outer model has its own id, expressions and three resolution URLs, which are copied
      // unchanged. Only the nested base id takes newId, so the outer id still matches the original
      // model.
      BaseStickerModel base = model.getBaseStickerModel();

      // Reissue the nested base model with the new id
      return model.copy(base.copy(newId, base.zIndex, base.type, base.left, base.top, base.centerX, base.centerY,
            base.width, base.height, base.containerLeft, base.containerTop, base.containerWidth,
            base.containerHeight, base.mediaWidth, base.mediaHeight, base.isEmbed, base.compilePath,
            base.centerXInVideo, base.centerYInVideo, base.widthInVideo, base.heightInVideo, base.translateX,
            base.translateY, base.scale, base.rotation, base.startTime, base.endTime, base.isManuallyClipped,
            base.uiStartTime, base.uiEndTime, base.visible, base.alpha, base.highlightState, base.stickerSource,
            base.keyframes, base.enableNLEChange), model.id, model.expressions, model.lowResolutionUrl,
            model.midResolutionUrl, model.highResolutionUrl);
   }

   @Override
   public final BaseStickerController<StickerModel> createController(StickerModel stickerModel, StickerConfig config, LifecycleOwner owner) {
      SocialAvatarStickerModel model = (SocialAvatarStickerModel) stickerModel;
      // The model is passed as is, not copied, and no saveTimeRange call is made here. The double
      // cast widens the view to BaseStickerController<StickerModel>.
      return (BaseStickerController<StickerModel>) (BaseStickerController) new SocialAvatarStickerView(context, model,
            container, config, owner, serviceLocator);
   }

   public SocialAvatarStickerProvider(Context context, FrameLayout container, FrameLayout overlay, LifecycleOwner owner, StickerSession session) {
      // The service is looked up from the same session that is then handed to the base
      // constructor.
      super(context, container, overlay, owner, StickerServices.getStickerService(session), session);
   }
}
