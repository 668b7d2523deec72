/*
 * Converts SyeFlow to and from protobuf wire format. decode loops over tags until the reader
 * reports the end, storing the three known values in a SyeFlowBuilder and keeping every other tag
 * as raw unknown bytes; build then rejects the message if any value never arrived. encode and
 * encodedSize cover the same three tagged varints plus the unknown bytes, and the sizes must agree
 * for the writer's length prefixes to be right.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import java.io.IOException;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class SyeFlowAdapter extends ProtoAdapter<SyeFlow> {
    public SyeFlowAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, SyeFlow.class);
    }

    @Override
    public final SyeFlow decode(ProtoReader reader) throws IOException {
        SyeFlowBuilder builder = new SyeFlowBuilder();
        long beginMessage = reader.beginMessage();
        while (true) {
            // -1 marks the end of this message. A tag seen twice keeps only its last value.
            int nextTag = reader.nextTag();
            if (nextTag == -1) {
                reader.endMessage(beginMessage);
                return builder.build();
            } else if (nextTag == 1) {
                builder.id = ProtoAdapter.INT64.decode(reader);
            } else if (nextTag == 2) {
                builder.startAt = ProtoAdapter.INT64.decode(reader);
            } else if (nextTag != 3) {
                // Tags other than 1, 2 and 3 are preserved with their wire encoding, so a round
                // trip does not lose them.
                FieldEncoding peekFieldEncoding = reader.peekFieldEncoding();
                builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(reader));
            } else {
                builder.endAt = ProtoAdapter.INT64.decode(reader);
            }
        }
    }

    @Override
    public final int encodedSize(SyeFlow dd) {
        SyeFlow dd2 = dd;
        int encodedSizeWithTag = ProtoAdapter.INT64.encodedSizeWithTag(1, dd2.id);
        // Terms are summed as tag 1, 3, 2, but addition makes the order irrelevant. Example: id 1,
        // start_at 2 and end_at 300 cost 2 + 2 + 3 = 7 bytes, since 300 needs a two-byte varint.
        return encodedSizeWithTag + ProtoAdapter.INT64.encodedSizeWithTag(3, dd2.end_at) + ProtoAdapter.INT64.encodedSizeWithTag(2, dd2.start_at) + dd2.unknownFields().size();
    }

    @Override
    public final void encode(ProtoWriter protoWriter, SyeFlow dd) throws IOException {
        SyeFlow dd2 = dd;
        ProtoAdapter.INT64.encodeWithTag(protoWriter, 1, dd2.id);
        // Fields are written in tag order 1, 2, 3, then the preserved unknown bytes are appended
        // after them.
        ProtoAdapter.INT64.encodeWithTag(protoWriter, 2, dd2.start_at);
        ProtoAdapter.INT64.encodeWithTag(protoWriter, 3, dd2.end_at);
        protoWriter.writeBytes(dd2.unknownFields());
    }

    @Override
    public final SyeFlow redact(SyeFlow dd) {
        // Drops only the unknown fields. The three values are kept and re-checked by build.
        SyeFlowBuilder newBuilder = dd.newBuilder();
        newBuilder.clearUnknownFields();
        return newBuilder.build();
    }
}
