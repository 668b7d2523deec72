/*
 * Events from the live show settings dialog. LiveShowSettingsDialog calls onShow, onConfigChanged
 * and onDismissed, and the configs it sends hold durations in seconds.
 */
package app.ui;

import webcast.data.multi_guest_play.ShowConfig;

public interface ShowSettingsCallback {
    void onConfigChanged(ShowConfig config);

    void onConfigConfirmed(ShowConfig config);

    void onConfigSaved(ShowConfig config);

    void onDismissed(String reason);

    void onDurationSelected(int minutes);

    void onHide();

    void onShow();
}
