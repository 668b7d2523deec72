/*
 * Mutable side of SyeRootFlow, used by SyeRootFlowAdapter.decode, which appends to its lists, and
 * by SyeRootFlow.newBuilder.
 */
package app.ui;

import com.squareup.wire.Message;

import java.util.List;

public final class SyeRootFlowBuilder extends Message.Builder<SyeRootFlow, SyeRootFlowBuilder> {
    public Long minAppVersion;
    public Long startAtFlowId;
    /**
     * The lists are created with the builder so decode can call add without a null check.
     */
    public List<SyeFlow> flows = WireHelpers.newMutableList();
    public List<SyeState> states = WireHelpers.newMutableList();

    @Override // com.squareup.wire.Message.Builder
    public final SyeRootFlow build() {
        Long l = this.startAtFlowId;
        // Only the two scalar values are required. The lists are passed to the constructor as they
        // are.
        if (l == null || this.minAppVersion == null) {
            WireHelpers.missingRequiredFields(l, "start_at_flow_id", this.minAppVersion, "min_app_version");
            throw null;
        }
        return new SyeRootFlow(this.startAtFlowId, this.minAppVersion, this.flows, this.states, buildUnknownFields());
    }
}
