/*
 * Yields the configuration held by SystemLaunchBoostSettings.systemLaunchLazy and backs
 * systemLaunchConfigsLazy.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class SystemLaunchConfigsProvider extends LambdaBase implements Function0 {
    public SystemLaunchConfigsProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return SystemLaunchBoostSettings.systemLaunchLazy.getValue();
    }
}
