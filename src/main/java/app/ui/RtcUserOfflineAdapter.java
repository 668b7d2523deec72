/*
 * Wire adapter that turns RtcUserOffline into protobuf bytes and back. Encode writes tag 1 as a
 * string, then tag 2 through the reason adapter, then the preserved unknown bytes verbatim. Decode
 * reads tags until the message ends and fills an RtcUserOfflineBuilder, and encodedSize must add
 * up to exactly what encode writes.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class RtcUserOfflineAdapter extends ProtoAdapter {
    @Override
    public final int encodedSize(Object value) {
        RtcUserOffline message = (RtcUserOffline) value;
        return ProtoAdapter.STRING.encodedSizeWithTag(1, message.link_mic_id) + RtcOfflineReason.ADAPTER.encodedSizeWithTag(2, message.reason) + message.unknownFields().size();
    }

    public RtcUserOfflineAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, RtcUserOffline.class);
    }

    @Override
    public final void encode(ProtoWriter writer, Object value) {
        RtcUserOffline message = (RtcUserOffline) value;
        ProtoAdapter.STRING.encodeWithTag(writer, 1, message.link_mic_id);
        RtcOfflineReason.ADAPTER.encodeWithTag(writer, 2, message.reason);
        writer.writeBytes(message.unknownFields());
    }

    @Override
    public final Object redact(Object value) {
        // Both values are kept, and only the unknown fields are dropped.
        RtcUserOfflineBuilder builder = ((RtcUserOffline) value).newBuilder();
        builder.clearUnknownFields();
        return builder.build();
    }

    @Override
    public final Object decode(ProtoReader reader) {
        RtcUserOfflineBuilder builder = new RtcUserOfflineBuilder();
        long token = reader.beginMessage();

        while (true) {
            int tag = reader.nextTag();
            // nextTag returns -1 once the bytes of this message are used up.
            if (tag != -1) {
                if (tag != 1) {
                    if (tag != 2) {
                        FieldEncoding encoding = reader.peekFieldEncoding();
                        // Any other tag is read raw with its own wire encoding and kept, so it is
                        // written back on re-encode.
                        builder.addUnknownField(tag, encoding, encoding.rawProtoAdapter().decode(reader));
                        continue;
                    }

                    try {
                        builder.reason = RtcOfflineReason.ADAPTER.decode(reader);
                    } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                        // An enum number with no matching constant is kept as an unknown varint
                        // field instead of failing the decode. The reason stays null unless
                        // another tag 2 sets it.
                        builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                    }
                    continue;
                }

                builder.linkMicId = ProtoAdapter.STRING.decode(reader);
                continue;
            }

            reader.endMessage(token);
            // build() throws if tag 1 or tag 2 never appeared. A repeated tag overwrites the
            // earlier value.
            return builder.build();
        }
    }
}
