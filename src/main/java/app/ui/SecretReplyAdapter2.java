/*
 * Serializes SecretReply by handing field 1 to SecretReplyStickerBlob.ADAPTER and field 2 to
 * SecretReplyResponse.ADAPTER, each as a length-delimited embedded message. Decoding rebuilds it
 * with the same mapping.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final  class SecretReplyAdapter2 extends ProtoAdapter<SecretReply> {
    public SecretReplyAdapter2() {
        super(FieldEncoding.LENGTH_DELIMITED, SecretReply.class);
    }

    @Override
    public int encodedSize(SecretReply value) {
        // Each present child costs its key byte, a length varint and the child's own encodedSize.
        // For a SecretReplyResponse of 11 bytes, field 2 adds 1 + 1 + 11 = 13.
        return SecretReplyStickerBlob.ADAPTER.encodedSizeWithTag(1, value.secret_reply_sticker_blob) + SecretReplyResponse.ADAPTER.encodedSizeWithTag(2, value.secret_reply_response_sticker_blob) + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SecretReply value) throws IOException {
        SecretReplyStickerBlob.ADAPTER.encodeWithTag(writer, 1, value.secret_reply_sticker_blob);
        SecretReplyResponse.ADAPTER.encodeWithTag(writer, 2, value.secret_reply_response_sticker_blob);
        writer.writeBytes(value.unknownFields());
    }

    @Override
    public SecretReply decode(ProtoReader reader) throws IOException {
        SecretReply message = new SecretReply();
        long start = reader.beginMessage();
        while (true) {
            int tag = reader.nextTag();
            if (tag == -1) {
                reader.endMessage(start);
                return message;
            } else if (tag == 1) {
                message.secret_reply_sticker_blob = SecretReplyStickerBlob.ADAPTER.decode(reader);
            } else if (tag != 2) {
                // Unknown tags are skipped; a repeated field 1 or 2 replaces the earlier child
                // instead of merging with it.
                reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
            } else {
                message.secret_reply_response_sticker_blob = SecretReplyResponse.ADAPTER.decode(reader);
            }
        }
    }
}
