/*
 * Reads optimize_downgrade_screen_shot_component as a Long with 5000L supplied, the same number
 * that LongLoadingThresholdCheck needs to strictly exceed.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ScreenShotDowngradeExp extends Lambda implements Function0<Long> {
    public ScreenShotDowngradeExp() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Long invoke() {
        return SettingsProvider.getPrimaryProvider().getLongValue("optimize_downgrade_screen_shot_component", 31744, 2, 5000L, true);
    }
}
