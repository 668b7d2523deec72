/*
 * Maps the bridge call's fields to typed getters through BridgeParam key paths. Only client_key is
 * marked optional; the other five are required. The action type comes back as a Number, which
 * ShareOpenPlatformMethod converts with intValue before comparing it to 1.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@EmptyMarkerAnnotation1
public interface ShareOpenPlatformParams extends XBaseParamModel {

    @BridgeParam(isGetter = true, keyPath = "action_type", required = true)
    Number getActionType();

    @BridgeParam(isGetter = true, keyPath = "anchor_source_type", required = true )
    public String getAnchorSourceType();

    @BridgeParam(isGetter = true, keyPath = "client_key", required = false )
    public String getClientKey();

    @BridgeParam(isGetter = true, keyPath = "enter_from", required = true )
    public String getEnterFrom();

    @BridgeParam(isGetter = true, keyPath = "enter_method", required = true )
    public String getEnterMethod();

    @BridgeParam(isGetter = true, keyPath = "extra", required = true )
    public String getExtra();

}
