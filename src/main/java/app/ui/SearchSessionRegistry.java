/*
 * Finds search session traces by id in a shared static map.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SearchSessionRegistry {
    public static final Map<String, SearchSessionTrace> sessions = new LinkedHashMap<>();

    public static SearchSessionTrace getSession(String sessionId) {
        Object value = sessionId != null ? sessions.get(sessionId) : null;
        if (value == null) {
            // A missing or null id gets a new trace that is never stored. Repeated lookups of an
            // unknown id therefore each return a different object.
            value = new SearchSessionTrace(SearchSource.SOURCE_SMART_SEARCH_PANEL);
        }
        return (SearchSessionTrace) value;
    }
}
