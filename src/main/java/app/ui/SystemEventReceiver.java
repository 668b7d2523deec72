/*
 * Receives system broadcasts and can log actions that are not on a whitelist. It runs the
 * network-change hook on connectivity changes and turns screen-off and phone-state broadcasts into
 * StateCallback calls.
 */
package app.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public final class SystemEventReceiver extends BroadcastReceiver {

    public final StateCallback callback;

    public SystemEventReceiver(StateCallback callback) {
        this.callback = callback;
    }

    /**
     * The action must not be null, since equals is called on it. Screen-on gives no callback;
     * screen-off passes its action string, then reaches the phone-state check and returns.
     */
    public final void handleIntent(Intent intent) {
        String action = intent.getAction();
        if (!action.equals("android.intent.action.SCREEN_ON")) {
            if (action.equals("android.intent.action.SCREEN_OFF")) {
                this.callback.onStateChanged("android.intent.action.SCREEN_OFF");
            }
        }
        if (!"android.intent.action.PHONE_STATE".equals(action)) {
            return;
        }
        String state = null;
        try {
            // A missing extra, or an exception while reading it, leaves state null, and null is
            // still passed to the callback.
            state = intent.getStringExtra("state");
        } catch (Exception e) {
        }
        this.callback.onStateChanged(state);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Logging happens only when it is not disabled, the intent exists, its action is absent
        // from allowedActions and the switch is on. The cast requires allowedActions to be an
        // ArrayList.
        if (!ActivityProvider.isLoggingDisabled && intent != null) {
            List<String> list = BroadcastWhitelist.allowedActions;
            String action = intent.getAction();
            if (!((ArrayList) list).contains(action)) {
                if (BroadcastWhitelist.isEnabled("onBroadcastReceiverReceive")) {
                    ActionLogger.record();
                }
            }
        }
        // The intent is dereferenced here, so it must not be null. Connectivity changes run the
        // network hook first, and every intent then goes to handleIntent.
        if (!"android.net.conn.CONNECTIVITY_CHANGE".equals(intent.getAction())) {
            handleIntent(intent);
            return;
        }
        NetworkChangeHandler.onNetworkChanged();
        handleIntent(intent);
    }
}
