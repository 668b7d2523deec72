/*
 * Singleton listener. When words are shown, it posts a trending-words show event with the source,
 * jump URL, search id and fixed outer search bar parameters; it also passes history state updates
 * to SearchCacheManager.
 */
package app.ui;

public final class SearchWordsReporter implements SearchWordsListener {
    public static final SearchWordsReporter instance = new SearchWordsReporter();

    @Override
    public final void onWordsShow(String str, String jumpUrl, String searchId, String logPb, boolean minilistCard) {
        TrendingWordsShowEvent trendingWordsShowEvent = new TrendingWordsShowEvent();
        trendingWordsShowEvent.setSource(str);
        trendingWordsShowEvent.setJumpUrl(jumpUrl);
        trendingWordsShowEvent.setSearchId(searchId);
        trendingWordsShowEvent.appendParam("words_source", "search_bar_outer");
        // The logPb argument is sent as words_content.
        trendingWordsShowEvent.appendParam("words_content", logPb);
        trendingWordsShowEvent.appendParam("is_from_outside", "1");
        // not_full_word is 1 for a minilist card and 0 otherwise.
        trendingWordsShowEvent.appendParam("not_full_word", !minilistCard ? "0" : "1");
        trendingWordsShowEvent.post();
    }

    @Override
    public final void updateHistoryState(String str, boolean z) {
        SearchCacheManager.ensureEntry(str, z);
    }
}
