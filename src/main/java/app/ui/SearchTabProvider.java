/*
 * Tab data for the landing fragment in which only the tab name is live. The other values are
 * fixed: no tab names, an empty subtitle, initial index 0, index 0 for any tab, and no index
 * LiveData.
 */
package app.ui;

import com.ss.android.ugc.aweme.arch.widgets.base.NextLiveData;
import com.ss.android.ugc.aweme.ecommerce.search.result.ui.AlienCardLandingDynamicSearchShopFragment;
import com.ss.android.ugc.aweme.search.model.SearchResultParam;

import java.util.List;

public final class SearchTabProvider implements TabDataProvider {
    public final AlienCardLandingDynamicSearchShopFragment fragment;

    public SearchTabProvider(AlienCardLandingDynamicSearchShopFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public String getTabName(int tabIndex) {
        // Ignores tabIndex and walks the chain from immutableData to search result params, enter
        // params, and target tab; a null at any step gives an empty string.
        ImmutableData immutableData = fragment.immutableData;
        SearchResultParam params = immutableData != null ? immutableData.getSearchResultParam() : null;
        SearchParams2 searchParam = params != null ? params.getSearchEnterParam() : null;
        SearchTab targetTab = searchParam != null ? searchParam.getTargetTab() : null;
        String str = targetTab != null ? targetTab.getTabName() : null;
        return str != null ? str : "";
    }

    @Override
    public List<String> getTabNames() {
        return EmptyList.INSTANCE;
    }

    @Override
    public String getTabSubtitle(int tabIndex) {
        return "";
    }

    @Override
    public int getInitIndex() {
        return 0;
    }

    @Override
    public int getTabIndex(SearchTab tab) {
        // Returns 0 whatever tab is passed, matching getInitIndex.
        return 0;
    }

    @Override
    public NextLiveData<Integer> getTabIndexData() {
        // Returns null, so there is no index LiveData to observe.
        return null;
    }
}
