/*
 * Result model with a required is_success value, which is read and written through a getter and
 * setter bound to the same key path.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@ResultModelSpec
public interface SuccessResultModel extends XBaseResultModel {

    @BridgeField(isGetter = true, keyPath = "is_success", required = true)
    Boolean isSuccess();

    @BridgeField(isGetter = false, keyPath = "is_success", required = true)
    void setSuccess(Boolean value);
}
