/*
 * Wire adapter for SendInputStatusResponseBody, which holds a status enum at tag 1 and a
 * string-to-string map at tag 2, plus unknown fields. decode fills a
 * SendInputStatusResponseBuilder until the message ends. encode and encodedSize cover the same
 * parts, so their byte counts agree.
 */
package app.ui;

import com.bytedance.im.core.proto.SendInputStatusResponseBody;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.util.Map;

public final class SendInputStatusResponseAdapter extends ProtoAdapter<SendInputStatusResponseBody> {
    /**
     * Built once per adapter instance and reused for both decoding and encoding tag 2.
     */
    public final ProtoAdapter<Map<String, String>> extraAdapter;

    
    public SendInputStatusResponseAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, SendInputStatusResponseBody.class);
        ProtoAdapter<String> protoAdapter = ProtoAdapter.STRING;
        this.extraAdapter = ProtoAdapter.newMapAdapter(protoAdapter, protoAdapter);
    }

    
    @Override
	public final SendInputStatusResponseBody decode(ProtoReader reader) {
        SendInputStatusResponseBuilder builder = new SendInputStatusResponseBuilder();
        long token = reader.beginMessage();
        while (true) {
            int tag = reader.nextTag();
            if (tag != -1) {
                if (tag == 1) {
                    try {
                        builder.status = SendInputStatusEnum.ADAPTER.decode(reader);
                    } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                        // Unknown status numbers are kept as a varint unknown field under tag 1
                        // instead of failing the decode.
                        builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                    }
                } else if (tag != 2) {
                    FieldEncoding peekFieldEncoding = reader.peekFieldEncoding();
                    builder.addUnknownField(tag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(reader));
                } else {
                    // Each tag 2 occurrence carries one map entry. putAll merges it into the
                    // builder's map, so a later entry with the same key replaces the earlier one.
                    builder.extra.putAll(this.extraAdapter.decode(reader));
                }
            } else {
                reader.endMessage(token);
                return builder.build();
            }
        }
    }

    
    @Override
	public final void encode(ProtoWriter writer, SendInputStatusResponseBody value) {
        SendInputStatusEnum.ADAPTER.encodeWithTag(writer, 1, value.status);
        this.extraAdapter.encodeWithTag(writer, 2, value.extra);
        writer.writeBytes(value.unknownFields());
    }

    
    @Override
	public final int encodedSize(SendInputStatusResponseBody value) {
        // Sums the same parts that encode writes; the order of the terms does not change the
        // total.
        return value.unknownFields().size() + this.extraAdapter.encodedSizeWithTag(2, value.extra) + SendInputStatusEnum.ADAPTER.encodedSizeWithTag(1, value.status) + 0;
    }
}
