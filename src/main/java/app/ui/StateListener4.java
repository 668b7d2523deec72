/*
 * Callback notified with a ReleaseReason when its owner's state changes.
 */
package app.ui;

public interface StateListener4 {
    void onStateChanged(ReleaseReason releaseReason);
}
