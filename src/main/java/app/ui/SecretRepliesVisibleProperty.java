/*
 * Singleton accessor that reads a SecretRepliesStickerModel's visible flag through
 * PropertyAccessor's generic get method.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.sticker.core.secretreplies.SecretRepliesStickerModel;

public final class SecretRepliesVisibleProperty extends PropertyAccessor {
   public static final SecretRepliesVisibleProperty INSTANCE;

   static {
      SecretRepliesVisibleProperty instance = new SecretRepliesVisibleProperty();
      INSTANCE = instance;
   }

   public SecretRepliesVisibleProperty() {
      super(SecretRepliesStickerModel.class, "visible", "getVisible()Z", 0);
   }

   @Override
   public Object get(Object receiver) {
      // Calls the model's getter and boxes the boolean; the receiver must be a
      // SecretRepliesStickerModel or the cast throws.
      return ((SecretRepliesStickerModel)receiver).getVisible();
   }
}
