/*
 * Contract for a host that attaches, refreshes and detaches a search result fragment. It also
 * takes listener sets and a page state, exposes the current search param and an AI-state LiveData,
 * and gets or sets its view visibility.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.arch.widgets.base.NextLiveData;
import com.ss.android.ugc.aweme.search.model.SearchResultParam;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface SearchResultFragmentHost {
    void refresh();

    void onDestroy();

    void detachFragment();

    Fragment getCurrentFragment();

    void setListeners(SearchListenerSet searchListeners);

    void setPageState(int state);

    NextLiveData<Boolean> getEcMiddleAIStateObservable();

    void attachFragment(Fragment fragment, SearchMiddleHost host, Function1<? super SearchInnerStateController, Unit> callback);

    SearchResultParam getSearchParam();

    void setViewVisibility(int visibility);

    int getViewVisibility();
}
