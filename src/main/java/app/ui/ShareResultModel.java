/*
 * Bridge result model with three JSON key paths, error_code, error_msg and is_success, each with a
 * getter and a setter.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@EmptyMarkerAnnotation2
public interface ShareResultModel extends XBaseResultModel {

    @ModelProperty(isGetter = true, keyPath = "error_code", required = false)
    Number getErrorCode();

    @ModelProperty(isGetter = true, keyPath = "error_msg", required = false)
    String getErrorMsg();

    /**
     * Only is_success is marked required, so the two error fields may stay unset.
     */
    @ModelProperty(isGetter = true, keyPath = "is_success", required = true)
    Boolean isSuccess();

    @ModelProperty(isGetter = false, keyPath = "error_code", required = false)
    void setErrorCode(Number errorCode);

    @ModelProperty(isGetter = false, keyPath = "error_msg", required = false)
    void setErrorMsg(String errorMsg);

    @ModelProperty(isGetter = false, keyPath = "is_success", required = true)
    void setSuccess(Boolean isSuccess);
}
