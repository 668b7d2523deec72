/*
 * Declares the takoCacheData inputs: the data and uuid strings are both required, and each is read
 * from its keyPath key.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@BridgeParamAnnotation
public interface TakoCacheDataParams extends XBaseParamModel {
    @BridgeParamInfo(isGetter = true, keyPath = "data", required = true)
    String getData();

    @BridgeParamInfo(isGetter = true, keyPath = "uuid", required = true)
    String getUuid();
}
