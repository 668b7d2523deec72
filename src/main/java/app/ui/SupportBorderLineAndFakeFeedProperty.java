/*
 * Singleton accessor that exposes StickerItemConfig's supportBorderLineAndFakeFeed flag through
 * PropertyAccessor's generic get method.
 */
package app.ui;

public final class SupportBorderLineAndFakeFeedProperty extends PropertyAccessor {
   public static final SupportBorderLineAndFakeFeedProperty INSTANCE;

   static {
      SupportBorderLineAndFakeFeedProperty instance = new SupportBorderLineAndFakeFeedProperty();
      INSTANCE = instance;
   }

   public SupportBorderLineAndFakeFeedProperty() {
      super(StickerItemConfig.class, "supportBorderLineAndFakeFeed", "getSupportBorderLineAndFakeFeed()Z", 0);
   }

   @Override
   public Object get(Object receiver) {
      // Reads the public field directly and boxes the boolean; the receiver must be a
      // StickerItemConfig or the cast throws.
      return ((StickerItemConfig)receiver).supportBorderLineAndFakeFeed;
   }
}
