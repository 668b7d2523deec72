/*
 * A panel subclass that first lets the base class handle a status change and then updates its own
 * views for two statuses. Status 2 shows the timer container, colours the timer and countdown
 * texts, fills them with a formatted string resource and the service's start time, and refreshes
 * the guest lists. Status 4 resets the countdown, shows its result and updates the avatars. Any
 * other status gets only the base handling.
 */
package app.ui;

import android.view.ViewGroup;
import android.widget.TextView;

import com.ss.android.ugc.tiktok.lite.R;

public final class SecondaryPanel extends GuestShowdownPanel {
    public SecondaryPanel(ViewGroup container, PanelListener2 listener) {
        super(container, listener);
    }

    @Override
    public void onStatusChanged(int status) {
        super.onStatusChanged(status);
        switch (status) {
            case 2: {
                ViewGroup containerVG = super.timerContainer;
                if (containerVG != null) {
                    GuestShowdownPanel.showView(containerVG);
                }
                AuxStreamPusher svc = AuxStreamManager.getGuestShowdownService();
                // When there is no service, the start time falls back to 0 before it is formatted.
                long startTime = svc != null ? svc.getStartTime() : 0;

                TextView tt = super.timerText;
                // 0xFFFFFFFF is opaque white in ARGB.
                if (tt != null) tt.setTextColor(0xFFFFFFFF);
                tt = super.timerText;
                // The string resource is formatted with an empty string as its argument.
                if (tt != null) tt.setText(StringFormatter.format(ResourceUtils4.getStringResource(R.string.vjm), ""));

                TextView ct = super.countdownText;
                if (ct != null) ct.setTextColor(0xFFFFFFFF);
                ct = super.countdownText;
                if (ct != null) ct.setText(GuestShowdownPanel.formatDuration(startTime));

                super.refreshGuestLists(false);
                break;
            }
            case 4: {
                // The value returned by resetCountdown is what the countdown text shows.
                long endTime = super.resetCountdown();
                TextView ct = super.countdownText;
                if (ct != null) {
                    ct.setText(GuestShowdownPanel.formatCountdown(endTime));
                }
                super.updateAvatars();
                break;
            }
        }
    }
}
