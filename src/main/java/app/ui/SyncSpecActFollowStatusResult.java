/*
 * Result model for syncSpecActFollowStatusNew, carrying one required numeric followStatus that is
 * written and read under the same key.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@BridgeResultModelAnnotation
public interface SyncSpecActFollowStatusResult extends XBaseResultModel {

    @BridgeModelField(
            isGetter = true,
            keyPath = "followStatus",
            required = true
    )
    Number getFollowStatus();

    @BridgeModelField(
            isGetter = false,
            keyPath = "followStatus",
            required = true
    )
    void setFollowStatus(Number value);
}
