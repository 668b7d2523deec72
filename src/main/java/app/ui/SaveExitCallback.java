/*
 * Toolbar callback for the video adjust panel that exits saving on confirm and exits discarding on
 * cancel.
 */
package app.ui;

public final class SaveExitCallback implements ToolbarCancelCallback {
    public final VideoAdjustPanel2 panel;

    public SaveExitCallback(VideoAdjustPanel2 videoAdjustPanel2) {
        this.panel = videoAdjustPanel2;
    }

    @Override
    public final void onConfirm() {
        this.panel.exit(true);
    }

    @Override
    public final void onCancel() {
        this.panel.exit(false);
    }
}
