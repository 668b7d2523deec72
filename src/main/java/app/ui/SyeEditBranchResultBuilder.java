/*
 * Mutable staging area for SyeEditBranchResult. The adapter's decode and the message's newBuilder
 * fill these fields, and build turns them into a message only when all four are non-null.
 */
package app.ui;

import com.squareup.wire.Message;

public final class SyeEditBranchResultBuilder extends Message.Builder<SyeEditBranchResult, SyeEditBranchResultBuilder> {
    public SyeSymphonyError2 error;
    public Long newBranchId;
    public SyeRootFlow newRootFlow;
    public Long newStateId;

    public SyeEditBranchResultBuilder() {
    }

    public SyeEditBranchResult build() {
        if (this.error != null && this.newBranchId != null && this.newRootFlow != null && this.newStateId != null) {
            return new SyeEditBranchResult(this.error, this.newBranchId, this.newRootFlow, this.newStateId, this.buildUnknownFields());
        } else {
            // Passes each of the four values with its proto field name; if this call returns,
            // throw null raises a NullPointerException.
            ListUtils15.missingRequiredFields(this.error, "error", this.newBranchId, "new_branch_id", this.newRootFlow, "new_root_flow", this.newStateId, "new_state_id");
            throw null;
        }
    }

}
