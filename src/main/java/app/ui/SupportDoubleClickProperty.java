/*
 * Singleton accessor exposing StickerItemConfig's supportDoubleClick flag through
 * PropertyAccessor's generic get method.
 */
package app.ui;

public final class SupportDoubleClickProperty extends PropertyAccessor {
   public static final SupportDoubleClickProperty INSTANCE;

   static {
      SupportDoubleClickProperty instance = new SupportDoubleClickProperty();
      INSTANCE = instance;
   }

   public SupportDoubleClickProperty() {
      super(StickerItemConfig.class, "supportDoubleClick", "getSupportDoubleClick()Z", 0);
   }

   @Override
   public Object get(Object receiver) {
      // Reads the field directly and boxes it; a non-StickerItemConfig receiver makes the cast
      // throw.
      return ((StickerItemConfig)receiver).supportDoubleClick;
   }
}
