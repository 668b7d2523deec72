/*
 * Singleton accessor exposing StickerItemConfig's supportNotice flag through PropertyAccessor's
 * generic get.
 */
package app.ui;

public final class SupportNoticeProperty extends PropertyAccessor {
   public static final SupportNoticeProperty INSTANCE;

   static {
      SupportNoticeProperty instance = new SupportNoticeProperty();
      INSTANCE = instance;
   }

   public SupportNoticeProperty() {
      super(StickerItemConfig.class, "supportNotice", "getSupportNotice()Z", 0);
   }

   @Override
   public Object get(Object receiver) {
      // Reads the field directly and boxes it; a non-StickerItemConfig receiver makes the cast
      // throw.
      return ((StickerItemConfig)receiver).supportNotice;
   }
}
