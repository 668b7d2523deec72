/*
 * Overlay provider for SHARED_COMMENT stickers. It reports its type, clones a model under a new
 * id, and wraps each model in a SharedCommentStickerView controller. The context, container and
 * serviceLocator it uses come from StickerOverlayBase, and the constructor forwards every argument
 * to that base unchanged.
 */
package app.ui;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwner;

import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.social.sharedcomment.SharedCommentStickerModel;

public final class SharedCommentStickerProvider extends StickerOverlayBase<SharedCommentStickerModel> {
   @Override
   public final StickerType4 getStickerType() {
      return StickerType4.SHARED_COMMENT;
   }

   @Override
   public final StickerModel copyWithId(StickerModel stickerModel, int newId) {
      // Any model that is not a SharedCommentStickerModel fails this cast with ClassCastException.
      SharedCommentStickerModel model = (SharedCommentStickerModel) stickerModel;
      BaseStickerModel base = model.getBaseStickerModel();
      // Only the id of the nested base model changes. Position, timing, keyframes and the comment
      // model are carried over, so the clone sits exactly where the original did.
      return model.copy(base.copy(newId, base.zIndex, base.type, base.left, base.top, base.centerX, base.centerY,
            base.width, base.height, base.containerLeft, base.containerTop, base.containerWidth,
            base.containerHeight, base.mediaWidth, base.mediaHeight, base.isEmbed, base.compilePath,
            base.centerXInVideo, base.centerYInVideo, base.widthInVideo, base.heightInVideo, base.translateX,
            base.translateY, base.scale, base.rotation, base.startTime, base.endTime, base.isManuallyClipped,
            base.uiStartTime, base.uiEndTime, base.visible, base.alpha, base.highlightState, base.stickerSource,
            base.keyframes, base.enableNLEChange), model.commentModel);
   }

   @Override
   public final BaseStickerController<StickerModel> createController(StickerModel stickerModel, StickerConfig config, LifecycleOwner owner) {
      SharedCommentStickerModel model = (SharedCommentStickerModel) stickerModel;
      // The view receives a copy rebuilt from the same base and comment, not the caller's model
      // object.
      BaseStickerController controller = new SharedCommentStickerView(context, container,
            model.copy(model.baseStickerModel, model.commentModel), config, owner, serviceLocator);
      // The time range is saved before the controller is returned, so the caller never gets a
      // controller without that call having run.
      controller.saveTimeRange();
      return controller;
   }

   public SharedCommentStickerProvider(Context context, FrameLayout container, FrameLayout overlay, LifecycleOwner owner, StickerService stickerService, StickerSession session) {
      super(context, container, overlay, owner, stickerService, session);
   }
}
