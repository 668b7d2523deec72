/*
 * Immutable Wire message with four required fields: an error object (tag 1), a new branch id (tag
 * 2), a new root flow (tag 3) and a new state id (tag 4). The shared ADAPTER decodes and encodes
 * it, and the Message base keeps the bytes of unrecognized tags so they survive a round trip.
 * equals and hashCode cover the unknown bytes plus all four fields in tag order. newBuilder copies
 * everything into a SyeEditBranchResultBuilder, whose build repeats the required-field check.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class SyeEditBranchResult extends Message<SyeEditBranchResult, SyeEditBranchResultBuilder> {
    public static final long serialVersionUID = 0;
    public static final ProtoAdapter<SyeEditBranchResult> ADAPTER = new SyeEditBranchResultAdapter();
    public static final Long DEFAULT_NEW_BRANCH_ID = 0L;
    /**
     * Same Long object as DEFAULT_NEW_BRANCH_ID, so both defaults are 0.
     */
    public static final Long DEFAULT_NEW_STATE_ID = DEFAULT_NEW_BRANCH_ID;

    @WireField(adapter = "link_mic_sdk.proto.SyeSymphonyError#ADAPTER", label = WireField.Label.REQUIRED, tag = 1)
    public final SyeSymphonyError2 error;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.REQUIRED, tag = 2)
    public final Long new_branch_id;

    @WireField(adapter = "link_mic_sdk.proto.SyeRootFlow#ADAPTER", label = WireField.Label.REQUIRED, tag = 3)
    public final SyeRootFlow new_root_flow;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.REQUIRED, tag = 4)
    public final Long new_state_id;

    public SyeEditBranchResult(SyeSymphonyError2 error, Long newBranchId, SyeRootFlow newRootFlow, Long newStateId) {
        this(error, newBranchId, newRootFlow, newStateId, ByteString.EMPTY);
    }

    /**
     * The builder uses this constructor to attach unknown-field bytes; the four-argument
     * constructor passes empty bytes.
     */
    public SyeEditBranchResult(SyeSymphonyError2 error, Long new_branch_id, SyeRootFlow new_root_flow, Long new_state_id, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.error = error;
        this.new_branch_id = new_branch_id;
        this.new_root_flow = new_root_flow;
        this.new_state_id = new_state_id;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else {
            int result;
            if (other instanceof SyeEditBranchResult) {
                SyeEditBranchResult o = (SyeEditBranchResult) other;
                // Unknown bytes are compared first, so two results with equal fields but different
                // preserved extra tags are not equal.
                if (this.unknownFields().equals(o.unknownFields())) {
                    label45:
                    {
                        // The nested error and root flow are compared by their own equals methods.
                        if (this.error.equals(o.error) && this.new_branch_id.equals(o.new_branch_id) && this.new_root_flow.equals(o.new_root_flow) && this.new_state_id.equals(o.new_state_id)) {
                            result = 1;
                            break label45;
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
        // Cached in the inherited hashCode field, where 0 means not computed yet.
        int result = this.hashCode;
        if (result == 0) {
            result = this.unknownFields().hashCode();
            // Uses the same fold with a factor of 37 as the other messages: unknown hash u and
            // field hashes a, b, c and d give (((u*37+a)*37+b)*37+c)*37+d.
            result = (result * 37 + this.error.hashCode()) * 37 + this.new_branch_id.hashCode();
            result = result * 37 + this.new_root_flow.hashCode();
            result = result * 37 + this.new_state_id.hashCode();
            this.hashCode = result;
        }

        return result;
    }

    public SyeEditBranchResultBuilder newBuilder() {
        SyeEditBranchResultBuilder builder = new SyeEditBranchResultBuilder();
        builder.error = this.error;
        builder.newBranchId = this.new_branch_id;
        builder.newRootFlow = this.new_root_flow;
        builder.newStateId = this.new_state_id;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(", error=");
        builder.append(this.error);
        builder.append(", new_branch_id=");
        builder.append(this.new_branch_id);
        builder.append(", new_root_flow=");
        builder.append(this.new_root_flow);
        builder.append(", new_state_id=");
        builder.append(this.new_state_id);
        // Drops the leading ", " of the first field and puts the type name in its place, giving
        // SyeEditBranchResult{error=..., new_branch_id=..., ...}.
        builder.replace(0, 2, "SyeEditBranchResult{");
        builder.append('}');
        return builder.toString();
    }

}
