/*
 * Mutable builder that produces a SyeEditBranchWrapper only when ret is non-null. Otherwise it
 * hands off to ProtoChecks to fail.
 */
package app.ui;

import com.squareup.wire.Message;

public final class SyeEditBranchWrapperBuilder extends Message.Builder<SyeEditBranchWrapper, SyeEditBranchWrapperBuilder> {
    public SyeEditBranchResult ret;

    public final SyeEditBranchWrapper build() {
        SyeEditBranchResult syeEditBranchResult = this.ret;
        if (syeEditBranchResult != null) {
            // Packs the collected unknown fields into the new wrapper.
            return new SyeEditBranchWrapper(syeEditBranchResult, super.buildUnknownFields());
        }
        // throws for the missing required field
        ProtoChecks.missingRequiredFields(syeEditBranchResult, "ret");
        throw null;
    }
}
