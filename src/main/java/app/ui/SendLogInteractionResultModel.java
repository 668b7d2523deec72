/*
 * Result model for sendLogInteraction with a required code, limited by its enum annotation to 1,
 * 0, -1 or -2, and an optional msg. The handler sends it without setting either field.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@EmptyMarkerAnnotation2
public interface SendLogInteractionResultModel extends XBaseResultModel {

    @BridgeEnumOptionAnnotation(option = {1, 0, -1, -2})
    @BridgeFieldAnnotation(isEnum = true, isGetter = false, keyPath = "code", required = true)
    void setCode(Number number);

    @BridgeFieldAnnotation(isGetter = false, keyPath = "msg", required = false)
    void setMsg(String str);

    @BridgeEnumOptionAnnotation(option = {1, 0, -1, -2})
    @BridgeFieldAnnotation(isEnum = true, isGetter = true, keyPath = "code", required = true)
    Number getCode();

    @BridgeFieldAnnotation(isGetter = true, keyPath = "msg", required = false)
    String getMsg();
}
