/*
 * Returns true only when search_saf_preload_root_new equals 1 and ViewCreatedGate is enabled.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class SearchSafPreloadRootSupplier extends LambdaBase implements Function0 {
    public SearchSafPreloadRootSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Any Throwable from either check yields false. Because of the &&, ViewCreatedGate is
        // asked only when the setting is 1.
        try {
            return Boolean.valueOf(ExperimentSettings.getPrimaryProvider().getValueSafely(31744, 0, "search_saf_preload_root_new", true) == 1 && ViewCreatedGate.isEnabled());
        } catch (Throwable th) {
            return false;
        }
    }
}
