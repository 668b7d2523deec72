/*
 * Pairs an all-true default config with a lazily built value from SocialAuthFrequencyLoader;
 * isFbEnabled reads enableFB through configLazy.
 */
package app.ui;

import com.ss.android.ugc.aweme.relation.auth.experiment.FrequencyConfig;

public final class SocialAuthFrequencySettings {
    public static final FrequencyConfig config = new FrequencyConfig(true, true, true);
    /**
     * config is declared first, so it is already set when the loader falls back to it.
     */
    public static final DeferredValue2 configLazy = LazyFactory2.lazy(new SocialAuthFrequencyLoader());

    public static boolean isFbEnabled() {
        return ((FrequencyConfig) configLazy.getValue()).enableFB;
    }
}
