/*
 * Handles ecim.sendMessage and converts a sent ChatMessage4 into the SentMessage bridge model.
 * handle forwards the tenant and container ids and the callback to invokeWithContainer, with a
 * PigeonSuspendAction holding the params and this method. SendMessageCallback3 calls toSentMessage
 * on both success and failure to fill the msg field of the result.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SendMessageMethod2 extends AbstractSendMessage {

    public SendMessageMethod2() {
        super();
    }

    @Override
    public final void handle(XBaseParamModel params, CompletionBlock callback, BridgeContext2 context) {
        SendMessageParams2 bridgeParams = (SendMessageParams2) params;
        // As in the local send, the conversation-id argument is empty, and the id reaches the
        // action inside bridgeParams.
        PigeonBridgeUtils.invokeWithContainer(this,
                callback,
                bridgeParams.getTenantId(),
                bridgeParams.getContainerId(),
                "",
                new PigeonSuspendAction(bridgeParams, this, 0));
    }

    public final SentMessage toSentMessage(ChatMessage4 message) {
        BridgeSdkContext bridgeSdkContext = IBridgeSdkContext;
        // With no SDK context the container id is null, and createModel receives null.
        String containerID = bridgeSdkContext != null ? bridgeSdkContext.getContainerID() : null;
        SentMessage sentMessage = XModelFactory.createModel(SentMessage.class, containerID);
        sentMessage.setContent(message.getContent());
        Map<String, String> ext = message.getExt();
        // The copy is sized by mapCapacity for ext.size() entries; getExt must not return null,
        // because size() is called on it.
        LinkedHashMap<String, String> extCopy = new LinkedHashMap<>(MapHelpers.mapCapacity(ext.size()));
        // The loop keeps the source map's iteration order in the LinkedHashMap copy.
        for (Map.Entry<String, ? extends String> entry : ext.entrySet()) {
            extCopy.put(entry.getKey(), entry.getValue());
        }
        sentMessage.setExt(extCopy);
        sentMessage.setConversationShortId(String.valueOf(message.getConversationShortId()));
        sentMessage.setConversationType(message.getConversationType());
        sentMessage.setCreatedAt(message.getCreatedAt());
        Map<String, String> localExt = message.getLocalExt();
        LinkedHashMap<String, String> localExtCopy = new LinkedHashMap<>(MapHelpers.mapCapacity(localExt.size()));
        for (Map.Entry<String, ? extends String> entry : localExt.entrySet()) {
            localExtCopy.put(entry.getKey(), entry.getValue());
        }
        sentMessage.setLocalExt(localExtCopy);
        sentMessage.setMsgId(PigeonBridgeUtils.longToIdString(message.getMsgId()));
        sentMessage.setMsgStatus(PigeonBridgeUtils.toStatusCode(message.getMsgStatus()));
        sentMessage.setMsgType(message.getMsgType());
        // orderIndex and index both become strings, for orderInConversation and
        // indexInConversation.
        sentMessage.setOrderInConversation(String.valueOf(message.getOrderIndex()));
        sentMessage.setIndexInConversation(String.valueOf(message.getIndex()));
        sentMessage.setSender(String.valueOf(message.getSender()));
        sentMessage.setUuid(message.getUuid());
        return sentMessage;
    }

}
