package app.ui;

/**
 * Tracker that drops its cached value whenever the shared traceStartTime has changed since its
 * previous update.
 */
public class SameMessageTracker<T> extends TrackerBase<T> {

    /**
     * -1 means no start time has been seen yet.
     */
    public long lastStartTime = -1L;

    public SameMessageTracker(final PropertyDelegate<Object, ? extends T> context) {
        super(context);
    }

    @Override
    public void onUpdate() {
        final long point = this.lastStartTime;
        // For example, last 1000 and current -1 after a trace stop clears the cache; two equal
        // values keep it.
        if (point == -1L || point != traceStartTime) {
            this.cachedValue = null;
        }
        this.lastStartTime = traceStartTime;
    }
}
