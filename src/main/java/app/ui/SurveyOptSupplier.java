/*
 * Returns SurveyOptFlag.enabled boxed as a Boolean, and the first call initializes that flag class
 * and its settings read.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class SurveyOptSupplier extends LambdaBase implements Function0 {

    public SurveyOptSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        boolean enabled = SurveyOptFlag.enabled;
        return Boolean.valueOf(enabled);
    }
}
