/*
 * Singleton property reference to StickerSetDetailState.info; get casts its argument to that state
 * and returns the field.
 */
package app.ui;

public final class StickerSetInfoPropertyOne extends PropertyReferenceBase {
   public static final StickerSetInfoPropertyOne INSTANCE = new StickerSetInfoPropertyOne();

   public StickerSetInfoPropertyOne() {
      super(StickerSetDetailState.class, "info", "getInfo()Lcom/ss/android/ugc/aweme/im/sticker/api/model/StickerSetInfo;", 0);
   }

   @Override
   public final Object get(Object state) {
      return ((StickerSetDetailState) state).info;
   }
}
