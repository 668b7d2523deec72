/*
 * Pong message whose type code is read from the DUAL_DEVICE_SINK_PONG entry rather than
 * hard-coded.
 */
package app.ui;

import com.bytedance.android.livesdk.game.broadcast.dualdevice.message.DualBaseMessage;

/**
 * Sink 端 pong 消息
 */
public final class SinkPongMessage extends DualBaseMessage {
    @Override
    public final int getMessageType() {
        return DualDeviceMessageType.DUAL_DEVICE_SINK_PONG.getMessageType();
    }
}
