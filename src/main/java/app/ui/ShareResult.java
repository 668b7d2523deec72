/*
 * Result model for sharePanel with a single required numeric "code" key, written through setCode
 * and read back through getCode; ShareHandler always sets it to 1.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@BridgeResultModelAnnotation
public interface ShareResult extends XBaseResultModel {
    @BridgeProperty(isGetter = false, keyPath = "code", required = true)
    void setCode(Number n);

    @BridgeProperty(isGetter = true, keyPath = "code", required = true)
    Number getCode();
}
