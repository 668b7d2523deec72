/*
 * Flushes slide-out entries that are past the timeout. In a first pass, each unreported entry
 * whose age has reached TIMEOUT_MILLIS gets a feedback parameter and the slide-out event name,
 * then is reported. A second pass removes the unreported entries that have reached that age. run
 * wraps this in trace markers and hides only the exceptions that ExceptionFilter calls ignorable.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Iterator;

public final class SlideOutReportRunnable implements Runnable {
    public static final SlideOutReportRunnable INSTANCE = new SlideOutReportRunnable();

    public static void reportPendingSlideOuts() {
        for (SlideOutReportEntry entry : (ArrayList<SlideOutReportEntry>) (ArrayList) LiveSlideReporter.pendingEntries) {
            // Age is the current time minus the entry's timestamp. If TIMEOUT_MILLIS were 5000, an
            // entry stamped 6000 ms ago would qualify and one stamped 4000 ms ago would wait.
            if (!entry.reported && System.currentTimeMillis() - entry.timestamp >= LiveSlideReporter.TIMEOUT_MILLIS) {
                // A liked entry records feedback "0" and any other entry records "1".
                entry.params.put("feedback", entry.liked ? "0" : "1");
                LiveSlideReporter.INSTANCE.getClass();
                entry.eventName = "livesdk_room_slide_out_feedback";
                LiveSlideReporter.reportEntry(entry, false);
            }
        }

        // Removal needs a separate pass with an explicit Iterator, because removing inside the
        // for-each above would throw ConcurrentModificationException.
        Iterator<SlideOutReportEntry> iterator = ((ArrayList) LiveSlideReporter.pendingEntries).iterator();
        while (iterator.hasNext()) {
            SlideOutReportEntry entry = iterator.next();
            // The age is measured again with a fresh clock reading, in the same way as in the
            // first pass.
            if (!entry.reported && System.currentTimeMillis() - entry.timestamp >= LiveSlideReporter.TIMEOUT_MILLIS) {
                iterator.remove();
            }
        }
    }

    @Override
    public void run() {
        TraceLogger.begin("LiveSlideReporter@7bd.report$3");
        try {
            reportPendingSlideOuts();
        } catch (Throwable t) {
            // Throwables that ExceptionFilter calls ignorable are dropped here, and all others are
            // rethrown to the executor.
            if (!ExceptionFilter.isIgnorable(t)) {
                throw t;
            }
        }
        TraceLogger.end("LiveSlideReporter@7bd.report$3");
    }
}
