/*
 * Times visual-search tag sessions in a shared static map keyed by session id. startTagSession
 * creates a record and returns its id. updateTagSession stamps phase times on that record.
 * endTagSession works out the total, network and client costs, reports them through
 * VisualSearchTagReporter and removes the record. A call with an unknown id reports a performance
 * exception instead of changing anything. START_NETWORK must come before START_DATA_PROCESS,
 * because the network cost is measured from the time stamped by START_NETWORK.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

public final class TagSessionTracker {
    /**
     * Insertion-ordered map whose entries stay until their session ends or is removed.
     */
    public static final Map<String, TagSessionRecord> sessions = new LinkedHashMap<>();

    public static void endTagSession(String sessionId, String tagName, String itemId) {
        long currentTime = System.currentTimeMillis();
        Map<String, TagSessionRecord> sessionMap = sessions;
        TagSessionRecord session = sessionMap.get(sessionId);
        if (session != null) {
            StringBuilder sb = StringBuilderUtils.newBuilder();
            sb.append("endTagSession sessionKey is ");
            sb.append(sessionId);
            sb.append(", endTime is ");
            sb.append(currentTime);
            StringBuilderUtils.build(sb);
            session.endTime = currentTime;
            // For example, a start of 1000 and an end of 1800 give an endToEndCost of 800. With a
            // netCost of 300, clientCost then becomes 500.
            session.endToEndCost = currentTime - session.startTime;
            session.clientCost = session.endToEndCost - session.netCost;
            // The reporter gets the record after all costs are filled in. Removing the entry from
            // the map afterwards does not take the record away from the reporter.
            CoroutineLauncher.launchJsonRequest("visual_search_trigger_refresh_monitor", new VisualSearchTagReporter(session, tagName, itemId));
            sessions.remove(sessionId);
        } else {
            StringBuilder failSb = StringBuilderUtils.newBuilder();
            failSb.append("endTagSession failed sessionKey is ");
            failSb.append(sessionId);
            StringBuilderUtils.build(failSb);
            SearchExceptionReporter.report(
                LogModule2.VISUAL,
                LogCategory2.PERFORMANCE,
                null,
                "missed startSession in endTagSession",
                MapUtilsKt.emptyMap(),
                MapUtilsKt.emptyMap(),
                "search"
            );
        }
    }

    public static void removeSession(String sessionId) {
        // An empty id clears every session rather than one, so callers must not pass an empty id
        // to remove a single session.
        if (sessionId.length() == 0) {
            sessions.clear();
        } else {
            sessions.remove(sessionId);
        }
    }

    public static String startTagSession() {
        long now = System.currentTimeMillis();
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append(SearchSourceType.SOURCE_VISUAL_SEARCH_TAG.getValue());
        sb.append("_session_");
        sb.append(now);
        // The id is the source value, then "_session_", then the current milliseconds. Two starts
        // in the same millisecond give the same id, and the second record replaces the first in
        // the map.
        String sessionId = StringBuilderUtils.build(sb);
        TagSessionRecord record = new TagSessionRecord();
        record.startTime = now;
        // Both start fields begin at the same time. The init phase then runs until START_NETWORK
        // stamps initEndTime.
        record.initStartTime = now;
        sessions.put(sessionId, record);
        StringBuilder sb2 = StringBuilderUtils.newBuilder();
        sb2.append("startTagSession generatedKey is ");
        sb2.append(sessionId);
        sb2.append(", startTime is ");
        sb2.append(now);
        StringBuilderUtils.build(sb2);
        return sessionId;
    }

    public static void updateTagSession(LoadPhase phase, String sessionId) {
        Map<String, TagSessionRecord> sessionMap = sessions;
        TagSessionRecord record = sessionMap.get(sessionId);
        if (record == null) {
            StringBuilder sb = StringBuilderUtils.newBuilder();
            sb.append("updateTagSession in ");
            sb.append(phase.getValue());
            sb.append(" failed sessionKey is ");
            sb.append(sessionId);
            StringBuilderUtils.build(sb);
            SearchExceptionReporter.report(
                LogModule2.VISUAL,
                LogCategory2.PERFORMANCE,
                null,
                StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("missed startSession in ").append(phase.getValue())),
                MapUtilsKt.emptyMap(),
                MapUtilsKt.emptyMap(),
                "search"
            );
        } else {
            StringBuilder sb = StringBuilderUtils.newBuilder();
            sb.append("updateTagSession sessionKey is ");
            sb.append(sessionId);
            sb.append(", action is ");
            sb.append(phase.getValue());
            StringBuilderUtils.build(sb);
            long now = System.currentTimeMillis();
            // Phases without a case below only produce the log text and leave the record
            // unchanged.
            switch (phase) {
                case START_DATA_PROCESS:
                    record.dataProcessStartTime = now;
                    // For example, if the network starts at 2000 and data processing at 2450,
                    // netCost is 450. This netCost is then taken from the total in endTagSession.
                    record.netCost = now - record.networkStartTime;
                    break;
                case START_NETWORK:
                    // One timestamp both ends the init phase and starts the network phase, so the
                    // two phases leave no gap between them.
                    record.initEndTime = now;
                    record.networkStartTime = now;
                    break;
                case TAG_VALID_CHECK_START:
                    record.tagValidStartTime = now;
                    break;
                case TAG_VALID_CHECK_END:
                    record.tagValidEndTime = now;
                    break;
                case START_UI_RENDER:
                    // One timestamp both ends data processing and starts UI rendering.
                    record.dataProcessEndTime = now;
                    record.uiRenderStartTime = now;
                    break;
            }
        }
    }
}
