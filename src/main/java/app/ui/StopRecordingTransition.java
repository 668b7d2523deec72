/*
 * Transition that stops live recording by moving LIVE_PHOTO_RECORDING to LIVE_PHOTO_TAKING, or
 * ends a normal shoot by moving NORMAL_SHOOT to END. Other states are kept.
 */
package app.ui;

public final class StopRecordingTransition extends app.ui.StateTransition3 {

    public StopRecordingTransition(app.ui.LivePhotoState livePhotoState) {
        super(livePhotoState);
    }

    @Override // app.ui.StateTransition3
    public final app.ui.LivePhotoState nextState() {
        switch (this.state) {
            case LIVE_PHOTO_RECORDING:
                return app.ui.LivePhotoState.LIVE_PHOTO_TAKING;
            case NORMAL_SHOOT:
                return app.ui.LivePhotoState.END;
            default:
                return this.state;
        }
    }
}
