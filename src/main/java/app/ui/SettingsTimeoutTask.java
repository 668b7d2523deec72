/*
 * Listener that initialize registers to finish GeckoNG setup when settings arrive or the wait
 * times out. If the manager is not yet initialized, either callback applies NG settings and marks
 * the manager Initialized. A settings update prefers the settings it carries and falls back to the
 * environment's; a timeout uses only the environment's. Either callback may then report a wait
 * longer than 5000 ms, and finally removes itself from the sync state's listener list.
 */
package app.ui;

import android.os.SystemClock;

import com.bytedance.geckox.settings.model.GlobalConfigSettings;
import com.bytedance.geckox.settings.model.NGSettings;

import java.util.List;

public final class SettingsTimeoutTask extends SettingsListener {
    /**
     * Shared with the timer runnable; when its element is set, the wait is measured even if
     * initialization already happened elsewhere.
     */
    public final BooleanHolder cancelFlag;
    /**
     * elapsedRealtime at the start of the wait, used as the base for the reported duration.
     */
    public final long startTime;

    @Override
    public final void onSettingsUpdated(GlobalConfigSettings globalConfigSettings) {
        NGSettings nGSettings = null;
        // The wait time is only reported when this listener initialized or the flag is set
        measure:
        {
            if (!GeckoNgManager.isInitialized()) {
                if (globalConfigSettings != null) {
                    nGSettings = globalConfigSettings.ngSettings;
                }
                // Settings carried by the update come first, and the environment's copy is used
                // only when they are absent.
                if (nGSettings == null) {
                    nGSettings = GeckoEnvironment.instance.getNgSettings();
                }
                GeckoNgManager.applySettings(nGSettings);
                GeckoNgManager.initState.set(InitState3.Initialized.ordinal());
            } else if (!this.cancelFlag.element) {
                break measure;
            }
            long elapsedRealtime = SystemClock.elapsedRealtime() - this.startTime;
            // Example: a start at 1000 ms and a current time of 7500 ms give 6500, which is over
            // 5000 and is reported as "6500".
            if (elapsedRealtime > 5000) {
                ChannelStatistics.report(5, 1003, "", String.valueOf(elapsedRealtime));
            }
        }
        GeckoSyncState geckoSyncState = GeckoEnvironment.instance.syncState;
        if (geckoSyncState != null) {
            SettingsListenerRegistry registry = geckoSyncState.listenerRegistry;
            List<SettingsListener> listeners = registry.listeners;
            // remove on a list that does not hold this listener changes nothing.
            if (listeners != null && !listeners.isEmpty()) {
                registry.listeners.remove(this);
            }
        }
    }

    public SettingsTimeoutTask(long j, BooleanHolder booleanHolder) {
        this.cancelFlag = booleanHolder;
        this.startTime = j;
    }

    @Override
    public final void onTimeout() {
        // The wait time is only reported when this listener initialized or the flag is set
        measure:
        {
            // Unlike the update path, a timeout has no payload, so only the environment's settings
            // are applied.
            if (!GeckoNgManager.isInitialized()) {
                GeckoNgManager.applySettings(GeckoEnvironment.instance.getNgSettings());
                GeckoNgManager.initState.set(InitState3.Initialized.ordinal());
            } else if (!this.cancelFlag.element) {
                break measure;
            }
            long elapsedRealtime = SystemClock.elapsedRealtime() - this.startTime;
            if (elapsedRealtime > 5000) {
                ChannelStatistics.report(5, 1003, "", String.valueOf(elapsedRealtime));
            }
        }
        GeckoSyncState geckoSyncState = GeckoEnvironment.instance.syncState;
        if (geckoSyncState != null) {
            SettingsListenerRegistry registry = geckoSyncState.listenerRegistry;
            List<SettingsListener> listeners = registry.listeners;
            if (listeners != null && !listeners.isEmpty()) {
                registry.listeners.remove(this);
            }
        }
    }
}
