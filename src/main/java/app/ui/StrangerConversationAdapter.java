/*
 * Protobuf adapter for a single stranger conversation. It reads seven tagged fields into
 * StrangerConversationBuilder and keeps unknown tags as raw bytes. The nested message and
 * participant fields use their own ADAPTER instances. The string map under tag 7 goes through a
 * map adapter built once per adapter instance.
 */
package app.ui;

import com.bytedance.im.core.proto.MessageBody;
import com.bytedance.im.core.proto.Participant;
import com.bytedance.im.core.proto.StrangerConversation;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;
import java.util.Map;

public final class StrangerConversationAdapter extends ProtoAdapter<StrangerConversation> {

    /**
     * String-to-string map adapter for tag 7. Each map entry is its own tag-7 record on the wire.
     */
    public final ProtoAdapter<Map<String, String>> extAdapter;

    public StrangerConversationAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, StrangerConversation.class);
        this.extAdapter = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING);
    }

    @Override
    public StrangerConversation decode(ProtoReader reader) throws IOException {
        StrangerConversationBuilder builder = new StrangerConversationBuilder();
        long token = reader.beginMessage();
        int tag;
        while ((tag = reader.nextTag()) != -1) {
            switch (tag) {
                case 1:
                    builder.conversationShortId = ProtoAdapter.INT64.decode(reader);
                    break;
                case 2:
                    // Tag 2 fills unreadCount in the builder, and encode reads it back from the
                    // message's unread field.
                    builder.unreadCount = ProtoAdapter.INT32.decode(reader);
                    break;
                case 3:
                    builder.lastMessage = MessageBody.ADAPTER.decode(reader);
                    break;
                case 4:
                    builder.conversationId = ProtoAdapter.STRING.decode(reader);
                    break;
                case 5:
                    // Each tag-5 record is one Participant, appended in wire order.
                    builder.participants.add(Participant.ADAPTER.decode(reader));
                    break;
                case 6:
                    builder.badgeCount = ProtoAdapter.INT32.decode(reader);
                    break;
                case 7:
                    // A single tag-7 record decodes to a map holding one entry. putAll merges it
                    // in, so a later record with the same key replaces the earlier value.
                    builder.ext.putAll(this.extAdapter.decode(reader));
                    break;
                default:
                    // Unknown tags are decoded with their peeked encoding and stored, so they are
                    // written back by encode.
                    FieldEncoding encoding = reader.peekFieldEncoding();
                    builder.addUnknownField(tag, encoding, encoding.rawProtoAdapter().decode(reader));
                    break;
            }
        }
        reader.endMessage(token);
        return builder.build();
    }

    @Override
    public void encode(ProtoWriter writer, StrangerConversation value) throws IOException {
        ProtoAdapter.INT64.encodeWithTag(writer, 1, value.conversation_short_id);
        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.unread);
        MessageBody.ADAPTER.encodeWithTag(writer, 3, value.last_message);
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.conversation_id);
        Participant.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.participants);
        ProtoAdapter.INT32.encodeWithTag(writer, 6, value.badge_count);
        // Writes one tag-7 record per map entry, in the map's iteration order.
        this.extAdapter.encodeWithTag(writer, 7, value.ext);
        writer.writeBytes(value.unknownFields());
    }

    @Override
    public int encodedSize(StrangerConversation value) {
        // Mirrors encode field for field. The map and repeated adapters count every entry or
        // element with its own key, and the unknown bytes are added at the end.
        return ProtoAdapter.INT64.encodedSizeWithTag(1, value.conversation_short_id)
                + ProtoAdapter.INT32.encodedSizeWithTag(2, value.unread)
                + MessageBody.ADAPTER.encodedSizeWithTag(3, value.last_message)
                + ProtoAdapter.STRING.encodedSizeWithTag(4, value.conversation_id)
                + Participant.ADAPTER.asRepeated().encodedSizeWithTag(5, value.participants)
                + ProtoAdapter.INT32.encodedSizeWithTag(6, value.badge_count)
                + this.extAdapter.encodedSizeWithTag(7, value.ext)
                + value.unknownFields().size();
    }
}
