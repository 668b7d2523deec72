package app.ui;

import com.bytedance.android.live.base.model.user.SubscribeInfo;
import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.livesetting.model.LiveSubscribeLynxMap;
import com.bytedance.android.livesdk.livesetting.watchlive.LiveSubscribeLynxUrl;
import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;

import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public final class SubscribeUrlBuilder {
    public static final SubscribeUrlBuilder INSTANCE = new SubscribeUrlBuilder();

    public static String buildSubPackageListUrl(String str, Map map) {
        String buildWebcastSubscribeUrl = buildWebcastSubscribeUrl("/sub_package");
        UrlBuilder urlBuilder = new UrlBuilder(buildWebcastSubscribeUrl);
        urlBuilder.addParam("sec_anchor_id", str);
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            urlBuilder.addParam((String) entry.getKey(), (String) entry.getValue());
        }
        return urlBuilder.build();
    }

    /**
     * Same steps as buildSubPackageListUrl, but on the /pgc_sub_package path.
     */
    public static String buildPgcSubPackageListUrl(String str, Map map) {
        String buildWebcastSubscribeUrl = buildWebcastSubscribeUrl("/pgc_sub_package");
        UrlBuilder urlBuilder = new UrlBuilder(buildWebcastSubscribeUrl);
        urlBuilder.addParam("sec_anchor_id", str);
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            urlBuilder.addParam((String) entry.getKey(), (String) entry.getValue());
        }
        return urlBuilder.build();
    }

    /**
     * Adds sec_anchor_id, enter_from, is_fullscreen and preview_mode in that order before the
     * extras; the two flags are passed through as the caller's strings.
     */
    public static String buildSubOnlySpaceUrl(String str, String str2, String str3, String str4, Map map) {
        String buildWebcastSubscribeUrl = buildWebcastSubscribeUrl("/sub_only_space");
        UrlBuilder urlBuilder = new UrlBuilder(buildWebcastSubscribeUrl);
        urlBuilder.addParam("sec_anchor_id", str);
        urlBuilder.addParam("enter_from", str2);
        urlBuilder.addParam("is_fullscreen", str3);
        urlBuilder.addParam("preview_mode", str4);
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            urlBuilder.addParam((String) entry.getKey(), (String) entry.getValue());
        }
        return urlBuilder.build();
    }

    /**
     * Same parameters and order as buildSubOnlySpaceUrl, but on the /pgc_sub_only_space path.
     */
    public static String buildPgcSubOnlySpaceUrl(String str, String str2, String str3, String str4, Map map) {
        String buildWebcastSubscribeUrl = buildWebcastSubscribeUrl("/pgc_sub_only_space");
        UrlBuilder urlBuilder = new UrlBuilder(buildWebcastSubscribeUrl);
        urlBuilder.addParam("sec_anchor_id", str);
        urlBuilder.addParam("enter_from", str2);
        urlBuilder.addParam("is_fullscreen", str3);
        urlBuilder.addParam("preview_mode", str4);
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            urlBuilder.addParam((String) entry.getKey(), (String) entry.getValue());
        }
        return urlBuilder.build();
    }

    /**
     * Starts from the configured subscribe-state scheme, or the built-in default if none is
     * configured. It then adds str as anchor_id, log_anchor_id and sec_anchor_id, an empty
     * show_entrance, the state string, the current time in milliseconds as click_time, and finally
     * the map's entries.
     */
    public static String buildSubscribeStateUrl(String str, SubscribeState subscribeState, Map map) {
        String str2;
        String userSubscribeStateScheme = LiveSubscribeLynxUrl.INSTANCE.getValue().getUserSubscribeStateScheme();
        // An empty configured scheme selects the default. The setting must not return null,
        // because length() would then throw.
        if (userSubscribeStateScheme.length() == 0) {
            str2 = "sslocal://webcast_lynxview?url=https%3A%2F%2Fstatic.cdn.example%2Fobj%2Fsource-bucket%2Fapp%2Ffe%2Flive%2Flive_revenue_subscription%2Fpages%2Fuser%2Fsubscribe%2Fstate.js&should_full_screen=1&hide_nav_bar=1&hide_status_bar=0&hide_loading=1&trans_status_bar=0&use_spark=1&bd_hybrid_monitor_bid=live_revenue%2Fsubscription";
        } else {
            str2 = userSubscribeStateScheme;
        }
        UrlBuilder urlBuilder = new UrlBuilder(str2);
        urlBuilder.addParam("anchor_id", str);
        urlBuilder.addParam("log_anchor_id", str);
        urlBuilder.addParam("sec_anchor_id", str);
        urlBuilder.addParam("show_entrance", "");
        urlBuilder.addParam("subscribe_state", subscribeState.getState());
        // addLongParam takes the value first and the key second, the reverse of addParam.
        urlBuilder.addLongParam(System.currentTimeMillis(), "click_time");
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            urlBuilder.addParam((String) entry.getKey(), (String) entry.getValue());
        }
        String build = urlBuilder.build();
        build.toString();
        return build;
    }

    public static String buildWebcastSubscribeUrl(String str) {
        StringBuilder sb = StringBuilderUtils.obtain();
        sb.append("sslocal://webcast_subscribe");
        sb.append(str);
        sb.append('?');
        return StringBuilderUtils.finish(sb);
    }

    /**
     * Builds the subscribe page URL for a room. The base scheme comes from the setting, the anchor
     * ids from the owner's sec uid, the entry context from EnterParams, and is_subscribe from the
     * owner's subscribe info. A JSON timing payload is added, then any caller extras (a null map
     * adds none), and extra_log_pb always goes last.
     */
    public static String buildSubscribeUrl(Map map, Room room, String str) {
        try {
            String userSubscribeStateScheme;
            LiveSubscribeLynxUrl liveSubscribeLynxUrl = LiveSubscribeLynxUrl.INSTANCE;
            LiveSubscribeLynxMap value = liveSubscribeLynxUrl.getValue();
            Boolean bool = (Boolean) DataChannelGlobal.INSTANCE.get(NoteDetailKey.class);
            // If no NoteDetailKey value is present, it counts as true and picks
            // user_subscribe_state; only an explicit false picks the five-split scheme.
            if (bool != null ? bool.booleanValue() : true) {
                userSubscribeStateScheme = value.getUser_subscribe_state();
            } else {
                userSubscribeStateScheme = value.getUser_subscribe_state_five_split();
            }
            UrlBuilder urlBuilder = new UrlBuilder(userSubscribeStateScheme);
            // The sec uid looked up from the owner's user id fills anchor_id, sec_another_user_id
            // and sec_anchor_id alike.
            String secAnchorId = UserService.getInstance().user().getSecUidByUserId(room.getOwnerUserId());
            urlBuilder.addParam("anchor_id", secAnchorId);
            urlBuilder.addLongParam(room.getId(), "room_id");
            urlBuilder.addParam("sec_another_user_id", secAnchorId);
            urlBuilder.addParam("sec_anchor_id", secAnchorId);
            EnterParams enterParams = EnterParams.INSTANCE;
            urlBuilder.addParam("enter_from_merge", EnterParams.getEnterFrom());
            urlBuilder.addParam("enter_method", EnterParams.getEnterMethod());
            urlBuilder.addParam("show_entrance", str);
            urlBuilder.addParam("request_id", EnterParams.getRequestId());
            urlBuilder.addParam("video_id", EnterParams.getVideoId());
            User owner = room.getOwner();
            SubscribeInfo subscribeInfo = null;
            if (owner != null) {
                subscribeInfo = owner.getSubscribeInfo();
            }
            // Stays false when the room has no owner or the owner has no subscribe info; the
            // result is sent as 1 or 0.
            boolean z2 = false;
            if (subscribeInfo != null) {
                z2 = subscribeInfo.isSubscribed();
            }
            urlBuilder.addIntParam(z2 ? 1 : 0, "is_subscribe");
            // Carries the click time in milliseconds, e.g. {"subs_btn_click": <now ms>}.
            // ViewUtils.encodeJson turns it into the parameter value.
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("subs_btn_click", System.currentTimeMillis());
            urlBuilder.addParam("subs_perf_tracker", ViewUtils.encodeJson(jSONObject));
            if (map != null) {
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    urlBuilder.addParam((String) entry.getKey(), (String) entry.getValue());
                }
            }
            // Added after the extras, so it always follows any caller-supplied parameters.
            urlBuilder.addParam("extra_log_pb", LogPbBuilder.build("live_room"));
            return urlBuilder.build();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Builds the plan-change package page URL on a fixed sub_package base. str is the current
     * package id, str2 the subscribe state and str3 the native back scheme. The room supplies
     * room_id, log_anchor_id and the owner's username and sec uid; every other parameter is a
     * constant flag or an empty placeholder. No caller map is taken.
     */
    public static final String buildPlanChangeUrl(Room room, String str, String str2, String str3) {
        long id = room.getId();
        long ownerUserId = room.getOwnerUserId();
        User owner = room.getOwner();
        // A room without an owner passes null as sec_anchor_id.
        String secUid = owner != null ? owner.getSecUid() : null;
        UrlBuilder urlBuilder = new UrlBuilder("sslocal://webcast_subscribe/sub_package");
        urlBuilder.addParam("page_type", SubPageType.PLAN_CHANGE_PAGE.getPageName());
        urlBuilder.addParam("is_previous_page_popup", "1");
        urlBuilder.addParam("privilege_cache_timestamp", "");
        urlBuilder.addParam("sub_source", "normal_sub");
        // The owner's numeric user id goes into log_anchor_id, while sec_anchor_id below uses the
        // sec uid.
        urlBuilder.addLongParam(ownerUserId, "log_anchor_id");
        urlBuilder.addParam("current_package_id", str);
        urlBuilder.addParam("package_id", "");
        urlBuilder.addParam("anchor_username", UserNameUtils.getUsername(room.getOwner()));
        urlBuilder.addParam("allow_cache", "0");
        urlBuilder.addParam("sec_anchor_id", secUid);
        urlBuilder.addIntParam(0, "sub_scene");
        urlBuilder.addParam("from_id", "");
        urlBuilder.addParam("show_entrance", "live_detail_service_plus");
        urlBuilder.addParam("subscribe_state", str2);
        urlBuilder.addParam("is_in_live_room", "1");
        urlBuilder.addParam("from_sub_enter", "");
        urlBuilder.addParam("show_back", "1");
        urlBuilder.addParam("backPage", "user_all_in_one_in_live_room");
        urlBuilder.addLongParam(id, "room_id");
        urlBuilder.addParam("is_native", "1");
        urlBuilder.addParam("open_benefit_page", "1");
        urlBuilder.addParam("native_back_scheme", str3);
        urlBuilder.addParam("use_default_package_id", "true");
        return urlBuilder.build();
    }

    // Rethrows a checked exception (such as a JSONException) without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown as is and no
        // RuntimeException is ever returned.
        throw (T) thrown;
    }
}
