/*
 * Reports a tab, with its index and name, through the fragment's view model provider, then records
 * that index as the fragment's visible tab.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.result.AbsSearchBaseFragment;

public final class SearchFragmentEventHelper {
    public static final void reportTabEvent(AbsSearchBaseFragment absSearchBaseFragment, int tabIndex) {
        FragmentViewModelProvider.fromFragment(absSearchBaseFragment).post(new TabReportEvent(tabIndex, absSearchBaseFragment.getTabName(tabIndex)));
        absSearchBaseFragment.setVisibleTabIndex(tabIndex);
    }
}
