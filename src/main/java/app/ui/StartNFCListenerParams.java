/*
 * Exposes the three required string inputs enterFrom, merchantID and merchantUserID of the
 * start-listener bridge call, each bound to its key path.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@BridgeParamModelAnnotation
public interface StartNFCListenerParams extends XBaseParamModel {
    @BridgeProperty(isGetter = true, keyPath = "enterFrom", required = true)
    String getEnterFrom();

    @BridgeProperty(isGetter = true, keyPath = "merchantID", required = true)
    String getMerchantID();

    @BridgeProperty(isGetter = true, keyPath = "merchantUserID", required = true)
    String getMerchantUserID();
}
