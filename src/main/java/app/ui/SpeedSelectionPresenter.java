/*
 * Forwards speed-selection callbacks to a RecordSpeedComponent: dismissal disables recording on
 * it, while a selection first sets the speed level and then logs the choice with the component's
 * video context.
 */
package app.ui;

import record.InteractionMode;

public final class SpeedSelectionPresenter implements SpeedSelectionCallback {

    public final RecordSpeedComponent view;

    public SpeedSelectionPresenter(RecordSpeedComponent view) {
        this.view = view;
    }

    @Override
    public final void onDismiss() {
        this.view.setRecordingEnabled(false);
    }

    @Override
    public final void onSpeedSelected(InteractionMode mode) {
        this.view.setSpeedLevel(mode);
        SpeedModeLogger.logSpeedModeChoice(this.view.getShortVideoContext(), mode);
    }
}
