/*
 * Enabled only when ConstantHolder512's lazy value is exactly 1.
 */
package app.ui;

public final class SettingsFlagChecker implements FlagChecker {
    @Override
    public final boolean isEnabled() {
        return ((Number) ConstantHolder512.lazyValue.getValue()).intValue() == 1;
    }
}
