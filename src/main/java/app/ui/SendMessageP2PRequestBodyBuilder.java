/*
 * Mutable staging area for a SendMessageP2PRequestBody, filled field by field by
 * SendMessageP2PRequestBodyAdapter during decode.
 */
package app.ui;

import com.squareup.wire.Message;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class SendMessageP2PRequestBodyBuilder extends Message.Builder<com.bytedance.im.core.proto.SendMessageP2PRequestBody, SendMessageP2PRequestBodyBuilder> {
    public MessageSendType sendType;
    public String conversationId;
    public Integer conversationType;
    public Long conversationShortId;
    /**
     * The lists and the map start empty rather than null so decode can append to them directly.
     */
    public List<Long> visibleUser = ProtoInternals.newMutableList();
    public List<Long> invisibleUser = ProtoInternals.newMutableList();
    public Integer messageType;
    public String content;
    /**
     * LinkedHashMap keeps ext keys in the order they were put, so merged entries keep their wire
     * order.
     */
    public Map<String, String> ext = new LinkedHashMap<>();
    public String clientMessageId;

    public SendMessageP2PRequestBodyBuilder() {
    }

    @Override
    public com.bytedance.im.core.proto.SendMessageP2PRequestBody build() {
        // Unlike the link-mic builders, no field is checked for null; every value, set or not,
        // goes straight to the body's constructor along with the collected unknown fields.
        return new com.bytedance.im.core.proto.SendMessageP2PRequestBody(this.sendType, this.conversationId, this.conversationType, this.conversationShortId, this.visibleUser, this.invisibleUser, this.messageType, this.content, this.ext, this.clientMessageId, super.buildUnknownFields());
    }
}
