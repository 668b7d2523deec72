/*
 * Singleton property reference to StickerSetDetailState.info; get casts its argument to that state
 * and returns its field.
 */
package app.ui;

public final class StickerSetInfoPropertyTwo extends PropertyReferenceBase {
   public static final StickerSetInfoPropertyTwo INSTANCE = new StickerSetInfoPropertyTwo();

   public StickerSetInfoPropertyTwo() {
      super(StickerSetDetailState.class, "info", "getInfo()Lcom/ss/android/ugc/aweme/im/sticker/api/model/StickerSetInfo;", 0);
   }

   @Override
   public final Object get(Object state) {
      return ((StickerSetDetailState) state).info;
   }
}
