/*
 * Converts a peer-to-peer send-message request body to and from protobuf bytes with the Wire
 * runtime. It covers ten numbered fields: a send-type enum, a conversation id, type and short id,
 * two repeated lists of 64-bit user ids, a message type, content, a string-to-string ext map and a
 * client message id. encode and encodedSize visit the fields in tag order 1 to 10 and then the
 * unknown-field bytes. decode fills a SendMessageP2PRequestBodyBuilder, which checks no field for
 * presence.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;
import java.util.Map;

public final class SendMessageP2PRequestBodyAdapter extends ProtoAdapter<com.bytedance.im.core.proto.SendMessageP2PRequestBody> {
    /**
     * Built once in the constructor and reused by encode, decode and encodedSize; each map entry
     * travels as its own tag-9 record with the key as entry field 1 and the value as entry field
     * 2.
     */
    public final ProtoAdapter<Map<String, String>> extAdapter;

    public SendMessageP2PRequestBodyAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, com.bytedance.im.core.proto.SendMessageP2PRequestBody.class);
        extAdapter = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING);
    }

    @Override
    public void encode(ProtoWriter writer, com.bytedance.im.core.proto.SendMessageP2PRequestBody value) throws IOException {
        // A null scalar field writes nothing, so unset fields add no bytes.
        MessageSendType.ADAPTER.encodeWithTag(writer, 1, value.send_type);
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.conversation_id);
        ProtoAdapter.INT32.encodeWithTag(writer, 3, value.conversation_type);
        ProtoAdapter.INT64.encodeWithTag(writer, 4, value.conversation_short_id);
        // Each id in the list gets its own tag-5 (or, below, tag-6) record; an empty list writes
        // nothing.
        ProtoAdapter.INT64.asRepeated().encodeWithTag(writer, 5, value.visible_user);
        ProtoAdapter.INT64.asRepeated().encodeWithTag(writer, 6, value.invisible_user);
        ProtoAdapter.INT32.encodeWithTag(writer, 7, value.message_type);
        ProtoAdapter.STRING.encodeWithTag(writer, 8, value.content);
        // One tag-9 record per map entry, in the map's iteration order.
        extAdapter.encodeWithTag(writer, 9, value.ext);
        ProtoAdapter.STRING.encodeWithTag(writer, 10, value.client_message_id);
        writer.writeBytes(value.unknownFields());
    }

    @Override
    public com.bytedance.im.core.proto.SendMessageP2PRequestBody decode(ProtoReader reader) throws IOException {
        SendMessageP2PRequestBodyBuilder builder = new SendMessageP2PRequestBodyBuilder();
        long token = reader.beginMessage();
        int tag;
        while ((tag = reader.nextTag()) != -1) {
            switch(tag) {
                case 1:
                    // When the number has no MessageSendType constant, sendType stays null, so
                    // encode writes no field 1 and the number comes back out only through the
                    // unknown-field bytes.
                    try {
                        builder.sendType = MessageSendType.ADAPTER.decode(reader);
                    } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                        // Keep an unrecognized enum value as an unknown varint field.
                        builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                    }
                    break;
                case 2:
                    builder.conversationId = ProtoAdapter.STRING.decode(reader);
                    break;
                case 3:
                    builder.conversationType = ProtoAdapter.INT32.decode(reader);
                    break;
                case 4:
                    builder.conversationShortId = ProtoAdapter.INT64.decode(reader);
                    break;
                case 5:
                    // One element per record, appended in wire order.
                    builder.visibleUser.add(ProtoAdapter.INT64.decode(reader));
                    break;
                case 6:
                    builder.invisibleUser.add(ProtoAdapter.INT64.decode(reader));
                    break;
                case 7:
                    builder.messageType = ProtoAdapter.INT32.decode(reader);
                    break;
                case 8:
                    builder.content = ProtoAdapter.STRING.decode(reader);
                    break;
                case 9:
                    // Each tag-9 record decodes to a one-entry map; putAll merges it in, so a key
                    // seen twice keeps the later value.
                    builder.ext.putAll(this.extAdapter.decode(reader));
                    break;
                case 10:
                    builder.clientMessageId = ProtoAdapter.STRING.decode(reader);
                    break;
                default:
                    // Tags above 10 and any other unlisted tag are read by their wire encoding and
                    // kept on the builder.
                    FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                    Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                    builder.addUnknownField(tag, fieldEncoding, value);
            }
        }

        reader.endMessage(token);
        // The builder itself checks no field presence, so a body carrying none of the ten fields
        // still reaches the body constructor.
        return builder.build();
    }

    @Override
    public int encodedSize(com.bytedance.im.core.proto.SendMessageP2PRequestBody value) {
        // Must equal what encode writes; for example ext {"a": "b"} costs 3 bytes for the key and
        // 3 for the value inside the entry, plus 1 key byte and 1 length byte for tag 9, 8 bytes
        // in all.
        return MessageSendType.ADAPTER.encodedSizeWithTag(1, value.send_type) + ProtoAdapter.STRING.encodedSizeWithTag(2, value.conversation_id) + ProtoAdapter.INT32.encodedSizeWithTag(3, value.conversation_type) + ProtoAdapter.INT64.encodedSizeWithTag(4, value.conversation_short_id) + ProtoAdapter.INT64.asRepeated().encodedSizeWithTag(5, value.visible_user) + ProtoAdapter.INT64.asRepeated().encodedSizeWithTag(6, value.invisible_user) + ProtoAdapter.INT32.encodedSizeWithTag(7, value.message_type) + ProtoAdapter.STRING.encodedSizeWithTag(8, value.content) + this.extAdapter.encodedSizeWithTag(9, value.ext) + ProtoAdapter.STRING.encodedSizeWithTag(10, value.client_message_id) + value.unknownFields().size();
    }
}
