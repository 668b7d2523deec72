/*
 * Operator contract for one search page request. It takes the keyword, cursor and count plus many
 * filter, session and tracking parameters, and returns a flow source of wrapped page results.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

public interface SearchPageQuery extends Operator2 {
    FlowSource3<ResultWrapper7<SearchPageResult>> query(String keyword, long cursor, int count, String source, String searchId, int correctType, String enterFrom, String filterSelected, int filterSearch, int sortType, int publishTime, int contentType, String context, String tag, String extra, String tabName, LinkedHashMap<String, Integer> counters, String sessionId, Integer requestType, String previousId, Long groupId, Map<String, String> extraParams, String requestId, boolean prefetch);
}
