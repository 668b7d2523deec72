package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

/**
 * Result model for the show call.
 */
@EmptyMarkerAnnotation2
public interface ShowAdResult extends XBaseResultModel {
    @ModelField(isGetter = true, keyPath = "error_code", required = false)
    Number getErrorCode();

    @ModelField(isGetter = true, keyPath = "error_msg", required = false)
    String getErrorMsg();

    @ModelField(isGetter = true, keyPath = "sub_error_code", required = false)
    Number getSubErrorCode();

    /**
     * is_success is the only required field.
     */
    @ModelField(isGetter = true, keyPath = "is_success", required = true)
    Boolean isSuccess();

    /**
     * Each setter writes the same key path its getter reads.
     */
    @ModelField(isGetter = false, keyPath = "error_code", required = false)
    void setErrorCode(Number number);

    @ModelField(isGetter = false, keyPath = "error_msg", required = false)
    void setErrorMsg(String str);

    @ModelField(isGetter = false, keyPath = "sub_error_code", required = false)
    void setSubErrorCode(Number number);

    @ModelField(isGetter = false, keyPath = "is_success", required = true)
    void setSuccess(Boolean bool);
}
