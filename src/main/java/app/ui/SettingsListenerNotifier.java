/*
 * Runs each listener in the SettingsManager's LIZJ list as a CleanupAction and returns null.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

import java.util.List;

public final class SettingsListenerNotifier implements TaskCallable {
    public final SettingsManager settingsManager;

    public SettingsListenerNotifier(SettingsManager manager) {
        this.settingsManager = manager;
    }

    @Override
    public final Object call() {
        SettingsManager manager = this.settingsManager;
        Object[] listeners = null;
        List list = manager.LIZJ;
        // The list is copied to an array under its own lock, so the listeners run outside the lock
        // and changes to the list do not affect this pass.
        synchronized (list) {
            if (manager.LIZJ.size() > 0) {
                listeners = manager.LIZJ.toArray();
            }
        }
        if (listeners == null) {
            return null;
        }
        for (Object listener : listeners) {
            ((CleanupAction) listener).run();
        }
        return null;
    }
}
