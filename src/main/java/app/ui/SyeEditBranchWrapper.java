/*
 * Wire message that wraps one required SyeEditBranchResult under tag 1 and serializes through
 * SyeEditBranchWrapperAdapter. Unknown bytes are retained next to ret. They count in equals and
 * hashCode and are copied by newBuilder, so an edited copy still writes them back. toString
 * reports ret under a fixed prefix.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class SyeEditBranchWrapper extends Message<SyeEditBranchWrapper, SyeEditBranchWrapperBuilder> {
    public static final ProtoAdapter<SyeEditBranchWrapper> ADAPTER = new SyeEditBranchWrapperAdapter();
    public static final long serialVersionUID = 0;
    /**
     * The adapter string refers to the nested type by its proto name. Actual encoding uses
     * SyeEditBranchResult.ADAPTER.
     */
    @WireField(tag = 1, adapter = "link_mic_sdk.proto.SyeEditBranchResult#ADAPTER", label = WireField.Label.REQUIRED)
    public final SyeEditBranchResult ret;

    public SyeEditBranchWrapper(SyeEditBranchResult syeEditBranchResult) {
        this(syeEditBranchResult, ByteString.EMPTY);
    }

    public SyeEditBranchWrapper(SyeEditBranchResult syeEditBranchResult, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.ret = syeEditBranchResult;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SyeEditBranchWrapper)) {
            return false;
        }
        SyeEditBranchWrapper syeEditBranchWrapper = (SyeEditBranchWrapper) obj;
        // Unknown bytes are compared before ret, and ret is dereferenced without a null check, so
        // it must be set.
        return unknownFields().equals(syeEditBranchWrapper.unknownFields()) && this.ret.equals(syeEditBranchWrapper.ret);
    }

    public final int hashCode() {
        // Hash cached in the Message base field, with 0 meaning not yet computed. A real hash of 0
        // is recomputed on each call.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // Equals 37 times the unknown-bytes hash plus ret's hash. For example, 2 and 3 give 77.
        int hashCode = this.ret.hashCode() + (unknownFields().hashCode() * 37);
        super.hashCode = hashCode;
        return hashCode;
    }

    @Override
    public final SyeEditBranchWrapperBuilder newBuilder() {
        SyeEditBranchWrapperBuilder syeEditBranchWrapperBuilder = new SyeEditBranchWrapperBuilder();
        syeEditBranchWrapperBuilder.ret = this.ret;
        // Keeps the unknown bytes, so a rebuilt wrapper still carries them.
        syeEditBranchWrapperBuilder.addUnknownFields(unknownFields());
        return syeEditBranchWrapperBuilder;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(", ret=");
        sb.append(this.ret);
        // Swaps the leading ", " for the prefix string.
        sb.replace(0, 2, "FuncReturnX86896fdf83a954bc{");
        return sb.append('}').toString();
    }
}
