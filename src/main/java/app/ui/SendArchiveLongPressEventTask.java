/*
 * Runnable singleton that logs a long-press feedback event for the archive cell on the
 * notification page, recording its pin status and the current inbox mode.
 */
package app.ui;

import java.util.HashMap;

public final class SendArchiveLongPressEventTask implements Runnable {
    public static final SendArchiveLongPressEventTask INSTANCE = new SendArchiveLongPressEventTask();

    public static void logLongPressEvent() {
        HashMap map = new HashMap<>();
        map.put("enter_from", "notification_page");
        ArchiveEntranceStorage.INSTANCE.getClass();
        // Pin status is read at call time, so the event reflects the state when it is logged.
        map.put("pin_status", ArchiveEntranceStorage.isPinned() ? "pin" : "unpin");
        map.put("action_type", "long_press");
        map.put("cell_type", "archive");
        map.put("inbox_mode", InboxModeManager.INSTANCE.getInboxMode().getMobValue());
        MobEventTracker.trackEventAll("inbox_message_cell_feedback", map);
    }

    @Override
    public final void run() {
        TraceLogger.begin("ArchiveEntranceViewModel@d309.sendPerformLongClickEvent$1");
        try {
            logLongPressEvent();
        } catch (Throwable e) {
            // Exceptions the filter accepts are swallowed, so the trace section is still closed;
            // any other exception is rethrown.
            if (!ExceptionFilter.shouldSuppress(e)) {
                throw e;
            }
        }
        TraceLogger.end("ArchiveEntranceViewModel@d309.sendPerformLongClickEvent$1");
    }
}
