/*
 * Singleton property reference that reads visible from a CommentStickerModel through getVisible,
 * returned boxed as a Boolean.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.sticker.core.comment.CommentStickerModel;

public final class StickerVisibleProperty extends PropertyReference {
   public static final StickerVisibleProperty INSTANCE = new StickerVisibleProperty();

   @Override
   public final Object get(Object receiver) {
      return ((CommentStickerModel)receiver).getVisible();
   }

   public StickerVisibleProperty() {
      super(CommentStickerModel.class, "visible", "getVisible()Z", 0);
   }
}
