/*
 * Turns an incoming dual-device signal into a pair of the parsed message and the sender's device
 * id. It picks the message class whose type code matches the signal's type, parses the content
 * JSON into that class with the shared Gson, and logs the result. Any exception along the way is
 * logged with its stack trace and yields null instead of a pair.
 */
package app.ui;

import android.util.Log;

import com.bytedance.android.livesdk.game.broadcast.dualdevice.message.DualBaseMessage;
import com.bytedance.android.livesdk.signaling.model.downlink.GameDualDeviceSignalData;

import java.util.Iterator;

import kotlin.Pair;

public final class SignalToMessageMapper<T, R> implements ValueMapper {
    public static final SignalToMessageMapper INSTANCE = new SignalToMessageMapper<>();

    @Override
    public final Object apply(Object o) {
        GameDualDeviceSignalData signal = (GameDualDeviceSignalData) o;
        String content = signal.getContent();
        try {
            int messageType = signal.getMessageType();
            // Linear search over the message type entries: the first entry whose code matches
            // wins, and no match leaves the class null.
            Iterator<DualDeviceMessageType> it = DualDeviceMessageType.getEntries().iterator();
            Class messageClass;
            while (true) {
                if (!it.hasNext()) {
                    messageClass = null;
                    break;
                }
                DualDeviceMessageType next = it.next();
                if (messageType == next.getMessageType()) {
                    messageClass = next.getMessageClass();
                    break;
                }
            }
            DualBaseMessage message = (DualBaseMessage) OutreachGsonHolder.gson.fromJson(content, messageClass);
            LiveLogger.info(DualDeviceStrategy.COMMON_TAG, StringBuilderUtils.build(
                    StringBuilderUtils.newBuilder().append("onDownlinkMessageReceived() message = ").append(message)));
            return new Pair<>(message, signal.getFromDid());
        } catch (Exception e) {
            LiveLogger.info(DualDeviceStrategy.COMMON_TAG, Log.getStackTraceString(e));
            return null;
        }
    }
}
