/*
 * Session-keyed lookups for Tako signals: the latest played aweme id, the current search session
 * value, and title and subtitle strings stored per session id.
 */
package app.ui;

import Y.AComparatorS35S0000000_19;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class TakoSignalRegistry {

    public static final TakoSignalRegistry INSTANCE;

    public static final Map<String, String> subtitleMap;
    public static final Map<String, String> titleMap;

    static {
        INSTANCE = new TakoSignalRegistry();
        titleMap = new LinkedHashMap<String, String>();
        subtitleMap = new LinkedHashMap<String, String>();
    }

    /**
     * Keeps recent play events with a non-empty author id, sorts them with the comparator and
     * returns the last one's aweme id. No events, no kept events or a null id all give an empty
     * string instead of null.
     */
    public static String getLatestAwemeId() {
        List events = PlayEventTracker.getRecentEvents(Integer.MAX_VALUE);
        if (events != null) {
            ArrayList filtered = new ArrayList();
            for (Object item : events) {
                ConsumeData evt = (ConsumeData) item;
                String authorId = evt.authorId;
                if (authorId != null && authorId.length() != 0) {
                    filtered.add(item);
                }
            }
            List sorted = ListUtils10.sortedWith(new AComparatorS35S0000000_19(18), filtered);
            if (sorted != null) {
                ConsumeData last = (ConsumeData) ListUtils10.lastOrNull(sorted);
                if (last != null) {
                    String id = last.awemeId;
                    if (id != null) {
                        return id;
                    }
                }
            }
        }
        return "";
    }

    public static String getSearchSessionId() {
        // Returns the cutSameHelper field of the current fragment's session state; the cast
        // requires that state to be a SearchSessionInfo.
        return ((SearchSessionInfo) FragmentViewModelProvider.getCurrent().getSessionStore().getState()).cutSameHelper;
    }

    public static String getSubtitle(String sessionId) {
        // A null or empty session id returns null without touching the map; an unknown id also
        // gives null.
        if (sessionId == null || sessionId.length() == 0) {
            return null;
        }
        return (String) subtitleMap.get(sessionId);
    }

    public static String getTitle(String sessionId) {
        // Uses the same guard as getSubtitle, applied to titleMap.
        if (sessionId == null || sessionId.length() == 0) {
            return null;
        }
        return (String) titleMap.get(sessionId);
    }
}
