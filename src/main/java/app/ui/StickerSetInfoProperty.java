/*
 * Singleton property reference to StickerSetDetailState2's info. Its get casts the receiver and
 * returns the StickerSetInfo field directly.
 */
package app.ui;

public final class StickerSetInfoProperty extends PropertyReference3 {

	  public static final StickerSetInfoProperty INSTANCE = new StickerSetInfoProperty();

	  public StickerSetInfoProperty() {
	      super(StickerSetDetailState2.class, "info", "getInfo()Lcom/ss/android/ugc/aweme/im/sticker/api/model/StickerSetInfo;", 0);
	  }

	  public Object get(Object obj) {
	      return ((StickerSetDetailState2) obj).info;
	 		  }
}
