/*
 * Transition that leaves an idle state once onFirstFrame reports whether the camera is ready.
 */
package app.ui;

public final class ShootEntryTransition extends app.ui.StateTransition3 {
    public final boolean ready;

    public ShootEntryTransition(app.ui.LivePhotoState livePhotoState, boolean ready) {
        super(livePhotoState);
        this.ready = ready;
    }

    @Override // app.ui.StateTransition3
    public final app.ui.LivePhotoState nextState() {
        app.ui.LivePhotoState livePhotoState = this.state;
        // From START or END, ready gives LIVE_PHOTO_INIT and not ready gives NORMAL_SHOOT. Any
        // other state is kept whatever the value of ready.
        if ((livePhotoState == app.ui.LivePhotoState.START || livePhotoState == app.ui.LivePhotoState.END) && this.ready) {
            return app.ui.LivePhotoState.LIVE_PHOTO_INIT;
        }
        if (!(this.state == app.ui.LivePhotoState.START || this.state == app.ui.LivePhotoState.END) || this.ready) {
            return this.state;
        }
        return app.ui.LivePhotoState.NORMAL_SHOOT;
    }
}
