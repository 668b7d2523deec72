/*
 * Builds a fresh arguments Bundle for a dynamic search tab. It holds the protocol's config for the
 * given tab name under "search_tab_config" and the search result parameters under "search_key".
 */
package app.ui;

import android.os.Bundle;

import com.ss.android.ugc.aweme.search.model.SearchResultParam;
import com.ss.android.ugc.aweme.search.pages.result.verticalsearch.dynamictab.protocol.BaseSearchDynamicTabProtocol;

public final class SearchTabBundleFactory {
    public static Bundle buildTabArgs(BaseSearchDynamicTabProtocol baseSearchDynamicTabProtocol, SearchResultParam searchResultParam, String tabName) {
        Bundle bundle = new Bundle();
        ViewUtils5.putArg(bundle, "search_tab_config", baseSearchDynamicTabProtocol.getTabConfig(tabName));
        ViewUtils5.putArg(bundle, "search_key", searchResultParam);
        return bundle;
    }
}
