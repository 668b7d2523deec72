/*
 * Outcome hooks for a search load, each told whether it was a paging request.
 */
package app.ui;

public interface SearchLoadCallback {
    void onResultLoaded(SearchResultPage response, boolean isLoadMore);

    void onLoadFailed(boolean isLoadMore);

    void onRefreshFailed(boolean isLoadMore);
}
