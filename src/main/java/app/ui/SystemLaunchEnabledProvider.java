/*
 * Reads the enableStrategy switch from the system-launch configuration in
 * SystemLaunchBoostSettings.systemLaunchLazy. The cast expects a ThreadBoostConfigs, which
 * SystemLaunchConfigLoader returns.
 */
package app.ui;

import com.ss.android.ugc.aweme.boost.ThreadBoostConfigs;

import kotlin.jvm.functions.Function0;

public final class SystemLaunchEnabledProvider extends LambdaBase implements Function0 {
    public SystemLaunchEnabledProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return ((ThreadBoostConfigs) SystemLaunchBoostSettings.systemLaunchLazy.getValue()).enableStrategy;
    }
}
