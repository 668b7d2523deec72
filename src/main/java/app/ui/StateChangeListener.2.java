/*
 * Callback that FeedPendingStateHolder.notifyListeners invokes on each listener.
 */
package app.ui;

public interface StateChangeListener {
    void onStateChanged();
}
