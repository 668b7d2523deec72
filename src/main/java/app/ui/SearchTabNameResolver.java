/*
 * Maps a search tab index to its display name. Fixed tabs are compared against indices from
 * SearchIndexUtils and return a string resource. Other tabs look up their name in the tab config
 * registry through the dynamic or static tab list. It returns null for a null context or when no
 * name is found.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.search.SearchTabInfo;
import com.ss.android.ugc.aweme.search.pages.result.verticalsearch.dynamictab.tabconfig.SearchTabCommonConfig;
import com.ss.android.ugc.aweme.search.pages.result.verticalsearch.dynamictab.tabconfig.SearchTabConfig;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;
import java.util.Map;

public final class SearchTabNameResolver {

    public static CharSequence resolveTabName(int tabIndex, Context context) {
        if (context == null) {
            return null;
        }

        // The checks run in order and the first match wins. If two getters returned the same
        // index, the earlier tab's name would be used.
        if (tabIndex == SearchIndexUtils.getTopTabIndex()) {
            return context.getString(R.string.l2k);
        }

        if (tabIndex == SearchIndexUtils.getUserTabIndex()) {
            return context.getString(R.string.yge);
        }

        if (tabIndex == SearchIndexUtils.getSoundTabIndex()) {
            return context.getString(R.string.lb_);
        }

        if (tabIndex == SearchIndexUtils.getShopTabIndex()) {
            return context.getString(R.string.sgb);
        }

        if (tabIndex == SearchIndexUtils.getHashtagTabIndex()) {
            return context.getString(R.string.ena);
        }

        if (tabIndex == SearchIndexUtils.getVideoTabIndex()) {
            return context.getString(R.string.rqo);
        }

        if (tabIndex == SearchIndexUtils.getTabIndexOf(SearchTab.STORE)) {
            return context.getString(R.string.huw);
        }

        if (tabIndex == SearchIndexUtils.getLiveTabIndex()) {
            return context.getString(R.string.ov7);
        }

        if (tabIndex == SearchIndexUtils.getPlaceTabIndex()) {
            return context.getString(R.string.n17);
        }

        if (tabIndex == SearchIndexUtils.getPhotoTabIndex()) {
            return context.getString(R.string.mm7);
        }

        // dynamic tabs take their name from the tab config registry
        if (tabIndex == SearchIndexUtils.resolveTabIndex(tabIndex)) {
            List<SearchTabInfo> sourceTabs;
            // The dynamic-tab flag decides which list the index is read from.
            if (DynamicSearchTabFlag.isDynamicSearchTabEnabled()) {
                sourceTabs = SearchIndexUtils.dynamicTabs;
            } else {
                sourceTabs = SearchIndexUtils.staticTabs;
            }
            // getOrNull yields null for an index outside the chosen list, which falls through to
            // the final null.
            SearchTabInfo varTab = (SearchTabInfo) ListUtils17.getOrNull(tabIndex, sourceTabs);

            if (varTab != null) {
                // The tab's name is the registry key. A missing name, config or common config each
                // lead to null.
                String tabName = varTab.getTabName();

                if (tabName != null) {
                    Map<String, SearchTabConfig> registry = SearchTabConfigRegistry.getRegistry();
                    SearchTabConfig config = registry.get(tabName);

                    if (config != null) {
                        SearchTabCommonConfig commonConfig = config.getTabCommonConfig();
                        if (commonConfig != null) {
                            return commonConfig.getTabName();
                        }
                    }
                }
            }
        }

        return null;
    }
}
