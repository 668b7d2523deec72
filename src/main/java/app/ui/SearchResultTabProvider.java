/*
 * Exposes the search result page's tab state to SearchTabHost callers. Each getter resolves the
 * result sub-page ability again from the host activity's scope, so results follow the activity the
 * fragment is currently attached to. While the fragment is detached, or the ability is not
 * registered, the getters fall back to an empty name, index -1 and null live data.
 */
package app.ui;

import androidx.fragment.app.FragmentActivity;

import com.ss.android.ugc.aweme.arch.widgets.base.NextLiveData;
import com.ss.android.ugc.aweme.ecommerce.search.page.EcSearchFragment;
import com.ss.android.ugc.aweme.ecommerce.search.result.ISearchResultSubPageAbility;

public final class SearchResultTabProvider implements SearchTabHost {

    public final EcSearchFragment searchFragment;

    @Override
    public String getTabName(int index) {
        String tabNameByIndex;
        ISearchResultSubPageAbility subPageAbility = getResultAbility();
        // A missing ability and a null tab name both give an empty string, so this method never
        // returns null.
        if (subPageAbility != null && (tabNameByIndex = subPageAbility.getTabNameByIndex(index)) != null) {
            return tabNameByIndex;
        }
        return "";
    }

    @Override
    public NextLiveData<Integer> getTabLiveData() {
        ISearchResultSubPageAbility resultAbility = getResultAbility();
        if (resultAbility != null) {
            // Returns the same tab index live data as getTabChangeLiveData.
            return resultAbility.getTabIndexLiveData();
        }
        return null;
    }

    @Override
    public int getTabIndex() {
        ISearchResultSubPageAbility subPageAbility = getResultAbility();
        if (subPageAbility != null) {
            return subPageAbility.getCurrentTabIndex();
        }
        // -1 means that no result tab is known.
        return -1;
    }

    @Override
    public NextLiveData<Integer> getTabChangeLiveData() {
        ISearchResultSubPageAbility resultAbility = getResultAbility();
        if (resultAbility != null) {
            // Returns the same live data object as getTabLiveData, so observers of either one see
            // the same index changes.
            return resultAbility.getTabIndexLiveData();
        }
        return null;
    }

    public SearchResultTabProvider(EcSearchFragment searchFragment) {
        this.searchFragment = searchFragment;
    }

    public final ISearchResultSubPageAbility getResultAbility() {
        // getActivity returns null when the fragment is detached, and then no registry lookup is
        // made.
        FragmentActivity hostActivity = this.searchFragment.getActivity();
        ISearchResultSubPageAbility subPageAbility = hostActivity != null ? AbilityRegistry.getAbility(AbilityScope.fromActivity(hostActivity, null), ISearchResultSubPageAbility.class, null) : null;
        StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append("simpleTabSearchResultTabIndex getResultAbility: ").append(subPageAbility != null ? "ok" : "null").append(", activity=").append(this.searchFragment.getActivity() != null));
        return subPageAbility;
    }
}
