/*
 * Bridge model for an edit error, with a required numeric errCode and errMsg text. EditStateResult
 * nests it as its error field. Its accessors use the BridgeField annotation rather than
 * BridgeProperty.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

public interface StateError extends XBaseModel {

    @BridgeField(isGetter = true, keyPath = "errCode", required = true)
    java.lang.Number getErrCode();

    @BridgeField(isGetter = true, keyPath = "errMsg", required = true)
    java.lang.String getErrMsg();

    @BridgeField(isGetter = false, keyPath = "errCode", required = true)
    void setErrCode(java.lang.Number value);

    @BridgeField(isGetter = false, keyPath = "errMsg", required = true)
    void setErrMsg(java.lang.String value);
}
