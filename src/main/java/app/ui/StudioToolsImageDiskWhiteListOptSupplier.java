package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * Supplier behind EffectCdnHosts.enabled; every invoke reads the provider again.
 */
public final class StudioToolsImageDiskWhiteListOptSupplier extends Lambda implements Function0<Boolean> {
    public StudioToolsImageDiskWhiteListOptSupplier() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Boolean invoke() {
        return ExperimentSettings.getPrimaryProvider().getBoolean(31744, "studio_tools_image_disk_white_list_opt", true, false);
    }
}
