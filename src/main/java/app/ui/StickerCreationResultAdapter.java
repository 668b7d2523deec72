/*
 * Converts StickerCreationResultEntity to and from wire bytes, with conversation_id as string tag
 * 1 and user_id as INT64 tag 2. Decoding fills a ConvKeyBuilder and builds when the message ends.
 * newBuilder() on the entity puts user_id into the builder's count field, the same field decoding
 * fills from tag 2, so decode, redact and encode work on one value.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class StickerCreationResultAdapter extends ProtoAdapter<StickerCreationResultEntity> {
    public StickerCreationResultAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, StickerCreationResultEntity.class);
    }

    @Override 
    public StickerCreationResultEntity decode(ProtoReader reader) throws IOException {
        ConvKeyBuilder builder = new ConvKeyBuilder();
        long token = reader.beginMessage();
        while (true) {
            int tag = reader.nextTag();
            if (tag == -1) {
                reader.endMessage(token);
                return builder.build();
            } else if (tag == 1) {
                builder.conversationId = ProtoAdapter.STRING.decode(reader);
            } else if (tag != 2) {
                FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                // Tags other than 1 and 2 are kept as unknown fields so a later encode writes them
                // back.
                builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
            } else {
                // The user id is stored in builder.count, the field newBuilder() also fills from
                // user_id.
                builder.count = ProtoAdapter.INT64.decode(reader);
            }
        }
    }

    @Override 
    public int encodedSize(StickerCreationResultEntity stickerCreationResultEntity) {
        // A null field is skipped by Wire's tagged encoding and adds nothing to the size, matching
        // encode.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, stickerCreationResultEntity.conversation_id) + ProtoAdapter.INT64.encodedSizeWithTag(2, stickerCreationResultEntity.user_id) + stickerCreationResultEntity.unknownFields().size();
    }

    @Override 
    public StickerCreationResultEntity redact(StickerCreationResultEntity stickerCreationResultEntity) {
        ConvKeyBuilder newBuilder = stickerCreationResultEntity.newBuilder();
        // Redaction clears only unknown fields; both known fields stay in the builder untouched.
        newBuilder.clearUnknownFields();
        return newBuilder.build();
    }

    @Override 
    public void encode(ProtoWriter writer, StickerCreationResultEntity stickerCreationResultEntity) throws IOException {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, stickerCreationResultEntity.conversation_id);
        ProtoAdapter.INT64.encodeWithTag(writer, 2, stickerCreationResultEntity.user_id);
        writer.writeBytes(stickerCreationResultEntity.unknownFields());
    }
}
