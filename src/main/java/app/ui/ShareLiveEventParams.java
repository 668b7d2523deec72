/*
 * Read-only parameter model for the shareLiveEvent bridge call. Each getter maps to one JSON key
 * through keyPath, and every one is marked optional. The keyPath strings are case-sensitive and
 * mix snake_case and camelCase, so a getter's name does not always match its key. Numeric switches
 * come back as Number and some flags as Boolean, so a caller must read each with its own type.
 * List fields name their element type through primitiveClassType for strings or nestedClassType
 * for model interfaces. Free-form objects arrive as Map<String, Object>.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

import java.util.List;
import java.util.Map;

@app.ui.BridgeParams
public interface ShareLiveEventParams extends XBaseParamModel {

    @app.ui.BridgeParamField(isGetter = true, keyPath = "title", required = false)
    String getTitle();

    @app.ui.BridgeParamField(isGetter = true, keyPath = "start_time", required = false)
    String getStartTime();

    @app.ui.BridgeParamField(isGetter = true, keyPath = "innerUrl", required = false)
    String getInnerUrl();

    @app.ui.BridgeParamField(isGetter = true, keyPath = "url", required = false)
    String getUrl();

    /**
     * The snake_case key track_info is read through a camelCase getter; the key path must stay
     * exactly as written.
     */
    @app.ui.BridgeParamField(isGetter = true, keyPath = "track_info", required = false)
    Map<String, Object> getTrackInfo();

    @app.ui.BridgeParamField(isGetter = true, keyPath = "organizer", required = false)
    Map<String, Object> getOrganizer();

    @app.ui.BridgeParamField(isGetter = true, keyPath = "activityScene", required = false)
    String getActivityScene();

    /**
     * primitiveClassType String declares the elements as strings; shareEntriesForbidList and
     * image_paths use the same marker.
     */
    @app.ui.BridgeParamField(isGetter = true, keyPath = "customActionItems", primitiveClassType = String.class, required = false)
    List<String> getCustomActionItems();

    @app.ui.BridgeParamField(isGetter = true, keyPath = "platform", required = false)
    String getPlatform();

    @app.ui.BridgeParamField(isGetter = true, keyPath = "type", required = false)
    String getType();

    @app.ui.BridgeParamField(isGetter = true, keyPath = "shareEntriesForbidList", primitiveClassType = String.class, required = false)
    List<String> getShareEntriesForbidList();

    @app.ui.BridgeParamField(isGetter = true, keyPath = "bizTag", required = false)
    String getBizTag();

    @app.ui.BridgeParamField(isGetter = true, keyPath = "bizSceneTag", required = false)
    String getBizSceneTag();

    /**
     * Returned as Number, so the caller chooses intValue, longValue or doubleValue itself.
     */
    @app.ui.BridgeParamField(isGetter = true, keyPath = "shareJsbMode", required = false)
    Number getShareJsbMode();

    @app.ui.BridgeParamField(isGetter = true, keyPath = "content", required = false)
    String getContent();

    @app.ui.BridgeParamField(isGetter = true, keyPath = "tips", required = false)
    String getTips();

    @app.ui.BridgeParamField(isGetter = true, keyPath = "imageData", required = false)
    String getImageData();

    @app.ui.BridgeParamField(isGetter = true, keyPath = "image_path", required = false)
    String getImagePath();

    @app.ui.BridgeParamField(isGetter = true, keyPath = "schema", required = false)
    String getSchema();

    /**
     * This switch and the next ones up to enableCopyLinkDesc are Numbers, not Booleans, unlike
     * showDesc, hidesPanelMask and is_popup.
     */
    @app.ui.BridgeParamField(isGetter = true, keyPath = "use_origin_link", required = false)
    Number getUseOriginLink();

    @app.ui.BridgeParamField(isGetter = true, keyPath = "qrcode", required = false)
    Number getQrcode();

    @app.ui.BridgeParamField(isGetter = true, keyPath = "hideContacts", required = false)
    Number getHideContacts();

    @app.ui.BridgeParamField(isGetter = true, keyPath = "hideShareItems", required = false)
    Number getHideShareItems();

    @app.ui.BridgeParamField(isGetter = true, keyPath = "hideExternalShare", required = false)
    Number getHideExternalShare();

    @app.ui.BridgeParamField(isGetter = true, keyPath = "desc", required = false)
    String getDesc();

    @app.ui.BridgeParamField(isGetter = true, keyPath = "image", required = false)
    String getImage();

    @app.ui.BridgeParamField(isGetter = true, keyPath = "enableCopyLinkDesc", required = false)
    Number getEnableCopyLinkDesc();

    /**
     * Boolean flags such as this one can be read directly as true or false, unlike the Number
     * switches above.
     */
    @app.ui.BridgeParamField(isGetter = true, keyPath = "showDesc", required = false)
    Boolean getShowDesc();

    /**
     * nestedClassType names ShareChannelModel as the element type of this list; the two
     * custom-channel and item lists use their own model interfaces.
     */
    @app.ui.BridgeParamField(isGetter = true, keyPath = "shareChannels", nestedClassType = app.ui.ShareChannelModel.class, required = false)
    List<app.ui.ShareChannelModel> getShareChannels();

    @app.ui.BridgeParamField(isGetter = true, keyPath = "shareCustomChannels", nestedClassType = app.ui.ShareCustomChannelModel.class, required = false)
    List<app.ui.ShareCustomChannelModel> getShareCustomChannels();

    /**
     * The key is all lowercase "shareitems", unlike the camelCase shareChannels, and must match
     * that spelling exactly.
     */
    @app.ui.BridgeParamField(isGetter = true, keyPath = "shareitems", nestedClassType = app.ui.ShareItemModel.class, required = false)
    List<app.ui.ShareItemModel> getShareitems();

    @app.ui.BridgeParamField(isGetter = true, keyPath = "id", required = false)
    String getId();

    @app.ui.BridgeParamField(isGetter = true, keyPath = "showsIMForActivity", required = false)
    Boolean getShowsIMForActivity();

    @app.ui.BridgeParamField(isGetter = true, keyPath = "hidesPanelMask", required = false)
    Boolean getHidesPanelMask();

    @app.ui.BridgeParamField(isGetter = true, keyPath = "needPanelFrameInfo", required = false)
    Boolean getNeedPanelFrameInfo();

    @app.ui.BridgeParamField(isGetter = true, keyPath = "enter_from", required = false)
    String getEnterFrom();

    @app.ui.BridgeParamField(isGetter = true, keyPath = "share_project", required = false)
    String getShareProject();

    @app.ui.BridgeParamField(isGetter = true, keyPath = "message_type", required = false)
    String getMessageType();

    /**
     * Passed through as an untyped map, so its inner keys are not declared here; share_dm_info and
     * bulletinAccountInfo are the same.
     */
    @app.ui.BridgeParamField(isGetter = true, keyPath = "shareCustomPanel", required = false)
    Map<String, Object> getShareCustomPanel();

    @app.ui.BridgeParamField(isGetter = true, keyPath = "image_paths", primitiveClassType = String.class, required = false)
    List<String> getImagePaths();

    @app.ui.BridgeParamField(isGetter = true, keyPath = "share_dm_info", required = false)
    Map<String, Object> getShareDmInfo();

    /**
     * internalURL and shareURL are separate keys from innerUrl and url above, and they differ in
     * case as well.
     */
    @app.ui.BridgeParamField(isGetter = true, keyPath = "internalURL", required = false)
    String getInternalURL();

    @app.ui.BridgeParamField(isGetter = true, keyPath = "shareURL", required = false)
    String getShareURL();

    /**
     * Despite the "is" prefix, this returns a Number and not a Boolean.
     */
    @app.ui.BridgeParamField(isGetter = true, keyPath = "isAuthor", required = false)
    Number isAuthor();

    @app.ui.BridgeParamField(isGetter = true, keyPath = "bulletinSharePolicy", required = false)
    Number getBulletinSharePolicy();

    @app.ui.BridgeParamField(isGetter = true, keyPath = "bulletinAccountInfo", required = false)
    Map<String, Object> getBulletinAccountInfo();

    /**
     * Unlike isAuthor, this returns a Boolean.
     */
    @app.ui.BridgeParamField(isGetter = true, keyPath = "is_popup", required = false)
    Boolean isPopup();
}
