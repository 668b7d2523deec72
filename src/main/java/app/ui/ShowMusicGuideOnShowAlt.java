/*
 * Popup show listener that calls TryModeHelper.markMusicGuideShown whenever the popup appears.
 */
package app.ui;

public final class ShowMusicGuideOnShowAlt implements PopupShowListener {
  public static final ShowMusicGuideOnShowAlt INSTANCE = new ShowMusicGuideOnShowAlt();

  @Override
  public final void onShow() {
    TryModeHelper.markMusicGuideShown();
  }
}
