/*
 * Protobuf message wrapping two nested messages, a SecretReplyStickerBlob in field 1 and a
 * SecretReplyResponse in field 2, either of which may be null. SecretReplyAdapter2 converts it to
 * and from bytes.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class SecretReply extends Message<SecretReply, SecretReplyBuilder> {
    public static final ProtoAdapter<SecretReply> ADAPTER = new SecretReplyAdapter2();
    public SecretReplyResponse secret_reply_response_sticker_blob;
    public SecretReplyStickerBlob secret_reply_sticker_blob;

    public SecretReply() {
        super(ADAPTER, ByteString.EMPTY);
    }

    @Override
    public Message.Builder newBuilder() {
        newTypedBuilder() ;
        return null;
    }

    public SecretReplyBuilder newTypedBuilder() {
        return null;
    }


}
