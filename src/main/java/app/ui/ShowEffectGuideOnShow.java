/*
 * Popup show listener that calls TryModeHelper.markEffectGuideShown whenever the popup appears.
 */
package app.ui;

public final class ShowEffectGuideOnShow implements PopupShowListener {
  public static final ShowEffectGuideOnShow INSTANCE = new ShowEffectGuideOnShow();

  @Override
  public final void onShow() {
    TryModeHelper.markEffectGuideShown();
  }
}
