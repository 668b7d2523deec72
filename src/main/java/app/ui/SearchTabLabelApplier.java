/*
 * Tab label binder that looks up the search tab type at a position in the container's tab store
 * and sets the matching title on the tab item. TabSyncController calls it for each tab it creates,
 * before adding the tab to the layout.
 */
package app.ui;

import android.content.Context;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.ecommerce.search.result.EcSearchResultContainerAssem;
import com.ss.android.ugc.tiktok.lite.R;

/**
 * Sets the text label of each search result tab from the container's tab list.
 */
public final class SearchTabLabelApplier implements TabLabelBinder {

    public final EcSearchResultContainerAssem containerAssem;

    public SearchTabLabelApplier(EcSearchResultContainerAssem containerAssem) {
        this.containerAssem = containerAssem;
    }

    @Override
    public void bind(TabItem4 tabItem, int position) {
        String tabTitle = null;
        ListHolder4 tabList = containerAssem.tabStore;
        // If the tab store or the context is missing, the title stays null and the tab still
        // receives null text.
        if (tabList != null) {
            Context context = containerAssem.getContext_2();
            if (context != null) {
                SearchTab tab = ListProtector.get(tabList.items, position);
                switch (tab) {
                    case SHOP:
                        tabTitle = context.getString(R.string.huv);
                        break;
                    case STORE:
                        tabTitle = context.getString(R.string.huw);
                        break;
                    case ECOM_LIVE:
                        // The live tab uses a fixed literal rather than a string resource, so it
                        // is not localized.
                        tabTitle = "LIVE";
                        break;
                    case ECOM_VIDEO:
                        tabTitle = context.getString(R.string.yhv);
                        break;
                    // Any tab type not listed above gets a null title.
                    default:
                        tabTitle = null;
                        break;
                }
            }
        }
        tabItem.setText(tabTitle);
    }
}
