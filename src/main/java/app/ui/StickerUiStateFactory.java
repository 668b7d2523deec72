/*
 * Builds the default text sticker edit state, with visibility set to VISIBLE.
 */
package app.ui;

public final class StickerUiStateFactory {
  public static final TextStickerEditState createDefaultState() {
    return new TextStickerEditState(null, null, VisibilityState5.VISIBLE, null, null, null, 59);
  }
}
