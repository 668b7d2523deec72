/*
 * Result model with a required enum code limited to 1, 0, -1 or -2 and an optional msg, each
 * exposed through a getter and a setter mapped to the same key.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@EmptyMarkerAnnotation2
public interface ShoppingCartCountResult extends XBaseResultModel {
    @ModelField(isEnum = true, isGetter = true, keyPath = "code", required = true)
    @EnumOptions(option = { 1, 0, -1, -2 })
    Number getCode();

    @ModelField(isGetter = true, keyPath = "msg", required = false)
    String getMsg();

    @ModelField(isEnum = true, isGetter = false, keyPath = "code", required = true)
    @EnumOptions(option = { 1, 0, -1, -2 })
    void setCode(Number number);

    @ModelField(isGetter = false, keyPath = "msg", required = false)
    void setMsg(String string);
}
