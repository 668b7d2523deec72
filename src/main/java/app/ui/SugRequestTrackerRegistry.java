/*
 * Thread-safe static registry of suggestion request trackers keyed by name; looking up an unknown
 * name returns the shared default tracker instead of null.
 */
package app.ui;

import java.util.concurrent.ConcurrentHashMap;

public final class SugRequestTrackerRegistry {
    public static final ConcurrentHashMap<String, SugRequestTracker> cards = new ConcurrentHashMap<>();

    public static SugRequestTracker findCard(String name) {
        SugRequestTracker card = cards.get(name);
        if (card == null) {
            return DefaultSugRequestTracker.DEFAULT;
        }
        return card;
    }
}
