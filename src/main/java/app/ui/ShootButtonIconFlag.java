/*
 * True only when "studio_change_shoot_btn_icon" is true and "mdp_support_christmas_style" is
 * false, rechecked on each call.
 */
package app.ui;

public final class ShootButtonIconFlag {
    public static final boolean shouldChangeShootBtnIcon() {
        return SettingsProvider.getPrimaryProvider().getBooleanValue(31744, "studio_change_shoot_btn_icon", true, false) && !SettingsProvider.getPrimaryProvider().getBooleanValue(31744, "mdp_support_christmas_style", true, false);
    }
}
