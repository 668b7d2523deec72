/*
 * Singleton accessor exposing StickerItemConfig's supportHelpBox flag through PropertyAccessor's
 * generic get method.
 */
package app.ui;

public final class SupportHelpBoxProperty extends PropertyAccessor {
   public static final SupportHelpBoxProperty INSTANCE;

   static {
      SupportHelpBoxProperty instance = new SupportHelpBoxProperty();
      INSTANCE = instance;
   }

   public SupportHelpBoxProperty() {
      super(StickerItemConfig.class, "supportHelpBox", "getSupportHelpBox()Z", 0);
   }

   @Override
   public Object get(Object receiver) {
      // Reads the field directly and boxes it; a non-StickerItemConfig receiver makes the cast
      // throw.
      return ((StickerItemConfig)receiver).supportHelpBox;
   }
}
