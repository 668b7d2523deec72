/*
 * Yields true only when the bounded integer "second_nuj_fragment_exp", read with 0 and 1 passed as
 * bounds, equals 1; 0 yields false.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class SecondNujSupplier extends LambdaBase implements Function0 {
    public SecondNujSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return SettingsProvider.getPrimaryProvider().getBoundedInt(31744, 0, 1, "second_nuj_fragment_exp", false) == 1;
    }
}
