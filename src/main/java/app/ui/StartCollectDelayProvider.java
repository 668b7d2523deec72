/*
 * Returns startCollectDelayTime from ThreadBoostConfigHolder.getConfigs, calling getConfigs again
 * on each invoke.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class StartCollectDelayProvider extends LambdaBase implements Function0 {
    public StartCollectDelayProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return ThreadBoostConfigHolder.getConfigs().startCollectDelayTime;
    }
}
