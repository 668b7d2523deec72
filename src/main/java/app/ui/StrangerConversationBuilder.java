/*
 * Mutable builder that StrangerConversationAdapter fills while decoding. build hands every field,
 * in tag order 1 to 7, to the StrangerConversation constructor along with the collected unknown
 * fields.
 */
package app.ui;

import com.bytedance.im.core.proto.MessageBody;
import com.bytedance.im.core.proto.Participant;
import com.bytedance.im.core.proto.StrangerConversation;
import com.squareup.wire.Message;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class StrangerConversationBuilder
        extends Message.Builder<StrangerConversation, StrangerConversationBuilder> {

    public Long conversationShortId;
    public Integer unreadCount;
    public MessageBody lastMessage;
    public String conversationId;
    /**
     * Decoding appends one Participant per tag-5 record, so this list must accept add.
     */
    public List<Participant> participants = ListUtils15.emptyList();
    public Integer badgeCount;
    /**
     * LinkedHashMap keeps ext keys in first-insertion order. A key decoded again keeps its
     * original position but takes the newer value.
     */
    public Map<String, String> ext = new LinkedHashMap<>();

    @Override
    public StrangerConversation build() {
        return new StrangerConversation(
                conversationShortId,
                unreadCount,
                lastMessage,
                conversationId,
                participants,
                badgeCount,
                ext,
                buildUnknownFields()
        );
    }
}
