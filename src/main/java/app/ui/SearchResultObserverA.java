/*
 * LiveData observer passing each search fetch result to the search controller held by
 * SearchServiceDelegate's tracker. When a FetchResult7 value is null, setSearchResult receives
 * null instead of the response's data.
 */
package app.ui;

import androidx.lifecycle.Observer;

import com.ss.android.ugc.effectmanager.effect.model.SearchEffectResponseV2;

public final class SearchResultObserverA<T> implements Observer {
    public static final SearchResultObserverA INSTANCE = new SearchResultObserverA<>();

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        FetchResult7 fetchResult7 = (FetchResult7) obj;
        EffectSearchController searchController = SearchServiceDelegate.tracker.getSearchController();
        SearchEffectResponseV2 searchEffectResponseV2 = (SearchEffectResponseV2) fetchResult7.value;
        searchController.setSearchResult(searchEffectResponseV2 != null ? searchEffectResponseV2.getData() : null);
    }
}
