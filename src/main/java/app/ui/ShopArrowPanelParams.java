package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

import java.util.Map;

/**
 * Bridge parameter model for the shop arrow panel action. actionName is required, while schema and
 * lynxData are optional and may be absent.
 */
@BridgeParamAnnotation()
public interface ShopArrowPanelParams extends XBaseParamModel {
    
    @BridgeParamGetter(isGetter = true, keyPath = "schema", required = false)
    String getSchema();
    
    /**
     * Lynx data arrives as a map from string keys to untyped values.
     */
    @BridgeParamGetter(isGetter = true, keyPath = "lynxData", required = false)
    Map<String, Object> getLynxData();
    
    @BridgeParamGetter(isGetter = true, keyPath = "actionName", required = true)
    String getActionName();
}
