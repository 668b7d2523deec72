/*
 * True only when the integer template_compare_switch equals 1; unset reads 0, giving false.
 */
package app.ui;

public final class TemplateCompareSwitch {
    public static final boolean isTemplateCompareSwitchOn() {
        return SettingsProvider.getPrimaryProvider().getIntValue(31744, 0, "template_compare_switch", true) == 1;
    }
}
