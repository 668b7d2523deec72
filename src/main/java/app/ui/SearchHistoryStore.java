/*
 * Contract for a search history store: reading all, recent, typed or limited history, inserting
 * and updating entries with a reason, removing by keyword, clearing, reloading, checking whether a
 * keyword exists, saving a typed list and registering a listener.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.model.SearchHistory;

import java.util.List;

public interface SearchHistoryStore {

    List<SearchHistory> getAllHistory();

    List<SearchHistory> getHistoryByType(String type);

    void insertHistory(SearchHistory history, String reason);

    void updateHistory(SearchHistory history, String reason);

    void setListener(SearchHistoryListener listener);

    void reload();

    boolean containsKeyword(String keyword);

    void clearHistory();

    void removeHistory(String keyword);

    void saveHistoryList(String type, List serializedList);

    List<SearchHistory> getHistoryLimit(int minLinesDefault);

    List<SearchHistory> getHistoryWithLimit(int limit, boolean includeDetailUrl);

    List<SearchHistory> getRecentHistory();
}
