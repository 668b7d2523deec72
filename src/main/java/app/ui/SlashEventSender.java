/*
 * Forwards each event name and parameter map unchanged to EventLogger13.onEventV3.
 */
package app.ui;

import java.util.Map;

public final class SlashEventSender implements SlashEventSink {
    @Override
    public final void send(String eventName, Map<String, String> paramMap) {
        EventLogger13.onEventV3(eventName, paramMap);
    }
}
