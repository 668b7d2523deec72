/*
 * Handles a cancel on the go-to-settings dialog by reporting a click event and a load-result
 * event, then dismissing the dialog. type() is fixed to CANCEL, and getName() returns null.
 */
package app.ui;

import android.os.SystemClock;

import com.bytedance.bpea.basics.Cert;

public final class SettingsCancelAction implements PopupActionHandler {
  
    public final long startTime;
    public final Cert cert;
    public final long settingsStartTime;
    public final PopupTriggerType triggerType;
    public final DialogCallbackBase dialog;

    public SettingsCancelAction(long startTime, Cert cert, long settingsStartTime, PopupTriggerType triggerType, GotoSettingsDialog dialog) {
        this.startTime = startTime;
        this.cert = cert;
        this.settingsStartTime = settingsStartTime;
        this.triggerType = triggerType;
        this.dialog = dialog;
    }

    @Override
    public PopupActionType type() {
        return PopupActionType.CANCEL;
    }

    @Override
    public String getName() {
        return null;
    }

    @Override
    public void handleResult() {
        // Time is measured on the uptime clock, which excludes deep sleep, so both start times
        // must also come from SystemClock.uptimeMillis().
        long elapsed = SystemClock.uptimeMillis() - this.startTime;
        PopupEventReporter reporter = PopupEventReporter.INSTANCE;
        String token = this.cert.certToken();
        // A missing cert token is reported as "unknown" so the event still carries a scene value.
        if (token == null) {
            token = "unknown";
        }
        PopupEventReporter.reportPopupClick(elapsed, token, "open_settings", "cancel");
        // delay is the gap from the settings flow's start to this dialog's start:
        // settingsStartTime 1000 and startTime 1300 give 300. totalElapsed runs from
        // settingsStartTime until now.
        long delay = this.startTime - this.settingsStartTime;
        long totalElapsed = SystemClock.uptimeMillis() - this.settingsStartTime;
        String token2 = this.cert.certToken();
        if (token2 == null) {
            token2 = "unknown";
        }
        PopupEventReporter.reportPopupLoadResult(delay, PopupEventReporter.stageToFlag(this.triggerType), 0, token2, "open_settings", "success", totalElapsed, null);
        this.dialog.dismiss(null);
    }
}
