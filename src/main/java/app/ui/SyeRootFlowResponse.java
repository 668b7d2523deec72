/*
 * Immutable Wire message carrying one required SyeRootFlow in the field ret under tag 1, plus
 * unknown fields. SyeRootFlowResponseAdapter is its codec and SyeRootFlowResponseBuilder its
 * builder, as the ADAPTER field and newBuilder show. Its shape matches SyeRootFlowRequest, so
 * equality, hashing and toString follow the same pattern around the nested root.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class SyeRootFlowResponse extends Message<SyeRootFlowResponse, SyeRootFlowResponseBuilder> {
    public static final ProtoAdapter<SyeRootFlowResponse> ADAPTER = new SyeRootFlowResponseAdapter();
    public static final long serialVersionUID = 0;
    @WireField(adapter = "link_mic_sdk.proto.SyeRootFlow#ADAPTER", label = WireField.Label.REQUIRED, tag = 1)
    public final SyeRootFlow ret;

    public SyeRootFlowResponse(SyeRootFlow syeRootFlow) {
        this(syeRootFlow, ByteString.EMPTY);
    }

    public SyeRootFlowResponse(SyeRootFlow syeRootFlow, ByteString byteString) {
        super(ADAPTER, byteString);
        this.ret = syeRootFlow;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SyeRootFlowResponse)) {
            return false;
        }
        SyeRootFlowResponse dm = (SyeRootFlowResponse) obj;
        // After the unknown bytes, the result depends on SyeRootFlow.equals for the nested root.
        return unknownFields().equals(dm.unknownFields()) && this.ret.equals(dm.ret);
    }

    @Override
    public final int hashCode() {
        int i = this.hashCode;
        if (i == 0) {
            // Example: with unknown-field hash u and nested hash r, the cached value is 37u + r.
            i = (unknownFields().hashCode() * 37) + this.ret.hashCode();
            this.hashCode = i;
        }
        return i;
    }

    @Override // com.squareup.wire.Message
    public final SyeRootFlowResponseBuilder newBuilder() {
        SyeRootFlowResponseBuilder responseBuilder = new SyeRootFlowResponseBuilder();
        // The nested root is shared with the builder rather than copied, which its final fields
        // allow.
        responseBuilder.ret = this.ret;
        responseBuilder.addUnknownFields(unknownFields());
        return responseBuilder;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(", ret=");
        sb.append(this.ret);
        // The leading ", " is replaced by a fixed label and "{", so the text reads label{ret=...}
        // with the nested root's own text inside.
        StringBuilder replace = sb.replace(0, 2, "FuncReturnX68b394552850fab3{");
        replace.append('}');
        return replace.toString();
    }
}
