/*
 * Event sink that forwards each event name and its parameter map to the tracker.
 */
package app.ui;

import java.util.Map;

public final class SessionLogger implements SlashEventSink {
    @Override
    public void logEvent(String str, Map<String, String> map) {
        EventTracker43.trackEventAll(str, map);
    }
}
