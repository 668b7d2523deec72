/*
 * Immutable Wire message with three required fields: an error object (tag 1), a new root flow (tag
 * 2) and a new state id (tag 3). It has the same shape as SyeEditBranchResult without the branch
 * id. The shared ADAPTER handles the wire format and the Message base holds the bytes of
 * unrecognized tags. newBuilder copies the fields and those bytes into a
 * SyeEditStateResultBuilder, whose build re-checks that all three are set.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class SyeEditStateResult extends Message<SyeEditStateResult, SyeEditStateResultBuilder> {
    public static final long serialVersionUID = 0;
    public static final ProtoAdapter<SyeEditStateResult> ADAPTER = new SyeEditStateResultAdapter();
    public static final Long DEFAULT_NEW_STATE_ID = 0L;

    @WireField(adapter = "link_mic_sdk.proto.SyeSymphonyError#ADAPTER", label = WireField.Label.REQUIRED, tag = 1)
    public final SyeSymphonyError2 error;

    @WireField(adapter = "link_mic_sdk.proto.SyeRootFlow#ADAPTER", label = WireField.Label.REQUIRED, tag = 2)
    public final SyeRootFlow new_root_flow;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.REQUIRED, tag = 3)
    public final Long new_state_id;

    public SyeEditStateResult(SyeSymphonyError2 error, SyeRootFlow newRootFlow, Long newStateId) {
        this(error, newRootFlow, newStateId, ByteString.EMPTY);
    }

    /**
     * Full constructor used when building from decoded data; the shorter constructor supplies
     * empty unknown bytes.
     */
    public SyeEditStateResult(SyeSymphonyError2 error, SyeRootFlow new_root_flow, Long new_state_id, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.error = error;
        this.new_root_flow = new_root_flow;
        this.new_state_id = new_state_id;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else {
            int result;
            if (other instanceof SyeEditStateResult) {
                SyeEditStateResult o = (SyeEditStateResult) other;
                // Unknown bytes must match before any field is compared.
                if (this.unknownFields().equals(o.unknownFields())) {
                    label39:
                    {
                        if (this.error.equals(o.error) && this.new_root_flow.equals(o.new_root_flow) && this.new_state_id.equals(o.new_state_id)) {
                            result = 1;
                            break label39;
                        }

                        result = 0;
                    }

                    if (result != 0) {
                        return true;
                    }
                }
            }

            return false;
        }
    }

    public int hashCode() {
        // 0 in the cached hashCode field means not computed yet, so a hash that is truly 0 is
        // recomputed on each call.
        int result = this.hashCode;
        if (result == 0) {
            result = this.unknownFields().hashCode();
            // Example with unknown hash 1 and field hashes 2, 3 and 4: ((1*37+2)*37+3)*37+4 =
            // 53506.
            result = (result * 37 + this.error.hashCode()) * 37 + this.new_root_flow.hashCode();
            result = result * 37 + this.new_state_id.hashCode();
            this.hashCode = result;
        }

        return result;
    }

    public SyeEditStateResultBuilder newBuilder() {
        SyeEditStateResultBuilder builder = new SyeEditStateResultBuilder();
        builder.error = this.error;
        builder.newRootFlow = this.new_root_flow;
        builder.newStateId = this.new_state_id;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(", error=");
        builder.append(this.error);
        builder.append(", new_root_flow=");
        builder.append(this.new_root_flow);
        builder.append(", new_state_id=");
        builder.append(this.new_state_id);
        // The first ", " is replaced by the type prefix, for example SyeEditStateResult{error=...,
        // new_root_flow=..., new_state_id=5}.
        builder.replace(0, 2, "SyeEditStateResult{");
        builder.append('}');
        return builder.toString();
    }

}
