/*
 * Serializes SyeEditBranchResult. decode gathers tags 1 to 4 into a builder, handing the nested
 * error and root flow to their own adapters, and build fails if any of the four is absent. encode
 * emits the fields in tag order and then the stored unknown bytes, and encodedSize must total
 * exactly what encode writes.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class SyeEditBranchResultAdapter extends ProtoAdapter<SyeEditBranchResult> {
    public SyeEditBranchResultAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, SyeEditBranchResult.class);
    }

    public SyeEditBranchResult decode(ProtoReader reader) throws IOException {
        SyeEditBranchResultBuilder builder = new SyeEditBranchResultBuilder();
        long token = reader.beginMessage();

        while(true) {
            int tag = reader.nextTag();
            // Marks the end of this message's bytes; endMessage(token) must close the scope opened
            // by beginMessage before building.
            if (tag == -1) {
                reader.endMessage(token);
                return builder.build();
            }

            switch(tag) {
                case 1:
                    builder.error = SyeSymphonyError2.ADAPTER.decode(reader);
                    break;
                case 2:
                    // The last occurrence of a tag wins, because each case simply reassigns the
                    // builder field.
                    builder.newBranchId = ProtoAdapter.INT64.decode(reader);
                    break;
                case 3:
                    builder.newRootFlow = SyeRootFlow.ADAPTER.decode(reader);
                    break;
                case 4:
                    builder.newStateId = ProtoAdapter.INT64.decode(reader);
                    break;
                default:
                    // Unknown tags are decoded raw by wire type and stored so that they are
                    // written back later.
                    FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                    Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                    builder.addUnknownField(tag, fieldEncoding, value);
            }
        }
    }

    public void encode(ProtoWriter writer, SyeEditBranchResult value) throws IOException {
        SyeSymphonyError2.ADAPTER.encodeWithTag(writer, 1, value.error);
        ProtoAdapter.INT64.encodeWithTag(writer, 2, value.new_branch_id);
        SyeRootFlow.ADAPTER.encodeWithTag(writer, 3, value.new_root_flow);
        ProtoAdapter.INT64.encodeWithTag(writer, 4, value.new_state_id);
        writer.writeBytes(value.unknownFields());
    }

    public int encodedSize(SyeEditBranchResult value) {
        return SyeSymphonyError2.ADAPTER.encodedSizeWithTag(1, value.error) + ProtoAdapter.INT64.encodedSizeWithTag(2, value.new_branch_id) + SyeRootFlow.ADAPTER.encodedSizeWithTag(3, value.new_root_flow) + ProtoAdapter.INT64.encodedSizeWithTag(4, value.new_state_id) + value.unknownFields().size();
    }

    /**
     * Produces a copy without unknown fields, with the nested error and root flow redacted by
     * their own adapters; the two id fields are copied as they are.
     */
    public SyeEditBranchResult redact(SyeEditBranchResult value) {
        SyeEditBranchResultBuilder builder = value.newBuilder();
        builder.error = SyeSymphonyError2.ADAPTER.redact(builder.error);
        builder.newRootFlow = SyeRootFlow.ADAPTER.redact(builder.newRootFlow);
        builder.clearUnknownFields();
        return builder.build();
    }

}
