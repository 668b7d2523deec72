/*
 * Mutable builder whose build produces a SyeSymphonyError2 only when both err_code and err_msg are
 * set.
 */
package app.ui;

import com.squareup.wire.Message;

public final class SyeSymphonyErrorBuilder extends Message.Builder<SyeSymphonyError2, SyeSymphonyErrorBuilder> {
    public Long err_code;
    public String err_msg;

    public final SyeSymphonyError2 build() {
        Long errCode = this.err_code;
        // If either field is null, the build fails before any message is made. Both must be set
        // for construction to go ahead.
        if (errCode == null || this.err_msg == null) {
            // throws for the missing required fields
            ProtoChecks.missingRequiredFields(errCode, "err_code", this.err_msg, "err_msg");
            throw null;
        }
        // Packs any collected unknown fields into the new error message.
        return new SyeSymphonyError2(this.err_code, this.err_msg, super.buildUnknownFields());
    }
}
