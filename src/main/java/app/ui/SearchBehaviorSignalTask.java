/*
 * Runnable that delivers one recorded event to every matching SearchBehaviorRegistration. For each
 * registration whose event list names the event, it derives a filter value and, if filtering is
 * on, checks it against the registration's filter values. It then builds a task, resolves an entry
 * type, finds a search id and hands a SearchEventContext to the registration's handler. The
 * event's timestamp goes unchanged into every context.
 */
package app.ui;

import java.util.Map;

import org.json.JSONObject;

public final class SearchBehaviorSignalTask implements Runnable {

    public final String eventName;
    public final JSONObject jsonParams;
    public final Map<String, String> params;
    public final long timestamp;

    public SearchBehaviorSignalTask(long timestamp, String eventName,
                                    Map<String, String> params, JSONObject jsonParams) {
        this.eventName = eventName;
        this.jsonParams = jsonParams;
        this.params = params;
        this.timestamp = timestamp;
    }

    public final void processEvent() {
        long expectedTimestamp = this.timestamp;
        String eventName = this.eventName;
        Map<String, String> params = this.params;
        JSONObject json = this.jsonParams;

        for (SearchBehaviorRegistration registration : SearchBehaviorRegistry.registrations) {
            // Registrations that do not list this event are skipped before any extraction work.
            if (!registration.config.eventList.contains(eventName)) {
                continue;
            }
            // The JSON payload wins; the map is only read when it yields nothing
            String filterValue = null;
            if (json != null) {
                filterValue = SearchEventParamExtractor.jsonFilterValue(json);
            }
            if (filterValue == null && params != null) {
                filterValue = SearchEventParamExtractor.mapFilterValue(params);
            }
            // When filtering is off, any filter value passes, including null.
            if (registration.config.filterEnabled) {
                if (!ListUtils17.containsItem(registration.config.filterValues, filterValue)) {
                    continue;
                }
            }
            // Each matching registration builds its own task, so one event can produce several
            // tasks and handler calls.
            SearchEventTask task = registration.eventBuilder.invoke(eventName, json, params);
            SearchEntryType2 entryType =
                    registration.entryTypeResolver.invoke(task, eventName, json, params);
            // The search id uses the same order as the filter value: JSON first, then the map.
            String searchId = null;
            if (json != null) {
                searchId = SearchEventParamExtractor.jsonSearchId(json);
            }
            if (searchId == null && params != null) {
                searchId = SearchEventParamExtractor.mapSearchId(params);
            }
            SearchEventContext context = new SearchEventContext(
                    expectedTimestamp, searchId, task, entryType);
            registration.eventHandler.invoke(eventName, context, json, params);
        }
    }

    @Override
    public final void run() {
        TraceLogger.begin("SearchBehaviorSignalProcessor@78b7.handleLancetEventV3$3");
        try {
            processEvent();
        } catch (Throwable t) {
            // Throwables that the filter treats as ignorable are swallowed; all others propagate
            // to the caller of run.
            if (!ExceptionFilter.isIgnorable(t)) {
                throw t;
            }
        }
        TraceLogger.end("SearchBehaviorSignalProcessor@78b7.handleLancetEventV3$3");
    }
}
