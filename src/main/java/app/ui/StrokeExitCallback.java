/*
 * Toolbar callback for the trim panel that exits saving on confirm and exits discarding on cancel.
 */
package app.ui;

public final class StrokeExitCallback implements ToolbarCancelCallback {
    public final SmartTrimPanel3 panel;

    public StrokeExitCallback(SmartTrimPanel3 smartTrimPanel3) {
        this.panel = smartTrimPanel3;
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
