/*
 * Reads "tab_stability_report_settings" through getBooleanWithMode, with 2 and two true flags
 * passed beside the key, and returns the result boxed.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class TabStabilityReportSupplier extends LambdaBase implements Function0 {
    public TabStabilityReportSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return SettingsProvider.getPrimaryProvider().getBooleanWithMode(31744, 2, "tab_stability_report_settings", true, true);
    }
}
