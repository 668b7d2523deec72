/*
 * Converts a SocialAvatarStickerStruct into a SocialAvatarStickerModel, carrying over its id,
 * expression and three resolution URLs.
 */
package app.ui;

import com.ss.android.ugc.aweme.socialavatar.model.SocialAvatarStickerStruct;
import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.socialavatar.SocialAvatarStickerModel;

public final class SocialAvatarStickerConverter {
   public static final SocialAvatarStickerModel toSocialAvatarModel(SocialAvatarStickerStruct struct) {
      // The base model gets the SOCIAL_AVATAR type and otherwise zero, false or null arguments,
      // apart from the -5 and 15 values.
      return new SocialAvatarStickerModel(new BaseStickerModel(0, 0, StickerType4.SOCIAL_AVATAR, 0, 0, 0.0F, 0.0F, 0, 0, 0, 0, 0, 0, 0, 0, false, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, false, 0.0F, 0.0F, false, 0.0F, null, null, null, false, -5, 15, null), struct.getId(), struct.getExpression(), struct.getLowResolutionUrl(), struct.getMidResolutionUrl(), struct.getHighResolutionUrl());
   }
}
