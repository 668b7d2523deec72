/*
 * Singleton property reference that reads alpha from a CommentStickerModel through getAlpha,
 * returned boxed as a Float.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.sticker.core.comment.CommentStickerModel;

public final class StickerAlphaProperty3 extends PropertyReference {
   public static final StickerAlphaProperty3 INSTANCE = new StickerAlphaProperty3();

   @Override
   public final Object get(Object receiver) {
      return ((CommentStickerModel)receiver).getAlpha();
   }

   public StickerAlphaProperty3() {
      super(CommentStickerModel.class, "alpha", "getAlpha()F", 0);
   }
}
