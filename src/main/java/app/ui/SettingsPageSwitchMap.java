/*
 * Builds a table indexed by SettingsPage ordinal in which STATUS_SETTING_PAGE gives 1, QA_PAGE
 * gives 2, and any other constant stays 0.
 */
package app.ui;

public final class SettingsPageSwitchMap {
    public static final int[] $SwitchMap$app$ui$SettingsPage = new int[SettingsPage.values().length];

    static {
        try { $SwitchMap$app$ui$SettingsPage[SettingsPage.STATUS_SETTING_PAGE.ordinal()] = 1; } catch (NoSuchFieldError ignored) {}
        try { $SwitchMap$app$ui$SettingsPage[SettingsPage.QA_PAGE.ordinal()] = 2; } catch (NoSuchFieldError ignored) {}
    }
}
