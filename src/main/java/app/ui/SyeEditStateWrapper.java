/*
 * Wire message that wraps one required SyeEditStateResult under tag 1 and serializes through
 * SyeEditStateWrapperAdapter. Unknown bytes are retained beside ret. They take part in equals and
 * hashCode, and newBuilder copies them with ret into a SyeEditStateWrapperBuilder. toString
 * reports ret under a fixed prefix.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class SyeEditStateWrapper extends Message<SyeEditStateWrapper, SyeEditStateWrapperBuilder> {
    public static final ProtoAdapter<SyeEditStateWrapper> ADAPTER = new SyeEditStateWrapperAdapter();
    public static final long serialVersionUID = 0;
    /**
     * The adapter string names the nested type by its proto name. Encoding actually goes through
     * SyeEditStateResult.ADAPTER.
     */
    @WireField(tag = 1, adapter = "link_mic_sdk.proto.SyeEditStateResult#ADAPTER", label = WireField.Label.REQUIRED)
    public final SyeEditStateResult ret;

    public SyeEditStateWrapper(SyeEditStateResult syeEditStateResult) {
        this(syeEditStateResult, ByteString.EMPTY);
    }

    public SyeEditStateWrapper(SyeEditStateResult syeEditStateResult, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.ret = syeEditStateResult;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SyeEditStateWrapper)) {
            return false;
        }
        SyeEditStateWrapper syeEditStateWrapper = (SyeEditStateWrapper) obj;
        // Unknown bytes are checked first. ret is dereferenced directly, so it must be non-null.
        return unknownFields().equals(syeEditStateWrapper.unknownFields()) && this.ret.equals(syeEditStateWrapper.ret);
    }

    public final int hashCode() {
        // Uses the hash cached in the Message base. The value 0 means not computed, so a real hash
        // of 0 is recalculated each time.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // Equals 37 times the unknown-bytes hash plus ret's hash. For example, 0 and 9 give 9.
        int hashCode = this.ret.hashCode() + (unknownFields().hashCode() * 37);
        super.hashCode = hashCode;
        return hashCode;
    }

    @Override
    public final SyeEditStateWrapperBuilder newBuilder() {
        SyeEditStateWrapperBuilder syeEditStateWrapperBuilder = new SyeEditStateWrapperBuilder();
        syeEditStateWrapperBuilder.ret = this.ret;
        // Copies unknown bytes so a rebuilt wrapper still writes them on encode.
        syeEditStateWrapperBuilder.addUnknownFields(unknownFields());
        return syeEditStateWrapperBuilder;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(", ret=");
        sb.append(this.ret);
        // Replaces the leading ", " with the prefix string.
        sb.replace(0, 2, "FuncReturnX1c0a05489200e87e{");
        return sb.append('}').toString();
    }
}
