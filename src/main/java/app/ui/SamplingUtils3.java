/*
 * Decides from a SamplingConfig whether a run should be sampled, and holds a lazily created
 * concurrent map for sampling.
 */
package app.ui;

import com.bytedance.android.starship.engine.graph.config.SamplingConfig;

public final class SamplingUtils3 {
    public static final DeferredValue2 samplingCache$delegate = LazyFactory2.lazy(new SamplingCacheMapFactory());

    public static final boolean shouldSample(SamplingConfig sampling) {
        // Read only for its class-initialisation side effect
        DeferredValue2 graphEnabled = StrategyGraphCollector.enabled;
        if (sampling != null) {
            Integer method = sampling.method;
            // Method 0: sample when a uniform draw falls below the rate
            if (method != null && method.intValue() == 0) {
                SamplingRandom random = SamplingRandomHolder.samplingRandom;
                double rate = sampling.rate;
                // For example, a rate of 0.25 with a draw of 0.1 returns true, while a draw of 0.3
                // falls through to false. A null config, a null method or any method other than 0
                // also gives false.
                if (random.generator.nextDouble() < rate) {
                    return true;
                }
            }
        }
        return false;
    }
}
