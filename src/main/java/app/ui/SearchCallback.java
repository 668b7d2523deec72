/*
 * Callback contract for search results: page selection, item clicks, result counts, status changes
 * and loaded result lists; PopupDismissListener calls onResultCount.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.address.widget.search.OneSearchResultAdapter;

import java.util.List;

public interface SearchCallback<T> {
    void onPageSelected(int i);

    void onItemClicked(SearchResultItem<T> searchResultItem, int i, int i2);

    void onResultCount(int i);

    void onStatusChanged(int i);

    void onResultsLoaded(List<OneSearchResultAdapter.SearchResultItemVO> list);
}
