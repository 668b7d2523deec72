/*
 * Popup show listener that calls TryModeHelper.markMusicGuideShown whenever the popup appears.
 */
package app.ui;

public final class ShowMusicGuideOnShow implements PopupShowListener {
  public static final ShowMusicGuideOnShow INSTANCE = new ShowMusicGuideOnShow();

  @Override
  public final void onShow() {
    TryModeHelper.markMusicGuideShown();
  }
}
