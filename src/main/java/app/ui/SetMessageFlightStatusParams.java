package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@EmptyMarkerAnnotation1
public interface SetMessageFlightStatusParams extends XBaseParamModel {

    @BridgeField(isGetter = true, keyPath = "containerId", required = true)
    String getContainerId();

    @BridgeField(isGetter = true, keyPath = "conversationId", required = true)
    String getConversationId();

    /**
     * flightStatus arrives as a Number. All five keys are required.
     */
    @BridgeField(isGetter = true, keyPath = "flightStatus", required = true)
    Number getFlightStatus();

    @BridgeField(isGetter = true, keyPath = "tenantId", required = true)
    String getTenantId();

    @BridgeField(isGetter = true, keyPath = "uuid", required = true)
    String getUuid();
}
