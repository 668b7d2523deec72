/*
 * Builds the switch-spot entrance tracking event for the multi-guest anchor view. reportSpotSwitch
 * turns a SpotInfo2 into ordered parameters, deriving the spot type name and the link id from its
 * PosIdentity when needed. sendSpotEvent then adds room, moderator, layout and guest-count values
 * and sends the event. sendSpotEvent takes the event name and the map as arguments, so it does not
 * depend on reportSpotSwitch.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.common.MultiGuestDataHolder;
import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkUser;
import com.bytedance.android.livesdkapi.depend.model.live.Room;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import alrelin.linkmic.common.PosIdentity;

public final class SpotSwitchTracker {
    public static final int DEFAULT_SPOT_TYPE = 0;

    /**
     * Maps the position type to an id: type 0 uses the last invite source from
     * LinkInRoomDataHolder, and type 1 uses the position's own value. A missing identity, a
     * missing type or any other type, 2 included, gives null, which makes reportSpotSwitch leave
     * out link_id.
     */
    public static String getSpotId(SpotInfo2 spotInfo) {
        PosIdentity posIdentity = spotInfo.posIdentity;
        if (posIdentity == null || (posIdentity.type == null)) {
            return null;
        }
        if (posIdentity.type.intValue() == 0) {
            return LinkInRoomDataHolder.getInstance().lastInviteSource;
        }
        if (posIdentity.type.intValue() == 1) {
            return spotInfo.posIdentity.value;
        }
        return null;
    }

    /**
     * Type 2 is the notice board, and type 1 is an anchor or guest spot depending on whether
     * userId equals the owner id. Everything else, including a null identity and type 0, counts as
     * an empty spot.
     */
    public static String getSpotTypeName(PosIdentity posIdentity, long userId) {
        Integer num;
        if (posIdentity != null && (num = posIdentity.type) != null) {
            if (num.intValue() == 2) {
                return "notice_board";
            }
            if (num.intValue() == 1) {
                return userId == CohostUtils2.getOwnerUserId() ? "anchor_Spot" : "guest_spot";
            }
        }
        return "empty_spot";
    }

    public static void reportSpotSwitch(String buttonActionType, boolean isGrey, SpotInfo2 spotInfo, String spotType) {
        // A LinkedHashMap keeps the parameters in insertion order.
        HashMap map = new LinkedHashMap();
        map.put("button_action_type", buttonActionType);
        map.put("is_grey", String.valueOf(isGrey ? 1 : 0));
        map.put("from_spot_number", String.valueOf(spotInfo.spotNumber));
        long fromUserId = spotInfo.userId;
        // User ids of 0 or less are left out rather than sent.
        if (fromUserId > 0) {
            map.put("from_user_id", String.valueOf(fromUserId));
        }
        // An empty spotType asks for the name derived from the position; a null one fails here, so
        // callers pass "" to get that default.
        if (spotType.length() == 0) {
            spotType = getSpotTypeName(spotInfo.posIdentity, spotInfo.userId);
        }
        map.put("from_spot_type", spotType);
        map.put("guest_link_index", String.valueOf(spotInfo.linkIndex));
        String spotId = getSpotId(spotInfo);
        if (spotId != null) {
            map.put("link_id", spotId);
        }
        sendSpotEvent("livesdk_multi_anchor_switch_spot_entrance", map);
    }

    public static void sendSpotEvent(String event, Map map) {
        EventLogBuilder eventLogBuilderCreateEvent = LiveEventFactory.createEvent(event);
        Room room = MultiGuestUtilKt.getRoom();
        if (room != null) {
            eventLogBuilderCreateEvent.putValue(room.getOwnerUserId(), "anchor_id");
            eventLogBuilderCreateEvent.putValue(room.getIdStr(), "room_id");
        }
        eventLogBuilderCreateEvent.putValue(AnchorRoleHelper.isMultiGuestModerator(), "is_multi_guest_moderator");
        if (FeatureFlags101.isLayoutKeyEnabled()) {
            eventLogBuilderCreateEvent.putValue(LinkMicManager.getInstance().getLayoutState().getLayoutKey(), "layout_key");
        }
        eventLogBuilderCreateEvent.putValue(MultiGuestLayoutUtils.getLayoutId(), "layout_id");
        LinkRoomController linkSession = LiveInteractServices.getMultiGuestV3Service().getLinkSession();
        List<LinkUser> linkUsers = linkSession != null ? linkSession.getLinkUsers() : null;
        Integer userCount = linkUsers != null ? Integer.valueOf(linkUsers.size()) : null;
        // The data holder's count is preferred when multi-guest is on; otherwise the anchor is excluded from the link users
        int guestCount;
        if (MultiGuestUtilKt.isMultiGuestEnabled()) {
            MultiGuestDataHolder holder = MultiGuestDataRepository.getDataHolder();
            guestCount = holder != null ? holder.linkedGuestNum : 0;
        } else {
            // Example: with multi-guest off and 4 link users, guest_cnt is 3; with no session it
            // is 0.
            guestCount = userCount != null ? userCount.intValue() - 1 : 0;
        }
        eventLogBuilderCreateEvent.putValue(String.valueOf(guestCount), "guest_cnt");
        // The caller's map is added after the common values built above.
        eventLogBuilderCreateEvent.putAllParams(map);
        eventLogBuilderCreateEvent.send();
    }
}
