/*
 * A CleanupAction whose notifySettings step calls notifySettingsChange on the global
 * SettingsManagerProxy.
 */
package app.ui;

import com.ss.android.ugc.aweme.global.config.settings.SettingsManagerProxy;

public final class SettingsChangeNotifier implements CleanupAction {
    @Override
    public final void notifySettings() {
        SettingsManagerProxy.inst().notifySettingsChange();
    }
}
