/*
 * Parameters for syncSpecActFollowStatusNew: required uid and secUid strings and a numeric type,
 * each read from the key of the same name.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@BridgeParamAnnotation
public interface SyncSpecActFollowParams extends XBaseParamModel {

    @BridgeModelField(
            isGetter = true,
            keyPath = "secUid",
            required = true
    )
    String getSecUid();

    @BridgeModelField(
            isGetter = true,
            keyPath = "type",
            required = true
    )
    Number getType();

    @BridgeModelField(
            isGetter = true,
            keyPath = "uid",
            required = true
    )
    String getUid();
}
