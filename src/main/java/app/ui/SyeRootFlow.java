/*
 * Immutable Wire message grouping flows and states. It has two required 64-bit values,
 * start_at_flow_id under tag 1 and min_app_version under tag 2, and two repeated lists: flows of
 * SyeFlow under tag 3 and states of SyeState under tag 4. SyeRootFlowAdapter decodes it by
 * appending each list element as it arrives, and SyeRootFlowBuilder's build checks only the two
 * scalar values, so the lists need not have entries. SyeRootFlowRequest and SyeRootFlowResponse
 * each carry one of these as their single field.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import java.util.List;

import okio.ByteString;

public final class SyeRootFlow extends Message<SyeRootFlow, SyeRootFlowBuilder> {
    public static final ProtoAdapter<SyeRootFlow> ADAPTER = new SyeRootFlowAdapter();
    public static final Long DEFAULT_MIN_APP_VERSION;
    public static final Long DEFAULT_START_AT_FLOW_ID;
    public static final long serialVersionUID = 0;
    /**
     * Declaration order differs from tag order. The tag numbers, not this order, decide the order
     * on the wire.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.REQUIRED, tag = 2)
    public final Long min_app_version;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.REQUIRED, tag = 1)
    public final Long start_at_flow_id;
    @WireField(adapter = "link_mic_sdk.proto.SyeFlow#ADAPTER", label = WireField.Label.REPEATED, tag = 3)
    public final List<SyeFlow> flows;
    @WireField(adapter = "link_mic_sdk.proto.SyeState#ADAPTER", label = WireField.Label.REPEATED, tag = 4)
    public final List<SyeState> states;

    static {
        Long valueOf = 0L;
        DEFAULT_START_AT_FLOW_ID = valueOf;
        DEFAULT_MIN_APP_VERSION = valueOf;
    }

    /**
     * Argument order is start_at_flow_id, min_app_version, flows, states, matching tags 1 to 4.
     */
    public SyeRootFlow(Long l, Long l2, List<SyeFlow> list, List<SyeState> list2) {
        this(l, l2, list, list2, ByteString.EMPTY);
    }

    public SyeRootFlow(Long l, Long l2, List<SyeFlow> list, List<SyeState> list2, ByteString byteString) {
        super(ADAPTER, byteString);
        this.start_at_flow_id = l;
        this.min_app_version = l2;
        // Both lists are stored through WireHelpers.immutableCopyOf with their field names, while
        // newBuilder passes them through WireHelpers.copyOf for the builder side.
        this.flows = WireHelpers.immutableCopyOf("flows", list);
        this.states = WireHelpers.immutableCopyOf("states", list2);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SyeRootFlow)) {
            return false;
        }
        SyeRootFlow db = (SyeRootFlow) obj;
        // List equality is element by element and in order, so the same flows in a different order
        // make two roots unequal.
        return unknownFields().equals(db.unknownFields()) && this.start_at_flow_id.equals(db.start_at_flow_id) && this.min_app_version.equals(db.min_app_version) && this.flows.equals(db.flows) && this.states.equals(db.states);
    }

    @Override
    public final int hashCode() {
        int i = this.hashCode;
        if (i == 0) {
            // Cached like the other messages. The list hashes fold in every element, so a root
            // with many flows costs more to hash the first time.
            i = (((((((unknownFields().hashCode() * 37) + this.start_at_flow_id.hashCode()) * 37) + this.min_app_version.hashCode()) * 37) + this.flows.hashCode()) * 37) + this.states.hashCode();
            this.hashCode = i;
        }
        return i;
    }

    @Override // com.squareup.wire.Message
    public final SyeRootFlowBuilder newBuilder() {
        SyeRootFlowBuilder syeRootFlowBuilder = new SyeRootFlowBuilder();
        syeRootFlowBuilder.startAtFlowId = this.start_at_flow_id;
        syeRootFlowBuilder.minAppVersion = this.min_app_version;
        syeRootFlowBuilder.flows = WireHelpers.copyOf("flows", this.flows);
        syeRootFlowBuilder.states = WireHelpers.copyOf("states", this.states);
        syeRootFlowBuilder.addUnknownFields(unknownFields());
        return syeRootFlowBuilder;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(", start_at_flow_id=");
        sb.append(this.start_at_flow_id);
        sb.append(", min_app_version=");
        sb.append(this.min_app_version);
        // Empty lists are left out of the text. Example: start_at_flow_id 1 and min_app_version 2
        // with no entries print as SyeRootFlow{start_at_flow_id=1, min_app_version=2}.
        if (!this.flows.isEmpty()) {
            sb.append(", flows=");
            sb.append(this.flows);
        }
        if (!this.states.isEmpty()) {
            sb.append(", states=");
            sb.append(this.states);
        }
        StringBuilder replace = sb.replace(0, 2, "SyeRootFlow{");
        replace.append('}');
        return replace.toString();
    }
}
