/*
 * Holds the three fields for a SyeEditStateResult; build returns a message only when the error,
 * root flow and state id are all non-null.
 */
package app.ui;

import com.squareup.wire.Message;

public final class SyeEditStateResultBuilder extends Message.Builder<SyeEditStateResult, SyeEditStateResultBuilder> {
    public SyeSymphonyError2 error;
    public SyeRootFlow newRootFlow;
    public Long newStateId;

    public SyeEditStateResultBuilder() {
    }

    public SyeEditStateResult build() {
        if (this.error != null && this.newRootFlow != null && this.newStateId != null) {
            return new SyeEditStateResult(this.error, this.newRootFlow, this.newStateId, this.buildUnknownFields());
        } else {
            // Each value is passed with its proto field name; if the call returns, throw null
            // raises a NullPointerException.
            ListUtils15.missingRequiredFields(this.error, "error", this.newRootFlow, "new_root_flow", this.newStateId, "new_state_id");
            throw null;
        }
    }

}
