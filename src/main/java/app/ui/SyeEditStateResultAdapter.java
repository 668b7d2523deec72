/*
 * Reads and writes SyeEditStateResult. decode collects tags 1 to 3 into a builder, delegating the
 * nested error and root flow to their adapters, and build fails if one is absent. encode writes
 * the fields in tag order followed by the preserved unknown bytes, and encodedSize adds up the
 * same parts so the two stay consistent.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class SyeEditStateResultAdapter extends ProtoAdapter<SyeEditStateResult> {
    public SyeEditStateResultAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, SyeEditStateResult.class);
    }

    public SyeEditStateResult decode(ProtoReader reader) throws IOException {
        SyeEditStateResultBuilder builder = new SyeEditStateResultBuilder();
        long token = reader.beginMessage();

        while(true) {
            int tag = reader.nextTag();
            // -1 ends this message; endMessage(token) closes it before the builder checks the
            // required fields.
            if (tag == -1) {
                reader.endMessage(token);
                return builder.build();
            }

            switch(tag) {
                case 1:
                    builder.error = SyeSymphonyError2.ADAPTER.decode(reader);
                    break;
                case 2:
                    builder.newRootFlow = SyeRootFlow.ADAPTER.decode(reader);
                    break;
                case 3:
                    builder.newStateId = ProtoAdapter.INT64.decode(reader);
                    break;
                default:
                    // Tags other than 1 to 3 are kept as raw unknown fields and re-emitted by
                    // encode.
                    FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                    Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                    builder.addUnknownField(tag, fieldEncoding, value);
            }
        }
    }

    public void encode(ProtoWriter writer, SyeEditStateResult value) throws IOException {
        SyeSymphonyError2.ADAPTER.encodeWithTag(writer, 1, value.error);
        SyeRootFlow.ADAPTER.encodeWithTag(writer, 2, value.new_root_flow);
        ProtoAdapter.INT64.encodeWithTag(writer, 3, value.new_state_id);
        writer.writeBytes(value.unknownFields());
    }

    public int encodedSize(SyeEditStateResult value) {
        return SyeSymphonyError2.ADAPTER.encodedSizeWithTag(1, value.error) + SyeRootFlow.ADAPTER.encodedSizeWithTag(2, value.new_root_flow) + ProtoAdapter.INT64.encodedSizeWithTag(3, value.new_state_id) + value.unknownFields().size();
    }

    /**
     * Clears the unknown fields and redacts the nested error and root flow through their own
     * adapters; the state id is copied unchanged.
     */
    public SyeEditStateResult redact(SyeEditStateResult value) {
        SyeEditStateResultBuilder builder = value.newBuilder();
        builder.error = SyeSymphonyError2.ADAPTER.redact(builder.error);
        builder.newRootFlow = SyeRootFlow.ADAPTER.redact(builder.newRootFlow);
        builder.clearUnknownFields();
        return builder.build();
    }

}
