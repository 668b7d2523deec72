/*
 * Listens to app-log session events and, when a non-blank new session id arrives, saves it with
 * the start time given at construction. Lifecycle and state changes are ignored.
 */
package app.ui;

import kotlin.text.StringsKt;

public final class ShopTabRecordCallback implements AppLogSessionListener {
    public final long startTime;

    public ShopTabRecordCallback(long startTime) {
        this.startTime = startTime;
    }

    @Override
    public final void onSessionIdReceived(String newSessionId, String localSessionId) {
        // Null, empty and whitespace-only ids such as "  " are skipped, so only a real id is
        // saved.
        if (newSessionId != null && !StringsKt.isBlank(newSessionId)) {
            NewInstallTracker newInstallTracker = NewInstallTracker.INSTANCE;
            long time = this.startTime;
            newInstallTracker.getClass();
            // The local session id is not used; only the new id is saved.
            NewInstallTracker.saveSessionId(time, newSessionId);
        }
    }

    @Override
    public final void onLifecycleChanged(boolean isLaunched) {}

    @Override
    public final void onStateChanged(boolean isTeenMode) {}
}
