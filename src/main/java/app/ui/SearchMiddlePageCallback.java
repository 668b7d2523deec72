/*
 * Interface through which pager code drives the pages of the middle search area: data refresh, tab
 * selection, visibility, parameter and source changes.
 */
package app.ui;

public interface SearchMiddlePageCallback {
    void onJumpSourceToken(String jumpId, boolean showLoading);

    void onPageHidden();

    void onPageShown();

    void onSearchParamsChanged(boolean needClearSug, String tabName, GuessSuggestPayload query);

    void onSwitchSource(FeedUpdate source, boolean showLoading);

    void onTabSelected(FeedUpdate source);

    void refreshData();
}
