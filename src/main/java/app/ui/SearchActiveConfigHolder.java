/*
 * Holds the default search active config and a lazily loaded one; the first getConfig call runs
 * ActiveConfigLoader, which returns the default on failure.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.common.config.SearchActiveConfig;

public final class SearchActiveConfigHolder {
    public static final SearchActiveConfig DEFAULT_CONFIG = new SearchActiveConfig();

    public static final LazyHolder configHolder = LazyUtils.lazy(new ActiveConfigLoader());

    public static SearchActiveConfig getConfig() {
        return (SearchActiveConfig) configHolder.getValue();
    }
}
