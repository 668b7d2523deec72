/*
 * Holds the shared registry of event listeners keyed by string and fans events out to them.
 * RegisterListenerJob writes entries into listeners; dispatchEvent walks the map and, for each
 * entry whose filter does not exclude the event, launches a PostEventJob on scope, which is built
 * on the main dispatcher.
 */
package app.ui;

import com.tiktok.ssc.event.EventFilter;
import com.tiktok.ssc.event.SSCEvent;

import java.util.List;
import java.util.Map;
import java.util.PriorityQueue;
import java.util.concurrent.ConcurrentHashMap;

public final class SSCEventCenter {
    public static final ConcurrentHashMap<String, ListenerWrapper> listeners = new ConcurrentHashMap<>();
    public static final ScopeHolder scope = CoroutineScopeFactory2.create(CoroutineDispatchers.mainDispatcher);
    public static final PriorityQueue<PrioritizedItem> queue = new PriorityQueue<>();

    public static void dispatchEvent(SSCEvent event) {
        for (Map.Entry<String, ListenerWrapper> entry : listeners.entrySet()) {
            String key = entry.getKey();
            ListenerWrapper sub = (ListenerWrapper) entry.getValue();
            EventFilter filter = sub.filter;
            // A null filter, or a filter with either list null or empty, lets every event through;
            // for example, names [a] with no types set still receives an event named b.
            if (filter != null) {
                List<String> names = filter.getEventNames();
                List<SSCEventSource> types = sub.filter.getEventTypes();
                // Skip the listener only when both its name and its type filter are set and neither matches.
                if (names != null && !names.isEmpty() && !names.contains(event.getEventName())
                        && types != null && !types.isEmpty() && !types.contains(event.getType())) {
                    continue;
                }
            }
            CoroutineLauncher6.launch(scope, null, null, new PostEventJob(sub, event, key, null), 3);
        }
    }
}
