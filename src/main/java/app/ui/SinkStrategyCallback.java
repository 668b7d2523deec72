/*
 * Listener that the sink strategy tells of progress and source state, and asks whether an error
 * code should end the pairing.
 */
package app.ui;

import com.bytedance.android.livesdk.game.broadcast.dualdevice.message.DualSourceStateMessage;

public interface SinkStrategyCallback {
    void onConnected(String sourceDid);

    void onConnecting();

    void onSourceState(DualSourceStateMessage souceState);

    boolean shouldDisconnect(int i);
}
