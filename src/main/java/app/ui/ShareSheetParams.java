package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

import java.util.Map;

@BridgeParamAnnotation
public interface ShareSheetParams extends XBaseParamModel {
    @BridgeParamField(isGetter = true, keyPath = "contentPb", required = true)
    String getContentPb();

    /**
     * This is one string, not a list of ids.
     */
    @BridgeParamField(isGetter = true, keyPath = "defaultSelectedUids", required = false)
    String getDefaultSelectedUids();

    @BridgeParamField(isGetter = true, keyPath = "defaultText", required = false)
    String getDefaultText();

    @BridgeParamField(isGetter = true, keyPath = "enterFrom", required = false)
    String getEnterFrom();

    @BridgeParamField(isGetter = true, keyPath = "enterMethod", required = false)
    String getEnterMethod();

    @BridgeParamField(isGetter = true, keyPath = "extra", required = false)
    Map<String, Object> getExtra();

    @BridgeParamField(isGetter = true, keyPath = "previewCoverUrl", required = false)
    String getPreviewCoverUrl();

    @BridgeParamField(isGetter = true, keyPath = "scene", required = true)
    String getScene();

    @BridgeParamField(isGetter = true, keyPath = "shareType", required = true)
    Number getShareType();

    @BridgeParamField(isGetter = true, keyPath = "showBottomSendViewEmoji", required = false)
    Boolean getShowBottomSendViewEmoji();

    /**
     * The getter has no "get" prefix, but the key is still "isHalfScreen".
     */
    @BridgeParamField(isGetter = true, keyPath = "isHalfScreen", required = false)
    Boolean isHalfScreen();

}
