/*
 * Abstract bridge method registered under the name "shareLiveEvent" with PUBLIC access. It takes
 * ShareLiveEventParams and produces ShareResult5. Both name and access are fixed in the
 * constructor and exposed through final getters, so subclasses cannot change them. Being abstract,
 * it is used only through a subclass.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class ShareLiveEventMethod extends app.ui.XBridge6Method<ShareLiveEventParams, ShareResult5> {

    /**
     * Set once in the constructor to AccessLevel.PUBLIC.
     */
    public final app.ui.AccessLevel access;
    /**
     * These parameter keys are the same set of 47 as the keyPath values in ShareLiveEventParams,
     * spelled exactly the same. results lists the three output keys msg, button and share_code.
     */
    @app.ui.BridgeMethod(name = "shareLiveEvent", params = {"track_info", "showsIMForActivity", "id", "organizer", "title",
            "start_time", "innerUrl", "url", "activityScene", "customActionItems", "platform", "type",
            "shareEntriesForbidList", "bizTag", "bizSceneTag", "shareJsbMode", "content", "tips", "imageData",
            "image_path", "schema", "use_origin_link", "qrcode", "hideContacts", "hideShareItems", "hideExternalShare",
            "desc", "image", "enableCopyLinkDesc", "showDesc", "shareChannels", "shareCustomChannels", "shareitems",
            "hidesPanelMask", "needPanelFrameInfo", "enter_from", "share_project", "message_type", "shareCustomPanel",
            "image_paths", "share_dm_info", "internalURL", "shareURL", "isAuthor", "bulletinSharePolicy",
            "bulletinAccountInfo", "is_popup"}, results = {"msg", "button", "share_code"})
    public final String name;

    public static final Map<String, Object> defaultParams = app.ui.MapFactory.mapOf(
        new Pair<>("TicketID", "36892")
    );

    @Override
    public final app.ui.AccessLevel getAccess() {
        return access;
    }

    @Override
    public final String getName() {
        return name;
    }

    /**
     * Sets the name to the same string used in the BridgeMethod annotation, so the two stay
     * identical.
     */
    public ShareLiveEventMethod() {
        this.name = "shareLiveEvent";
        this.access = app.ui.AccessLevel.PUBLIC;
    }
}
