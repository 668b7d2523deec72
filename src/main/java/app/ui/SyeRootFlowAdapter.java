/*
 * Converts SyeRootFlow to and from protobuf wire format. Scalars under tags 1 and 2 are read into
 * the builder directly. Each occurrence of tag 3 or 4 is one length-delimited nested message,
 * decoded by SyeFlow.ADAPTER or SyeState.ADAPTER and appended, so wire order becomes list order.
 * Unknown tags are kept as raw bytes. build runs once at the end, and the nested adapters each
 * build their own element, so a bad nested flow fails the whole decode.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class SyeRootFlowAdapter extends ProtoAdapter<SyeRootFlow> {
    public SyeRootFlowAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, SyeRootFlow.class);
    }

    @Override
    public final SyeRootFlow decode(ProtoReader reader) {
        SyeRootFlowBuilder builder = new SyeRootFlowBuilder();
        long beginMessage = reader.beginMessage();
        while (true) {
            int nextTag = reader.nextTag();
            if (nextTag == -1) {
                reader.endMessage(beginMessage);
                return builder.build();
            } else if (nextTag == 1) {
                builder.startAtFlowId = ProtoAdapter.INT64.decode(reader);
            } else if (nextTag == 2) {
                builder.minAppVersion = ProtoAdapter.INT64.decode(reader);
            } else if (nextTag == 3) {
                // One SyeFlow per occurrence. The list grows with each tag-3 entry instead of
                // being replaced.
                builder.flows.add(SyeFlow.ADAPTER.decode(reader));
            } else if (nextTag != 4) {
                FieldEncoding peekFieldEncoding = reader.peekFieldEncoding();
                builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(reader));
            } else {
                builder.states.add(SyeState.ADAPTER.decode(reader));
            }
        }
    }

    @Override
    public final int encodedSize(SyeRootFlow db) {
        SyeRootFlow db2 = db;
        // The repeated adapters add one tagged, length-prefixed entry per element, so two flows
        // contribute two keys and two length prefixes. Empty lists contribute nothing.
        return ProtoAdapter.INT64.encodedSizeWithTag(1, db2.start_at_flow_id) + ProtoAdapter.INT64.encodedSizeWithTag(2, db2.min_app_version) + SyeFlow.ADAPTER.asRepeated().encodedSizeWithTag(3, db2.flows) + SyeState.ADAPTER.asRepeated().encodedSizeWithTag(4, db2.states) + db2.unknownFields().size();
    }

    @Override
    public final void encode(ProtoWriter protoWriter, SyeRootFlow db) {
        SyeRootFlow db2 = db;
        ProtoAdapter.INT64.encodeWithTag(protoWriter, 1, db2.start_at_flow_id);
        ProtoAdapter.INT64.encodeWithTag(protoWriter, 2, db2.min_app_version);
        // Elements are written in list order, each under its own tag, which is the same shape
        // decode expects.
        SyeFlow.ADAPTER.asRepeated().encodeWithTag(protoWriter, 3, db2.flows);
        SyeState.ADAPTER.asRepeated().encodeWithTag(protoWriter, 4, db2.states);
        protoWriter.writeBytes(db2.unknownFields());
    }

    @Override
    public final SyeRootFlow redact(SyeRootFlow db) {
        SyeRootFlowBuilder newBuilder = db.newBuilder();
        // Each nested flow and state is redacted through its own adapter before the root's unknown
        // fields are cleared. The two scalar values are kept.
        WireHelpers.redactElements(newBuilder.flows, SyeFlow.ADAPTER);
        WireHelpers.redactElements(newBuilder.states, SyeState.ADAPTER);
        newBuilder.clearUnknownFields();
        return newBuilder.build();
    }
}
