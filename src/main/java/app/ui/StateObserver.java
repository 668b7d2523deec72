/*
 * Callback receiving the previous and the new network state on each change.
 */
package app.ui;

public interface StateObserver {
    void onChange(NetworkState2 oldState, NetworkState2 newState);
}
