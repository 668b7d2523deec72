/*
 * Reacts to inbox search state changes by showing or hiding the result container view. A non-empty
 * keyword shows the container and sets the performance reporter's result flag. An empty keyword
 * hides it and marks each result fragment that is an InboxSearchResultBaseFragment for refresh,
 * with its user filter cleared. It also sends the pager back to the first page and clears the
 * reporter flag.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.bytedance.assem.arch.core.UIAssem;
import com.ss.android.ugc.aweme.inbox.search.InboxSearchResultBaseFragment;
import com.ss.android.ugc.aweme.inbox.search.assem.InboxSearchResultContainer;

import java.util.Map;

import X._0mlQ;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SearchResultsVisibilityAction extends _0mlQ implements Function2 {
    public final InboxSearchResultContainer container;

    public SearchResultsVisibilityAction(InboxSearchResultContainer inboxSearchResultContainer) {
        super(2);
        this.container = inboxSearchResultContainer;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((UIAssem) obj, (InboxSearchState) obj2);
        return Unit.INSTANCE;
    }

    public final void invoke(UIAssem uIAssem, InboxSearchState inboxSearchState) {
        boolean z = true;
        // Any keyword of length one or more counts as a search, including one made only of spaces.
        if (inboxSearchState.keyWord.length() <= 0) {
            z = false;
        }
        if (z) {
            ViewVisibilityUtils.show(uIAssem.getContainerView());
            DmSearchPerformanceReporter.INSTANCE.getClass();
            DmSearchPerformanceReporter.resultReported = true;
            return;
        }
        ViewVisibilityUtils.hide(uIAssem.getContainerView());
        InboxSearchResultContainer inboxSearchResultContainer = this.container;
        for (Map.Entry entry : inboxSearchResultContainer.tabIndexes.entrySet()) {
            // Each tabIndexes value is a pager position; its fragment is fetched from the pager,
            // and positions whose fragment is not an InboxSearchResultBaseFragment are skipped.
            Fragment fragment = inboxSearchResultContainer.getViewPager().getFragmentItemOperator().getFragment(((Number) entry.getValue()).intValue());
            if (fragment instanceof InboxSearchResultBaseFragment) {
                InboxSearchResultBaseFragment inboxSearchResultBaseFragment = (InboxSearchResultBaseFragment) fragment;
                if (inboxSearchResultBaseFragment != null) {
                    inboxSearchResultBaseFragment.needsRefresh = true;
                    // All four filter arguments are null or false, which clears the fragment's
                    // user filter.
                    inboxSearchResultBaseFragment.setUserFilter(null, null, null, false);
                }
            }
        }
        // Switches back to page 0 only after every tab fragment has been reset.
        inboxSearchResultContainer.getViewPager().setCurrentItem(0);
        DmSearchPerformanceReporter.INSTANCE.getClass();
        DmSearchPerformanceReporter.resultReported = false;
    }
}
