/*
 * Singleton property reference for the targetCanvasSize Event of FTCEditTextStickerViewState. It
 * holds the property name and getter signature used to read that event generically.
 */
package app.ui;

import com.ss.android.ugc.aweme.ftc.components.sticker.text.FTCEditTextStickerViewState;

public final class TargetCanvasSizeProperty extends StatePropertyReference {
  public static final TargetCanvasSizeProperty INSTANCE = new TargetCanvasSizeProperty();

  public TargetCanvasSizeProperty() {
    super(FTCEditTextStickerViewState.class,
          "targetCanvasSize",
          "getTargetCanvasSize()Lcom/bytedance/jedi/arch/Event;",
          0);
  }

  @Override
  public final Object get(Object obj) {
    // The cast is unchecked, so passing any other type throws ClassCastException.
    return ((FTCEditTextStickerViewState) obj).getTargetCanvasSize();
  }
}
