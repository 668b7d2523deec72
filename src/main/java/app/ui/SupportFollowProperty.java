/*
 * Singleton accessor exposing StickerItemConfig's supportFollow flag through PropertyAccessor's
 * generic get.
 */
package app.ui;

public final class SupportFollowProperty extends PropertyAccessor {
   public static final SupportFollowProperty INSTANCE;

   static {
      SupportFollowProperty instance = new SupportFollowProperty();
      INSTANCE = instance;
   }

   public SupportFollowProperty() {
      super(StickerItemConfig.class, "supportFollow", "getSupportFollow()Z", 0);
   }

   @Override
   public Object get(Object receiver) {
      // Reads the field directly and boxes it; a non-StickerItemConfig receiver makes the cast
      // throw.
      return ((StickerItemConfig)receiver).supportFollow;
   }
}
