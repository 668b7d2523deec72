/*
 * Stability config state built on deferred values from LazyFactory2.createLazy. CONFIGS comes from
 * the settings fetch, with the shared zero-length EMPTY_CONFIGS array as its fallback. CONFIG_LIST
 * and HAS_CONFIGS both read CONFIGS, so whichever is read first triggers the fetch.
 */
package app.ui;

import com.bytedance.android.starship.strategy.option.StrategyStabilityConfig;

public final class StrategyStabilityConfigs {
    public static final StrategyStabilityConfig[] EMPTY_CONFIGS = new StrategyStabilityConfig[0];

    public static final DeferredValue2 CONFIGS = LazyFactory2.createLazy(new StabilityConfigsFetcher());

    public static final DeferredValue2 CONFIG_LIST = LazyFactory2.createLazy(new StabilityConfigsInitializer());

    public static final DeferredValue2 HAS_CONFIGS = LazyFactory2.createLazy(new HasStabilityConfigsInitializer());
}
