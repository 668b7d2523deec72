/*
 * Handles a server notice that a sent message failed. The body's ext names the local message by
 * its client uuid under s:fail_ref_client_msg_id; that message gets status 3, the JSON in the
 * body's content is folded into its local ext as a check code and message, and the message is
 * saved. After a successful save, a SendFailedRespUpdater is queued on the domain executor to
 * notify listeners and refresh the conversation. Each failure path logs and returns an
 * ErrorState20 with its own code.
 */
package app.ui;

import android.text.TextUtils;

import com.bytedance.im.core.model.SendMessageCheck;
import com.bytedance.im.core.proto.MessageBody;

import java.util.Map;

public final class SendFailedRespHandler implements CommandProcessor {
    public final DelegatingImContext imSdk;

    public SendFailedRespHandler(DelegatingImContext delegatingImContext) {
        this.imSdk = delegatingImContext;
    }

    /**
     * Parses str as SendMessageCheck JSON and copies a nonzero checkCode and a non-empty checkMsg
     * into the message's local ext, writing each only when the stored value differs, e.g.
     * checkCode 1002 against a stored "1002" leaves it alone. An empty str returns at once, and a
     * parse error is logged rather than thrown.
     */
    public static void updateCheck(DelegatingImContext delegatingImContext, ChatMessage4 chatMessage4, String str) {
        if (TextUtils.isEmpty(str)) {
            return;
        }
        try {
            SendMessageCheck sendMessageCheck = (SendMessageCheck) GsonHolder13.INSTANCE.fromJson(str, SendMessageCheck.class);
            if (sendMessageCheck == null) {
                return;
            }
            if (sendMessageCheck.checkCode != 0 && !TextUtils.equals(chatMessage4.getLocalExtValue("s:send_response_check_code"), String.valueOf(sendMessageCheck.checkCode))) {
                chatMessage4.addLocalExt("s:send_response_check_code", String.valueOf(sendMessageCheck.checkCode));
            }
            if (!TextUtils.isEmpty(sendMessageCheck.checkMsg) && !TextUtils.equals(chatMessage4.getLocalExtValue("s:send_response_check_msg"), sendMessageCheck.checkMsg)) {
                chatMessage4.addLocalExt("s:send_response_check_msg", sendMessageCheck.checkMsg);
            }
        } catch (Exception e) {
            delegatingImContext.getLogger().error("SendFailedRespUpdaterupdateCheck", e);
        }
    }

    @Override
    public final RefundErrorInfo process(MessageBody content) {
        try {
            // Empty content or a null ext both fall through to the INVALID_PARAMETER result below.
            if (!TextUtils.isEmpty(content.content)) {
                Map<String, String> ext = content.ext;
                if (ext != null) {
                    String uuid = ext.get("s:fail_ref_client_msg_id");
                    // A missing key is treated as empty, so it takes the uuid-invalid path instead
                    // of failing at the lookup.
                    if (uuid == null) {
                        uuid = "";
                    }
                    if (TextUtils.isEmpty(uuid)) {
                        this.imSdk.getLogger().error("SendFailedRespUpdaterhandleSendFailedResp uuid invalid", null);
                        return new ErrorState20(ErrorCode20.INVALID_PARAMETER, "handleSendFailedResp uuid invalid", null, 12);
                    }
                    ImStoreProvider storeProvider = this.imSdk.getSyncState().getStorage().getStoreProvider();
                    ChatMessage4 messageByUuid = storeProvider.getConversationStore().getMessageByUuid(uuid);
                    if (messageByUuid == null) {
                        this.imSdk.getLogger().error(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("SendFailedRespUpdaterhandleSendFailedResp no local msg, uuid:").append(uuid)), null);
                        return new ErrorState20(ErrorCode20.ENTITY_MISSING, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("handleSendFailedResp no local msg, uuid: ").append(uuid)), null, 12);
                    }
                    // Status and check values are set on the object before the save so they reach
                    // the store in one update.
                    messageByUuid.setMsgStatus(3);
                    updateCheck(this.imSdk, messageByUuid, content.content);
                    // Listeners are notified only after this save reports success.
                    if (storeProvider.getConversationStore().updateMessage(messageByUuid, false, false)) {
                        this.imSdk.getSyncState().getDomain().getExecutor().execute(new SendFailedRespUpdater(this, uuid, messageByUuid));
                        return new Success12(null);
                    }
                    this.imSdk.getLogger().error(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("SendFailedRespUpdaterhandleSendFailedResp update msg failed, uid:").append(uuid)), null);
                    return new ErrorState20(ErrorCode20.DB_ERROR, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("handleSendFailedResp update msg failed, uid:").append(uuid)), null, 12);
                }
            }
            this.imSdk.getLogger().error("SendFailedRespUpdaterhandleSendFailedResp content or ext invalid", null);
            return new ErrorState20(ErrorCode20.INVALID_PARAMETER, "handleSendFailedResp content or ext invalid", null, 12);
        } catch (Exception e) {
            this.imSdk.getLogger().error("SendFailedRespUpdaterhandleSendFailedResp", e);
            return new ErrorState20(ErrorCode20.CLIENT_ERROR, e.getMessage(), null, 12);
        }
    }
}
