/*
 * Yields true only when FeatureFlags144.isMasterEnabled is true and
 * ExperimentFlags9.secondaryTextFlag holds true. The experiment flag is not read when master is
 * off.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class SecondaryTextFlagProvider extends LambdaBase implements Function0 {
    public SecondaryTextFlagProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return FeatureFlags144.isMasterEnabled()
                && ((Boolean) ExperimentFlags9.secondaryTextFlag.getValue()).booleanValue();
    }
}
