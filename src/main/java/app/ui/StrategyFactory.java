/*
 * Zero-argument function that builds a new StrategyConfigStore from the stored scene and async
 * switch on every invoke, so each caller gets a fresh store.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

import unnamed.StrategyScene;

public final class StrategyFactory extends LambdaBase implements Function0 {
    public final StrategyScene config;
    public final boolean needAsyncApplySwitch;

    public StrategyFactory(StrategyScene strategyScene, boolean z) {
        super(0);
        this.config = strategyScene;
        this.needAsyncApplySwitch = z;
    }

    @Override
    public final Object invoke() {
        // A new store is created on each call rather than cached.
        return new StrategyConfigStore(this.config, this.needAsyncApplySwitch);
    }
}
