/*
 * Holds the fallback smart dynamic tab config, built from null and an empty map, and a deferred
 * config produced by SearchSmartTabConfigLoader.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.result.common.tabs.core.ai.SearchSmartDynamicTabConfig;

import java.util.LinkedHashMap;

public final class SearchSmartTabConfigHolder {
    public static final SearchSmartDynamicTabConfig DEFAULT_CONFIG = new SearchSmartDynamicTabConfig(null, new LinkedHashMap());
    public static final DeferredValue2 LAZY_CONFIG = LazyFactory2.lazy(new SearchSmartTabConfigLoader());
}
