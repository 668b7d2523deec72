package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@EmptyMarkerAnnotation1
public interface SendMessageParams2 extends XBaseParamModel {

    @BridgeFieldAnnotation(isGetter = true, keyPath = "containerId", required = true)
    String getContainerId();

    @BridgeFieldAnnotation(isGetter = true, keyPath = "conversationId", required = true)
    String getConversationId();

    /**
     * message is decoded into MessageBodyWithUuid, so a caller may supply or omit uuid.
     */
    @BridgeFieldAnnotation(isGetter = true, keyPath = "message", nestedClassType = MessageBodyWithUuid.class, required = true)
    MessageBodyWithUuid getMessage();

    @BridgeFieldAnnotation(isGetter = true, keyPath = "tenantId", required = true)
    String getTenantId();
}
