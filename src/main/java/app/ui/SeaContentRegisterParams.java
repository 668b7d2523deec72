package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@EmptyMarkerAnnotation1
public interface SeaContentRegisterParams extends XBaseParamModel {
    @BridgeParamField(isGetter = true, keyPath = "name", required = true)
    String getName();

    @BridgeParamField(isGetter = true, keyPath = "type", required = true)
    Number getType();
}
