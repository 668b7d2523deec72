/*
 * Declares the bridge parameters for storing session info: a required sessionID string and a
 * required sessionInfo map from string keys to values.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

import java.util.Map;

@BridgeParamModel
public interface SetSessionInfoParam extends XBaseParamModel {
    @BridgeModelKey(
            keyPath = "sessionID",
            isGetter = true,
            required = true
    )
    String getSessionID();

    @BridgeModelKey(
            keyPath = "sessionInfo",
            isGetter = true,
            required = true
    )
    Map<String, Object> getSessionInfo();
}
