/*
 * Parameter model whose required anchorID field is read through a getter from keyPath anchorID.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@BridgeParamModel
public interface SubInfoDataParams extends XBaseParamModel {
    @BridgeModelField(isGetter = true, keyPath = "anchorID", required = true)
    String getAnchorID();
}
