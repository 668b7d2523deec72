/*
 * Adapts a ReuseCameraLiveStartListener to ToggleCallback2, passing the reuse-camera flag of
 * onStartLive straight through to it.
 */
package app.ui;

public final class StartLiveAdapter implements ToggleCallback2 {
    public final StartLiveCallback listener;

    public StartLiveAdapter(ReuseCameraLiveStartListener reuseCameraLiveStartListener) {
        this.listener = reuseCameraLiveStartListener;
    }

    @Override
    public final void onStartLive(boolean reuseCamera) {
        this.listener.onStartLive(reuseCamera);
    }
}
