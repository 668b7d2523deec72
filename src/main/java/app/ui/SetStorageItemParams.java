/*
 * Typed view of a write request: a required "key" string and a required "value" string.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@ParamModel
public interface SetStorageItemParams extends XBaseParamModel {
    @BridgeFieldDef(isGetter = true, keyPath = "key", required = true)
    String getKey();

    @BridgeFieldDef(isGetter = true, keyPath = "value", required = true)
    String getValue();
}
