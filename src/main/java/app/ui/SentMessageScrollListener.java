/*
 * Same flow as the rect listener but driven by a SendStickerParam: on a successful send it adds
 * the message uuid to failedUuidList when ExposureGuard allows the assem, then reports
 * stickerParam.rect under that uuid if both it and the send ability exist. A null message or uuid
 * skips everything, including the guard check. Errors are counted, rethrown in debuggable builds
 * and otherwise reported with the SendMessageAssem tag.
 */
package app.ui;

import android.graphics.Rect;

import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.sendmsg.SendMessageAssem;

import java.util.List;
import java.util.Set;

public final class SentMessageScrollListener implements SendListener {
    public final SendMessageAssem sendAssem;
    public final SendStickerParam stickerParam;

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

    public SentMessageScrollListener(SendMessageAssem sendAssem, SendStickerParam sendStickerParam) {
        this.sendAssem = sendAssem;
        this.stickerParam = sendStickerParam;
    }

    @Override
    public final void onSent(Conversation3 conversation, ChatMessage4 chatMessage4) {
        MessageRectCallback sendAbility;
        String uuid;
        if (chatMessage4 != null && (uuid = chatMessage4.getUuid()) != null) {
            try {
                // The guard is checked before any state changes, so a refused assem gets neither
                // the uuid recorded nor a report.
                if (ExposureGuard.isAllowed(this.sendAssem)) {
                    AtomicState failedUuidList = this.sendAssem.getSendMessageVM2().failedUuidList;
                    Object value;
                    // retry until the set with the new uuid replaces the value it was built from
                    while (!failedUuidList.compareAndSet(value = failedUuidList.getValue(), SetHelper.plus(uuid, (Set) value))) {
                    }
                    // The uuid stays recorded even when no rectangle or ability is available and
                    // the method returns here.
                    Rect rect = this.stickerParam.rect;
                    if (rect == null || (sendAbility = this.sendAssem.getSendAbility()) == null) {
                        return;
                    }
                    sendAbility.reportRect(uuid, rect);
                }
            } catch (Exception e2) {
                ServiceLocator15.INSTANCE.reportError();
                if (AppContextProvider2.isDebuggable()) {
                    throw e2;
                }
                ErrorReporter22.report(e2, "SendMessageAssem");
            }
        }
    }
}
