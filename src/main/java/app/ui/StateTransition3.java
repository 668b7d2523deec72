package app.ui;

public abstract class StateTransition3 {
    /**
     * The state captured when the transition was built.
     */
    public final app.ui.LivePhotoState state;

    public StateTransition3(app.ui.LivePhotoState livePhotoState) {
        this.state = livePhotoState;
    }

    // Resolves the state that follows the current one.
    public abstract app.ui.LivePhotoState nextState();
}
