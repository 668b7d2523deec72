/*
 * Reads the smart dynamic tab config from the primary settings provider under
 * "search_smart_dynamic_tab_config". It returns DEFAULT_CONFIG when the lookup throws or yields
 * null, so the result is never null.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.result.common.tabs.core.ai.SearchSmartDynamicTabConfig;

import kotlin.jvm.functions.Function0;

public final class SearchSmartTabConfigLoader extends LambdaBase implements Function0 {
    public SearchSmartTabConfigLoader() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        SearchSmartDynamicTabConfig searchSmartDynamicTabConfig;
        try {
            // DEFAULT_CONFIG is also passed as the provider's own default value.
            SearchSmartDynamicTabConfig searchSmartDynamicTabConfig2 = (SearchSmartDynamicTabConfig) SettingsManager2.getPrimaryProvider().getValue(SearchSmartDynamicTabConfig.class, SearchSmartTabConfigHolder.DEFAULT_CONFIG, "search_smart_dynamic_tab_config", true);
            if (searchSmartDynamicTabConfig2 != null) {
                searchSmartDynamicTabConfig = searchSmartDynamicTabConfig2;
                return searchSmartDynamicTabConfig;
            }
        } catch (Exception e) {
        }
        searchSmartDynamicTabConfig = SearchSmartTabConfigHolder.DEFAULT_CONFIG;
        return searchSmartDynamicTabConfig;
    }
}
