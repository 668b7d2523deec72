/*
 * Callback interface notified with each new strategy center state.
 */
package app.ui;

public interface SceneStateListener {
    void onStateChanged(TTMState tTMState);
}
