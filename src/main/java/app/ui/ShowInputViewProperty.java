/*
 * Singleton property reference for the showInputView Event of FTCEditTextStickerViewState,
 * carrying the property name and getter signature for generic reads.
 */
package app.ui;

import com.ss.android.ugc.aweme.ftc.components.sticker.text.FTCEditTextStickerViewState;

public final class ShowInputViewProperty extends StatePropertyReference {
  public static final ShowInputViewProperty INSTANCE = new ShowInputViewProperty();

  public ShowInputViewProperty() {
    super(FTCEditTextStickerViewState.class,
          "showInputView",
          "getShowInputView()Lcom/bytedance/jedi/arch/Event;",
          0);
  }

  @Override
  public final Object get(Object obj) {
    // The cast is unchecked, so a wrong type throws ClassCastException.
    return ((FTCEditTextStickerViewState) obj).getShowInputView();
  }
}
