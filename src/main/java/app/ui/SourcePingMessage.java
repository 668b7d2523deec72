/*
 * Ping message whose type code is read from the DUAL_DEVICE_SOURCE_PING entry rather than
 * hard-coded.
 */
package app.ui;

import com.bytedance.android.livesdk.game.broadcast.dualdevice.message.DualBaseMessage;

/**
 * Source 端 ping 消息
 */
public final class SourcePingMessage extends DualBaseMessage {
    @Override
    public final int getMessageType() {
        return DualDeviceMessageType.DUAL_DEVICE_SOURCE_PING.getMessageType();
    }
}
