/*
 * Mutable side of SyeRootFlowRequest, whose build succeeds only when a root flow has been set.
 */
package app.ui;

import com.squareup.wire.Message;

public final class SyeRootFlowRequestBuilder extends Message.Builder<SyeRootFlowRequest, SyeRootFlowRequestBuilder> {
    public SyeRootFlow rootFlow;

    @Override // com.squareup.wire.Message.Builder
    public final SyeRootFlowRequest build() {
        SyeRootFlow syeRootFlow = this.rootFlow;
        // A null root flow fails. After the helper reports the missing name, throw null still
        // raises a NullPointerException.
        if (syeRootFlow != null) {
            return new SyeRootFlowRequest(this.rootFlow, buildUnknownFields());
        }
        WireHelpers.missingRequiredFields(syeRootFlow, "root_flow");
        throw null;
    }
}
