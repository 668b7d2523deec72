/*
 * Singleton accessor exposing StickerItemConfig's supportBubble flag through PropertyAccessor's
 * generic get.
 */
package app.ui;

public final class SupportBubbleProperty extends PropertyAccessor {
   public static final SupportBubbleProperty INSTANCE;

   static {
      SupportBubbleProperty instance = new SupportBubbleProperty();
      INSTANCE = instance;
   }

   public SupportBubbleProperty() {
      super(StickerItemConfig.class, "supportBubble", "getSupportBubble()Z", 0);
   }

   @Override
   public Object get(Object receiver) {
      // Reads the field directly and boxes it; a non-StickerItemConfig receiver makes the cast
      // throw.
      return ((StickerItemConfig)receiver).supportBubble;
   }
}
