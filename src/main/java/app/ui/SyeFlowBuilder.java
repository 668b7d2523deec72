/*
 * Mutable side of SyeFlow, filled by SyeFlowAdapter.decode or SyeFlow.newBuilder; its build
 * refuses to produce a message unless all three values are set.
 */
package app.ui;

import com.squareup.wire.Message;

public final class SyeFlowBuilder extends Message.Builder<SyeFlow, SyeFlowBuilder> {
    public Long endAt;
    public Long id;
    public Long startAt;

    @Override // com.squareup.wire.Message.Builder
    public final SyeFlow build() {
        Long l = this.id;
        // Any one missing value is enough to fail. The helper is given every name with its value
        // so it can report which ones are absent.
        if (l == null || this.startAt == null || this.endAt == null) {
            WireHelpers.missingRequiredFields(l, "id", this.startAt, "start_at", this.endAt, "end_at");
            throw null;
        }
        return new SyeFlow(this.id, this.startAt, this.endAt, buildUnknownFields());
    }
}
