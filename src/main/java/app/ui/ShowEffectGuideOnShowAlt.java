/*
 * Popup show listener that calls TryModeHelper.markEffectGuideShown whenever the popup appears.
 */
package app.ui;

public final class ShowEffectGuideOnShowAlt implements PopupShowListener {
  public static final ShowEffectGuideOnShowAlt INSTANCE = new ShowEffectGuideOnShowAlt();

  @Override
  public final void onShow() {
    TryModeHelper.markEffectGuideShown();
  }
}
