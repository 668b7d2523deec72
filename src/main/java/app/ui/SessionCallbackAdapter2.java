/*
 * Maps SessionListener3 callbacks onto an AppLogStateListener: session starts are ignored, loaded
 * ids trigger onLocal, and a config load triggers onLocal and then onRemote.
 */
package app.ui;

import org.json.JSONObject;

public final class SessionCallbackAdapter2 implements SessionListener3 {
    public final AppLogStateListener listener;

    public SessionCallbackAdapter2(AppLogStateListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSessionStarted(String appId, String sessionId, String deviceId, boolean remote,
            String events, String campaigns, String extra) {
    }

    @Override
    public void onIdsLoaded(String logType, String level, String message) {
        listener.onLocal();
    }

    @Override
    public void onConfigLoaded(JSONObject payload, boolean remote) {
        // Both fire in this order whatever the payload or remote flag holds.
        listener.onLocal();
        listener.onRemote();
    }
}
