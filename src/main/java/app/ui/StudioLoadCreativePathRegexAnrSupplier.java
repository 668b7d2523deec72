package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * Supplier behind StudioLoadCreativePathRegexAnr; every invoke reads the provider again.
 */
public final class StudioLoadCreativePathRegexAnrSupplier extends Lambda implements Function0<Boolean> {
    public StudioLoadCreativePathRegexAnrSupplier() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Boolean invoke() {
        return ExperimentSettings.getPrimaryProvider().getBoolean(31744, "studio_load_creative_path_regex_anr", true, false);
    }
}
