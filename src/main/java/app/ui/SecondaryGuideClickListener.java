/*
 * Stateless dismiss listener shared through INSTANCE. On dismissal reason 6 it sets the shared
 * click icon state's currentIcon to "guide_click_icon"; it ignores the call when no state is
 * available.
 */
package app.ui;

public final class SecondaryGuideClickListener implements DismissListener {
  public static final SecondaryGuideClickListener INSTANCE = new SecondaryGuideClickListener();

  @Override
  public final void onDismissed(int reason) {
    if (reason == 6) {
      ClickIconState state = LiveSlotServices.getClickIconState();
      if (state != null) {
        state.currentIcon = "guide_click_icon";
      }
    }
  }
}
