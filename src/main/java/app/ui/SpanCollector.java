/*
 * Stamps timing records into open sessions. State is static and shared: a queue of TimingSessions
 * and a map of TimingBuckets, each holding a linked list of pending StackRecords. recordEvent adds
 * one new record to every session, timed from that session's start; flushSession hands every
 * pending record to a single session, timed up to the flush moment.
 */
package app.ui;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

public final class SpanCollector {
    public static RunnableMonitorListener config;
    public static int depth = 0;
    public static boolean enabled = false;
    public static boolean active = false;
    public static long lastStartTime = 0;
    public static final ConcurrentLinkedQueue<TimingSession> sessions = new ConcurrentLinkedQueue<>();
    /**
     * Keyed by name with initial capacity 64; iteration sees a changing map weakly, so entries
     * added during a flush may or may not be included.
     */
    public static ConcurrentHashMap<String, TimingBucket> timingsByName = new ConcurrentHashMap<>(64);

    public static void recordEvent(String eventName, String methodName) {
        // Each session gets its own new record, since the duration depends on that session's start
        // time.
        for (TimingSession session : sessions) {
            StackRecord event = new StackRecord(methodName, eventName, 0, 0, 1020);
            // Milliseconds cast to int; a session started 350 ms ago gives 350.
            event.duration = (int) (System.currentTimeMillis() - session.startTime);
            event.completed = true;
            // A record in the same millisecond as the session start gets 0 and is dropped.
            if (event.duration > 0) {
                session.record(event);
            }
        }
    }

    // Hands every pending record to the session; without metrics, copies are sent instead.
    public static void flushSession(TimingSession session, boolean withMetrics) {
        // One end time is read once and shared, so every record in this flush ends at the same
        // moment.
        long now = System.currentTimeMillis();
        for (TimingBucket bucket : timingsByName.values()) {
            for (TimingNode node = bucket.head; node != null; node = node.next) {
                StackRecord sourceEvent = node.event;
                // With metrics the stored record itself is sent and changed; otherwise a new
                // record with the same name and category goes out and the stored one keeps its
                // state.
                StackRecord eventCopy = withMetrics ? sourceEvent : new StackRecord(sourceEvent.name, sourceEvent.category, 0, 0, 1020);
                // Measured from the stored record's own start: one started 1200 ms before the
                // flush gets 1200.
                eventCopy.duration = (int) (now - sourceEvent.startTime);
                eventCopy.completed = true;
                if (eventCopy.duration > 0) {
                    session.record(eventCopy);
                }
            }
        }
    }
}
