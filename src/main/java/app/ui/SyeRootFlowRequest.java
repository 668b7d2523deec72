/*
 * Immutable Wire message wrapping one required SyeRootFlow under tag 1, plus unknown fields.
 * SyeRootFlowRequestAdapter reads the nested message through SyeRootFlow.ADAPTER, so a nested root
 * missing its own required values fails while the request is being decoded. Equality and the
 * cached hash compare the unknown bytes and then delegate to the nested message.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class SyeRootFlowRequest extends Message<SyeRootFlowRequest, SyeRootFlowRequestBuilder> {
    public static final ProtoAdapter<SyeRootFlowRequest> ADAPTER = new SyeRootFlowRequestAdapter();
    public static final long serialVersionUID = 0;
    @WireField(adapter = "link_mic_sdk.proto.SyeRootFlow#ADAPTER", label = WireField.Label.REQUIRED, tag = 1)
    public final SyeRootFlow root_flow;

    public SyeRootFlowRequest(SyeRootFlow syeRootFlow) {
        this(syeRootFlow, ByteString.EMPTY);
    }

    public SyeRootFlowRequest(SyeRootFlow syeRootFlow, ByteString byteString) {
        super(ADAPTER, byteString);
        this.root_flow = syeRootFlow;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SyeRootFlowRequest)) {
            return false;
        }
        SyeRootFlowRequest dj = (SyeRootFlowRequest) obj;
        // Nested comparison uses SyeRootFlow.equals, which walks its flows and states in order.
        return unknownFields().equals(dj.unknownFields()) && this.root_flow.equals(dj.root_flow);
    }

    @Override
    public final int hashCode() {
        int i = this.hashCode;
        if (i == 0) {
            // Example: with unknown-field hash u and nested hash r, the result is 37u + r.
            i = (unknownFields().hashCode() * 37) + this.root_flow.hashCode();
            this.hashCode = i;
        }
        return i;
    }

    @Override // com.squareup.wire.Message
    public final SyeRootFlowRequestBuilder newBuilder() {
        SyeRootFlowRequestBuilder syeRootFlowRequestBuilder = new SyeRootFlowRequestBuilder();
        // The builder shares the same nested instance rather than rebuilding it. Its fields are
        // final, so sharing does not let the copy change the original.
        syeRootFlowRequestBuilder.rootFlow = this.root_flow;
        syeRootFlowRequestBuilder.addUnknownFields(unknownFields());
        return syeRootFlowRequestBuilder;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(", root_flow=");
        sb.append(this.root_flow);
        // The nested message's own toString text appears after root_flow=, inside this message's
        // label and braces.
        StringBuilder replace = sb.replace(0, 2, "FuncParamsXe531f87bf23651e5{");
        replace.append('}');
        return replace.toString();
    }
}
