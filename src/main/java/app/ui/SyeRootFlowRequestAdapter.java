/*
 * Converts SyeRootFlowRequest to and from protobuf wire format. The single known tag holds a
 * length-delimited SyeRootFlow, decoded and encoded through that type's adapter, and all other
 * tags are kept as raw unknown bytes. build runs at the end of decode and rejects input that had
 * no tag 1.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class SyeRootFlowRequestAdapter extends ProtoAdapter<SyeRootFlowRequest> {
    public SyeRootFlowRequestAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, SyeRootFlowRequest.class);
    }

    @Override
    public final SyeRootFlowRequest decode(ProtoReader reader) {
        SyeRootFlowRequestBuilder builder = new SyeRootFlowRequestBuilder();
        long beginMessage = reader.beginMessage();
        while (true) {
            int nextTag = reader.nextTag();
            if (nextTag == -1) {
                reader.endMessage(beginMessage);
                return builder.build();
            } else if (nextTag != 1) {
                FieldEncoding peekFieldEncoding = reader.peekFieldEncoding();
                builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(reader));
            } else {
                // A second tag-1 entry replaces the first one whole; the two are not merged.
                builder.rootFlow = SyeRootFlow.ADAPTER.decode(reader);
            }
        }
    }

    @Override
    public final int encodedSize(SyeRootFlowRequest dj) {
        SyeRootFlowRequest dj2 = dj;
        // The nested size includes its key and length prefix, which lets the writer frame the
        // inner message correctly.
        return SyeRootFlow.ADAPTER.encodedSizeWithTag(1, dj2.root_flow) + dj2.unknownFields().size();
    }

    @Override
    public final void encode(ProtoWriter protoWriter, SyeRootFlowRequest dj) {
        SyeRootFlowRequest dj2 = dj;
        SyeRootFlow.ADAPTER.encodeWithTag(protoWriter, 1, dj2.root_flow);
        protoWriter.writeBytes(dj2.unknownFields());
    }

    @Override
    public final SyeRootFlowRequest redact(SyeRootFlowRequest dj) {
        SyeRootFlowRequestBuilder newBuilder = dj.newBuilder();
        // Redaction reaches the nested root, which in turn redacts its flows and states, before
        // this level's unknown fields are cleared.
        newBuilder.rootFlow = SyeRootFlow.ADAPTER.redact(newBuilder.rootFlow);
        newBuilder.clearUnknownFields();
        return newBuilder.build();
    }
}
