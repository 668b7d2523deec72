/*
 * Singleton accessor exposing StickerItemConfig's supportOpShortcuts flag through
 * PropertyAccessor's generic get method.
 */
package app.ui;

public final class SupportOpShortcutsProperty extends PropertyAccessor {
   public static final SupportOpShortcutsProperty INSTANCE;

   static {
      SupportOpShortcutsProperty instance = new SupportOpShortcutsProperty();
      INSTANCE = instance;
   }

   public SupportOpShortcutsProperty() {
      super(StickerItemConfig.class, "supportOpShortcuts", "getSupportOpShortcuts()Z", 0);
   }

   @Override
   public Object get(Object receiver) {
      // Reads the field directly and boxes it; a non-StickerItemConfig receiver makes the cast
      // throw.
      return ((StickerItemConfig)receiver).supportOpShortcuts;
   }
}
