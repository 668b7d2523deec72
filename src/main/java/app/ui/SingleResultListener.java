/*
 * A callback interface that delivers one LiveStreamController through onResult.
 */
package app.ui;

public interface SingleResultListener {
    void onResult(LiveStreamController controller);
}
