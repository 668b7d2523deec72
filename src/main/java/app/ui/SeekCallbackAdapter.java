/*
 * Stick-point callback adapter: on success it ignores the result code, updates the host panel with
 * four fixed flags and refreshes it; on failure it does nothing.
 */
package app.ui;

public final class SeekCallbackAdapter implements StickPointCallback {

    public final MusicEditorHost controller;

    public SeekCallbackAdapter(MusicEditorHost controller) {
        this.controller = controller;
    }

    @Override
    public final void onSuccess(int result) {
        controller.panel.update(true, true, true, false);
        controller.panel.refresh();
    }

    @Override
    public final void onFailed() {}
}
