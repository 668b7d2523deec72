/*
 * Keeps the latest search record per keyword in a static map, holding the event name, wall-clock
 * time, enter method and entry page.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.model.SearchResultParam;

import java.util.HashMap;
import java.util.Map;

public final class SearchRecorder {
    public static final Map<String, SearchRecord2> searchRecords = new HashMap<>();

    public static void recordSearch(SearchResultParam resultParam, String eventName) {
        long currentTime = System.currentTimeMillis();
        String keyword = resultParam != null ? resultParam.getKeyword() : null;
        // A null parameter or keyword is stored under the empty-string key, and a repeated keyword
        // replaces its earlier record.
        if (keyword == null) keyword = "";
        SearchRecord2 record = new SearchRecord2();
        record.timestamp = currentTime;
        record.eventName = eventName;
        record.enterMethod = resultParam != null ? resultParam.getEnterMethod() : null;
        record.enterFromPage = resultParam != null ? resultParam.getSearchEnterFromPage() : null;
        searchRecords.put(keyword, record);
    }
}
