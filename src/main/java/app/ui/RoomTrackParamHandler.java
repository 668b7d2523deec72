/*
 * Answers the getRoomTrackParam bridge call with a map of tracking parameters for the current
 * room, which it reads from the global data channel. When no room is present the map stays empty,
 * but success is still reported. Otherwise it collects entry parameters, the viewer's role and
 * many room fields, substituting defaults when nested objects are absent. The LinkedHashMap keeps
 * keys in insertion order. Malformed JSON in the room's creation parameter makes handle throw
 * JSONException instead of completing.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.live.gift.IGiftService;
import com.bytedance.android.livesdk.dataChannel.BroadcastPageChannel;
import com.bytedance.android.livesdk.model.Hashtag;
import com.bytedance.android.livesdk.model.RoomAuthStatus;
import com.bytedance.android.livesdkapi.depend.model.live.PollConf;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class RoomTrackParamHandler extends RoomTrackParamHandlerBase {

    @Override
    public final void handle(XBaseParamModel xBaseParamModel, CompletionBlock completionBlock, BridgeContext2 xServiceBridgeContext2) throws JSONException {
        RoomTrackParamResult result = (RoomTrackParamResult) ModelFactory.create(RoomTrackParamResult.class, null);
        Map<String, Object> commonParams = new LinkedHashMap<>();
        Room resolve = (Room) DataChannelGlobal.LLILLJJLI.cd0(RoomSetting.class);
        if (resolve != null) {
            IGiftService service = ServiceLocator26.get(IGiftService.class);
            String status = service.getRoomStatus();
            // A null room status becomes an empty string, so the key is always present.
            commonParams.put("scene", status == null ? "" : status);

            // The ids are turned into strings by concatenating them with an empty string.
            commonParams.put("anchor_id", "" + EnterParams4.anchorId());
            commonParams.put("room_id", "" + EnterParams4.roomId());
            commonParams.put("enter_from_merge", EnterParams4.enterFromMerge());
            commonParams.put("enter_method", EnterParams4.enterMethod());
            commonParams.put("action_type", EnterParams4.actionType());
            commonParams.put("request_id", EnterParams4.requestId());
            commonParams.put("video_id", EnterParams4.videoId());

            BroadcastPageState state = (BroadcastPageState) DataChannelGlobal.LLILLJJLI.cd0(BroadcastPageChannel.class);
            // is_anchor is "0" only when isTrue reports the audience flag as true; otherwise it is
            // "1".
            commonParams.put("is_anchor", LiveUtilsKt.isTrue(state != null ? state.isAudience() : null) ? "0" : "1");

            RoomAuthStatus auth = resolve.getRoomAuthStatus();
            boolean isCreditEntranceForAudience;
            if (auth != null) {
                 isCreditEntranceForAudience = auth.creditEntranceForAudience;
            } else {
                 isCreditEntranceForAudience = false;
            }
            commonParams.put("credit_entrance_for_audience", isCreditEntranceForAudience);

            User owner = resolve.getOwner();
            // Without an owner the value is the Integer 0; with an owner it is whatever getSecret
            // returns.
            commonParams.put("is_sec_room", owner != null ? owner.getSecret() : 0);

            PollConf pollConf = resolve.pollConf;
            // The value types differ between keys: is_sec_room defaults to an Integer 0, this key
            // to a Long 0L.
            commonParams.put("poll_template_optimize_group", pollConf != null ? pollConf.pollTemplateOptimizeGroup : 0L);

            RoomAuthStatus auth1 = resolve.getRoomAuthStatus();
            long customizablepoll;
            // Both the auth status and its boxed customizablepoll are checked before the value is
            // unboxed.
            if (auth1 != null && auth1.customizablepoll != null) {
                customizablepoll = auth1.customizablepoll;
            } else {
                customizablepoll = 0L;
            }
            commonParams.put("customizable_poll_auth", customizablepoll);

            RoomAuthStatus auth2 = resolve.getRoomAuthStatus();
            // Falls back to 0L only when the auth status itself is absent.
            commonParams.put("customizable_gift_vote_auth", auth2 != null ? auth2.customizablegiftpoll : 0L);

            Hashtag hashtag = resolve.hashtag;
            Object isGameHashtag;
            if (hashtag != null) {
                // A present hashtag gives an Integer 1 or 0 and an absent one gives a Long 0, so
                // readers see different boxed types for the same meaning.
                isGameHashtag = LiveUtilsKt.isTrue(hashtag.isUseGameTagAsHashTag()) ? 1 : 0;
            } else {
                isGameHashtag = 0L;
            }
            commonParams.put("hashtag_is_game", isGameHashtag);

            commonParams.put("is_esport_live_room", LiveUtilsKt.hasEsportRoomTab(resolve) ? 1 : 0);

            // Copied from the room field with no default.
            commonParams.put("gs_guessing_xtab_ab_param", resolve.gsGuessingXtabAbParam);
            commonParams.put("game_multi_guess_creator", LiveUtilsKt.isMultiGuessCreator(resolve) ? 1 : 0);

            Hashtag hashtag2 = resolve.hashtag;
            long id;
            // Same pattern as customizablepoll: a missing hashtag or a null id gives 0L.
            if (hashtag2 != null && hashtag2.id != null) {
                id = hashtag2.id;
            } else {
                id = 0L;
            }
            commonParams.put("choose_hashtag_id", id);

            commonParams.put("is_guess_xtab_live_room", LiveUtilsKt.hasGuessTab(resolve) ? 1 : 0);

            boolean enableGuessingBoardEnable = false;
            String roomCreateAbParam = resolve.roomCreateAbParam;
            if (roomCreateAbParam != null) {
                // A missing key yields false. For example, a creation parameter of
                // {"enable_guessing_onboard_2":true} yields true.
                enableGuessingBoardEnable = new JSONObject(roomCreateAbParam).optBoolean("enable_guessing_onboard_2", false);
                Map<String, Object> defaults = CommonParams6.defaults;
            }
            commonParams.put("gs_guessing_board_enable", enableGuessingBoardEnable);
        }
        result.setRoomTrackParam(commonParams);
        completionBlock.onSuccess(result, "");
    }
}
