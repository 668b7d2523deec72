/*
 * Host reference registered as event_show whose shown flag reset clears back to false.
 */
package app.ui;

/**
 * 展示事件（event_show）的宿主引用。
 */
public final class ShowEventReporter extends WeakHostRef {
    public boolean shown;

    public ShowEventReporter() {
        super("event_show");
    }

    @Override
    public final void reset() {
        this.shown = false;
    }
}
