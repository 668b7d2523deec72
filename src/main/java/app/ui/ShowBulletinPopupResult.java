package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

/**
 * Result model whose only field, clickBtnType, is bound to the same key by both a getter and a
 * setter.
 */
@ResultModelMarker
public interface ShowBulletinPopupResult extends XBaseResultModel {
    @BridgeParam(isGetter = true, keyPath = "clickBtnType", required = true)
    Number getClickBtnType();

    @BridgeParam(isGetter = false, keyPath = "clickBtnType", required = true)
    void setClickBtnType(Number value);
}
