/*
 * Another singleton property reference to StickerSetDetailState.info; get reads the field,
 * throwing ClassCastException for other argument types.
 */
package app.ui;

public final class StickerSetInfoPropertyThree extends PropertyReferenceBase {
   public static final StickerSetInfoPropertyThree INSTANCE = new StickerSetInfoPropertyThree();

   public StickerSetInfoPropertyThree() {
      super(StickerSetDetailState.class, "info", "getInfo()Lcom/ss/android/ugc/aweme/im/sticker/api/model/StickerSetInfo;", 0);
   }

   @Override
   public final Object get(Object state) {
      return ((StickerSetDetailState) state).info;
   }
}
