package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

/**
 * Bridge parameters for subscribing. eventName, serviceId and methodId are all required.
 */
@EmptyMarkerAnnotation1
public interface SubscribeFrontierParams extends XBaseParamModel {
    @BridgeParamField(isGetter = true, keyPath = "eventName", required = true)
    String getEventName();

    @BridgeParamField(isGetter = true, keyPath = "methodId", required = true)
    Number getMethodId();

    @BridgeParamField(isGetter = true, keyPath = "serviceId", required = true)
    Number getServiceId();
}
