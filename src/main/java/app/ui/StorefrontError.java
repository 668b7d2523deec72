/*
 * Bridge model for a storefront error with three required fields: errorCode, errorDomain and
 * errorMsg. Each field is an annotated setter and getter pair sharing one keyPath, and isGetter
 * tells the two apart. The code is a Number, so it is not limited to integers.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

/**
 * Storefront 错误信息
 */
public interface StorefrontError extends XBaseModel {

    @IdlField(keyPath = "errorCode", isGetter = false, required = true)
    void setErrorCode(Number errorCode);

    @IdlField(keyPath = "errorCode", isGetter = true, required = true)
    Number getErrorCode();

    @IdlField(keyPath = "errorDomain", isGetter = false, required = true)
    void setErrorDomain(String errorDomain);

    @IdlField(keyPath = "errorDomain", isGetter = true, required = true)
    String getErrorDomain();

    @IdlField(keyPath = "errorMsg", isGetter = false, required = true)
    void setErrorMsg(String errorMsg);

    @IdlField(keyPath = "errorMsg", isGetter = true, required = true)
    String getErrorMsg();
}
