/*
 * Holds the singleton monitor for the scroll scenario on top of BaseMonitor. It creates empty
 * ScrollTaskState objects, returns the inherited cachedState and compares states by their
 * scrolling flag.
 */
package app.ui;

/**
 * Scroll state monitor.
 * */
public final class ScrollTask extends BaseMonitor<ScrollTaskState, ScrollTaskState> {

    public static final ScrollTask INSTANCE = new ScrollTask();

    @Override
    public final ResourceKind getTaskType() {
        return ScenarioType.Scroll;
    }

    @Override
    public final ScrollTaskState createState() {
        return new ScrollTaskState();
    }

    @Override
    public final ScrollTaskState getState() {
        return cachedState;
    }

    @Override
    public final boolean isSameState(ScrollTaskState oldState, ScrollTaskState newState) {
        return oldState.scrolling != newState.scrolling;
    }
}
