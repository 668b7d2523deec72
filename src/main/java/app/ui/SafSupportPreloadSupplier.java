/*
 * Boxes the saf_support_preload boolean, read through the primary provider of ExperimentSettings
 * with getBooleanSafely and the extra arguments true and false.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class SafSupportPreloadSupplier extends LambdaBase implements Function0 {
    public SafSupportPreloadSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Boolean.valueOf(ExperimentSettings.getPrimaryProvider().getBooleanSafely(31744, "saf_support_preload", true, false));
    }
}
