/*
 * Listener that the source strategy tells of link progress, sink live state and websocket changes;
 * onDisconnectCheck returning false keeps the link and restarts it.
 */
package app.ui;

import com.bytedance.android.livesdk.game.broadcast.dualdevice.message.DualSinkStateMessage;

public interface SourceStrategyCallback {
    void onConnectStart();

    void onConnectSucceed();

    boolean onDisconnectCheck(DualDeviceStateCode stateCode);

    void onLiveState(DualSinkStateMessage sinkState);

    void onWsStateChanged(boolean z);
}
