/*
 * Labels each pager tab with the pageName of the tab item at the same position and, when the tab
 * has a view, attaches a click listener built from the shared request model.
 */
package app.ui;

import Y.ACListenerS122S0100000_2;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.reviewaggregation.model.SearchProsConsJSBRequestModel;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.reviewaggregation.ui.SearchProsConsTabFragment;

import java.util.List;

public final class TabFragmentBinder implements TabResultCallback {
    public final List<SearchProsConsTabFragment.TabFragmentItem> tabItems;
    public final SearchProsConsJSBRequestModel requestModel;

    public TabFragmentBinder(List<SearchProsConsTabFragment.TabFragmentItem> list, SearchProsConsJSBRequestModel searchProsConsJSBRequestModel) {
        this.tabItems = list;
        this.requestModel = searchProsConsJSBRequestModel;
    }

    @Override // app.ui.TabResultCallback
    public final void onResult(PagerTab tab, int i) {
        // i is the tab position, matched one to one with tabItems.
        tab.setText(ListProtector.get(this.tabItems, i).pageName);
        PagerTabView tabView = tab.tabView;
        if (tabView != null) {
            // The listener is built from requestModel and 64; a tab without a view gets no
            // listener.
            CommonUtils.setOnClickListener(tabView, new ACListenerS122S0100000_2(this.requestModel, 64));
        }
    }
}
