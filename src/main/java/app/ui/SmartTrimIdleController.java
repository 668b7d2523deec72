/*
 * Restore action holding its track controller; onAttached only defers to EditorRestoreAction.
 */
package app.ui;

public final class SmartTrimIdleController extends EditorRestoreAction {
    public final EditorTrackController trackController;

    public SmartTrimIdleController(EditorTrackController editorTrackController) {
        super(editorTrackController);
        this.trackController = editorTrackController;
    }

    @Override
    public final void onAttached() {
        super.onAttached();
    }
}
