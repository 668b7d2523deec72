/*
 * Send listener that, after a message is sent, adds its uuid to the send view model's
 * failedUuidList and reports the rectangle from its SendStoreStickerParam under that uuid. All of
 * this runs only when ExposureGuard allows the assem, and the uuid is added even when no rectangle
 * or send ability is available. Any exception is counted through ServiceLocator15, then rethrown
 * in debuggable builds or reported with the SendMessageAssem tag otherwise. Other send callbacks
 * do nothing.
 */
package app.ui;

import android.graphics.Rect;

import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.sendmsg.SendMessageAssem;

import java.util.List;
import java.util.Set;

public final class SentMessageRectListener implements SendListener {
    public final SendMessageAssem sendAssem;
    public final SendStoreStickerParam stickerParam;

    @Override
    public final void onBatchSent(Conversation3 conversation, List list) {
    }

    @Override
    public final void onClear() {
    }

    @Override
    public final void onRetry(Conversation3 conversation, ChatMessage4 chatMessage4) {
    }

    @Override
    public final void onSendFailed(Conversation3 conversation, ChatMessage4 chatMessage4, ApiError2 apiError2) {
    }

    @Override
    public final void onSending(Conversation3 conversation, ChatMessage4 chatMessage4) {
    }

    public SentMessageRectListener(SendMessageAssem sendMessageAssem, SendStoreStickerParam sendStoreStickerParam) {
        this.sendAssem = sendMessageAssem;
        this.stickerParam = sendStoreStickerParam;
    }

    @Override
    public final void onSent(Conversation3 conversation, ChatMessage4 chatMessage4) {
        MessageRectCallback sendAbility;
        if (chatMessage4 != null) {
            String uuid = chatMessage4.getUuid();
            if (uuid != null) {
                SendMessageAssem sender4 = this.sendAssem;
                try {
                    if (ExposureGuard.isAllowed(sender4)) {
                        AtomicState failedUuidList = sender4.getSendMessageVM2().failedUuidList;
                        // Example: with value {a} and uuid b, the set {a, b} is stored; if another
                        // thread changed the value first, the loop rereads it and builds the new
                        // set again.
                        Object value;
                        // retry until the set with the new uuid replaces the value it was built from
                        while (!failedUuidList.compareAndSet(value = failedUuidList.getValue(), SetHelper.plus(uuid, (Set) value))) {
                        }
                        // The rectangle comes from the param given at construction, so every
                        // message sent through this listener reports the same one.
                        Rect rect = this.stickerParam.rect;
                        if (rect == null || (sendAbility = sender4.getSendAbility()) == null) {
                            return;
                        }
                        sendAbility.reportRect(uuid, rect);
                    }
                } catch (Exception e2) {
                    // Exceptions from the guard, the state update or the report all land here;
                    // debuggable builds rethrow after the error is counted, others only report it.
                    ServiceLocator15.INSTANCE.reportError();
                    if (AppContextProvider2.isDebuggable()) {
                        throw e2;
                    }
                    ErrorReporter22.report(e2, "SendMessageAssem");
                }
            }
        }
    }
}
