/*
 * Singleton property reference for the sticker2Top Event on FTCEditTextStickerViewState, recording
 * the property name and getter signature.
 */
package app.ui;

import com.ss.android.ugc.aweme.ftc.components.sticker.text.FTCEditTextStickerViewState;

public final class Sticker2TopProperty extends StatePropertyReference {
  public static final Sticker2TopProperty INSTANCE = new Sticker2TopProperty();

  public Sticker2TopProperty() {
    super(FTCEditTextStickerViewState.class,
          "sticker2Top",
          "getSticker2Top()Lcom/bytedance/jedi/arch/Event;",
          0);
  }

  @Override
  public final Object get(Object obj) {
    // The cast is unchecked, so a wrong argument type throws ClassCastException.
    return ((FTCEditTextStickerViewState) obj).getSticker2Top();
  }
}
