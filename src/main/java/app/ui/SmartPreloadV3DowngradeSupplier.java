package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * Supplier behind SmartPreloadV3Downgrade; every invoke reads the provider again.
 */
public final class SmartPreloadV3DowngradeSupplier extends Lambda implements Function0<Integer> {
    public SmartPreloadV3DowngradeSupplier() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Integer invoke() {
        // There is no range check, so any int the provider returns passes through.
        return Integer.valueOf(ExperimentSettings.getPrimaryProvider().getInt(31744, 0, "smart_preload_v3_downgrade", true));
    }
}
