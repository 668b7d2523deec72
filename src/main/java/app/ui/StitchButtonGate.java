/*
 * The stitch button is enabled only when the current user's account type is not 3 and the
 * "show_stitch_button_on_player" setting reads 1.
 */
package app.ui;

public final class StitchButtonGate {

    public static final StitchButtonGate INSTANCE = new StitchButtonGate();


    public static boolean isStitchButtonEnabled() {
        return ((AccountUserServiceImpl) AccountServiceLocator.getService()).getCurUser().getAccountType() != 3
                && SettingsManager.getPrimaryProvider().getIntValue(31744, 0, "show_stitch_button_on_player", true) == 1;
    }
}
