/*
 * Function reference to onStartSendMessageToServer on a send callback. When invoked, it moves the
 * callback's tracker, if one exists, to SEND_TO_SERVER, logs it and stamps sendToServerTime with
 * the current uptime. It then reports that stage whether or not a tracker exists.
 */
package app.ui;

import android.os.SystemClock;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SendToServerCallback extends FunctionReferenceBase implements Function0 {
    public SendToServerCallback(SendMessageCallback5 sendMessageCallback5) {
        // Arity 0 matches Function0, and the name and signature strings identify the referenced
        // method on the receiver.
        super(0, sendMessageCallback5, SendMessageCallback5.class, "onStartSendMessageToServer", "onStartSendMessageToServer()V", 0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        SendMessageCallback5 sendMessageCallback5 = (SendMessageCallback5) this.receiver;
        AiChatStageTracker tracker = sendMessageCallback5.getTracker();
        if (tracker != null) {
            tracker.stage = SendStage.SEND_TO_SERVER;
            AiChatLogger2.logInfo("AiChatSendMessageStageTracker", "onStartSendMessageToServer");
            tracker.sendToServerTime = Long.valueOf(SystemClock.uptimeMillis());
        }
        sendMessageCallback5.reportStage(true, SendStage.SEND_TO_SERVER, true, null, null);
        return Unit.INSTANCE;
    }
}
