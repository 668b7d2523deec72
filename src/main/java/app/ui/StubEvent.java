package app.ui;

/**
 * Perf event named "stub"; the two optional arguments are left null.
 */
public final class StubEvent extends PerfTracingEvent {
    public StubEvent() {
        super("stub", null, null, 14);
    }
}
