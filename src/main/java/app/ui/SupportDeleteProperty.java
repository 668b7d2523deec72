/*
 * Singleton accessor exposing StickerItemConfig's supportDelete flag through PropertyAccessor's
 * generic get.
 */
package app.ui;

public final class SupportDeleteProperty extends PropertyAccessor {
   public static final SupportDeleteProperty INSTANCE;

   static {
      SupportDeleteProperty instance = new SupportDeleteProperty();
      INSTANCE = instance;
   }

   public SupportDeleteProperty() {
      super(StickerItemConfig.class, "supportDelete", "getSupportDelete()Z", 0);
   }

   @Override
   public Object get(Object receiver) {
      // Reads the field directly and boxes it; a non-StickerItemConfig receiver makes the cast
      // throw.
      return ((StickerItemConfig)receiver).supportDelete;
   }
}
