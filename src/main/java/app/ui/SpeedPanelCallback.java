/*
 * Adapts speed coordination events to a RecordSpeedHelper. A reset hides the speed panel, and a
 * chosen mode is applied and then logged with the helper's short-video context.
 */
package app.ui;

import com.ss.android.ugc.gamora.recorder.speed.RecordSpeedHelper;

import p2l.InteractionMode;

public final class SpeedPanelCallback implements SpeedCoordinator {

    public final RecordSpeedHelper speedPanel;

    public SpeedPanelCallback(RecordSpeedHelper speedPanel) {
        this.speedPanel = speedPanel;
    }

    @Override
    public final void onReset() {
        speedPanel.showSpeedPanel(false);
    }

    @Override
    public final void onModeChosen(InteractionMode mode) {
        speedPanel.selectSpeedMode(mode);
        SpeedModeLogger.logSpeedModeChoice(speedPanel.getShortVideoContext(), mode);
    }
}
