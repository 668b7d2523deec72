/*
 * Mutable builder that yields a SyeEditStateWrapper once ret is set. Otherwise it fails through
 * ProtoChecks.
 */
package app.ui;

import com.squareup.wire.Message;

public final class SyeEditStateWrapperBuilder extends Message.Builder<SyeEditStateWrapper, SyeEditStateWrapperBuilder> {
    public SyeEditStateResult ret;

    public final SyeEditStateWrapper build() {
        SyeEditStateResult syeEditStateResult = this.ret;
        if (syeEditStateResult != null) {
            // Collected unknown fields are packed into the new wrapper here.
            return new SyeEditStateWrapper(syeEditStateResult, super.buildUnknownFields());
        }
        // throws for the missing required field
        ProtoChecks.missingRequiredFields(syeEditStateResult, "ret");
        throw null;
    }
}
