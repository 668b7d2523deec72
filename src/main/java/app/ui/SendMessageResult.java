package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

/**
 * Every field is optional. On success only msg is set.
 */
@EmptyMarkerAnnotation2
public interface SendMessageResult extends XBaseResultModel {

    /**
     * checkCode, errorCode and statusCode are strings even when they come from numbers.
     */
    @BridgeFieldAnnotation(isGetter = true, keyPath = "checkCode", required = false)
    String getCheckCode();

    @BridgeFieldAnnotation(isGetter = false, keyPath = "checkCode", required = false)
    void setCheckCode(String p0);

    @BridgeFieldAnnotation(isGetter = true, keyPath = "checkMsg", required = false)
    String getCheckMsg();

    @BridgeFieldAnnotation(isGetter = false, keyPath = "checkMsg", required = false)
    void setCheckMsg(String p0);

    @BridgeFieldAnnotation(isGetter = true, keyPath = "errorCode", required = false)
    String getErrorCode();

    @BridgeFieldAnnotation(isGetter = false, keyPath = "errorCode", required = false)
    void setErrorCode(String p0);

    @BridgeFieldAnnotation(isGetter = true, keyPath = "errorMsg", required = false)
    String getErrorMsg();

    @BridgeFieldAnnotation(isGetter = false, keyPath = "errorMsg", required = false)
    void setErrorMsg(String p0);

    @BridgeFieldAnnotation(isGetter = true, keyPath = "logId", required = false)
    String getLogId();

    @BridgeFieldAnnotation(isGetter = false, keyPath = "logId", required = false)
    void setLogId(String p0);

    /**
     * Getter and setter both name SentMessage as the nested type.
     */
    @BridgeFieldAnnotation(isGetter = true, keyPath = "msg", nestedClassType = SentMessage.class, required = false)
    SentMessage getMsg();

    @BridgeFieldAnnotation(isGetter = false, keyPath = "msg", nestedClassType = SentMessage.class, required = false)
    void setMsg(SentMessage p0);

    @BridgeFieldAnnotation(isGetter = true, keyPath = "statusCode", required = false)
    String getStatusCode();

    @BridgeFieldAnnotation(isGetter = false, keyPath = "statusCode", required = false)
    void setStatusCode(String p0);
}
