package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

/**
 * Parameter model for showBulletinPopup with all five string fields marked required. The getters
 * appear in a different order from the spec, but each is bound by its own key path.
 */
@ParamModelMarker
public interface ShowBulletinPopupParams extends XBaseParamModel {
    @BridgeParam(isGetter = true, keyPath = "bulletinBoardId", required = true)
    String getBulletinBoardId();

    @BridgeParam(isGetter = true, keyPath = "message", required = true)
    String getMessage();

    @BridgeParam(isGetter = true, keyPath = "primaryBtnContent", required = true)
    String getPrimaryBtnContent();

    @BridgeParam(isGetter = true, keyPath = "secondaryBtnContent", required = true)
    String getSecondaryBtnContent();

    @BridgeParam(isGetter = true, keyPath = "title", required = true)
    String getTitle();
}
