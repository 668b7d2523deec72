/*
 * Contract for a content event that exposes its name, type, timestamp and JSON parameters.
 */
package app.ui;

import org.json.JSONObject;

public interface SeaContentEvent {
    JSONObject toJsonParams();

    long getTimestamp();

    String getName();

    EventType3 getType();
}
