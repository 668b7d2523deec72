/*
 * Unwraps SharedExperimentFlag.lazyFlag to a Boolean, and the cast throws ClassCastException if
 * that value is anything else.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class SharedExperimentFlagSupplier extends LambdaBase implements Function0 {

    public SharedExperimentFlagSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return ((Boolean) SharedExperimentFlag.lazyFlag.getValue()).booleanValue();
    }
}
