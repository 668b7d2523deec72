/*
 * Decides whether a sticker is of a supported kind by comparing the type number on its base
 * against several StickerType5 values in turn.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.common.model.StickerBase;
import com.ss.android.ugc.aweme.im.common.model.StickerItem;
import com.ss.android.ugc.aweme.im.common.model.StickerVariant;

public final class StickerTypeChecker {

   /**
    * Returns true for AIMOJI_STICKER_STATIC unless the variant is 2, and for STATIC,
    * VIDEO_STICKER_STATIC, PHOTO_STICKER or AISELF_STICKER; a null base or a null type yields
    * false, and a null sticker throws NullPointerException.
    */
   public static final boolean isSupportedSticker(StickerItem sticker) {
      StickerBase stickerBase = sticker.getStickerBase();
      if (stickerBase != null) {
         Integer type = stickerBase.getStickerType();
         int aimojiType = StickerType5.AIMOJI_STICKER_STATIC.getType();
         if (type != null && type.intValue() == aimojiType) {
            Integer variant = sticker.getStickerVariant();
            StickerVariant.Companion.getClass();
            // A null variant counts as supported; variant 2 fails this check and falls through to
            // the remaining type checks.
            if (variant == null || variant.intValue() != 2) {
               return true;
            }
         }
      }

      StickerType5 stickerType;
      StickerBase staticBase = sticker.getStickerBase();
      if (staticBase != null) {
         Integer type = staticBase.getStickerType();
         stickerType = StickerType5.STATIC;
         if (type != null && type.intValue() == stickerType.getType()) {
            return true;
         }
      }

      StickerBase videoBase = sticker.getStickerBase();
      if (videoBase != null) {
         Integer type = videoBase.getStickerType();
         stickerType = StickerType5.VIDEO_STICKER_STATIC;
         if (type != null && type.intValue() == stickerType.getType()) {
            return true;
         }
      }

      StickerBase photoBase = sticker.getStickerBase();
      if (photoBase != null) {
         Integer type = photoBase.getStickerType();
         stickerType = StickerType5.PHOTO_STICKER;
         if (type != null && type.intValue() == stickerType.getType()) {
            return true;
         }
      }

      StickerBase aiSelfBase = sticker.getStickerBase();
      if (aiSelfBase != null) {
         Integer type = aiSelfBase.getStickerType();
         stickerType = StickerType5.AISELF_STICKER;
         if (type != null && type.intValue() == stickerType.getType()) {
            return true;
         }
      }

      // Reached when the base is null or its type matches none of the five checks.
      return false;
   }
}
