/*
 * Renders a billboard preview into a container. It hides the container's contents, parses the
 * payload, and reports a step event for each billboard. It then sets up a context ability with
 * scene and room id, adds a fresh SeaLiveBillboardOverlay, and dispatches the parsed room data to
 * it with tracking params from the room and the first billboard. The overlay and ability stay in
 * fields until destroy drops both references.
 */
package app.ui;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ss.android.ugc.aweme.ecommercelive.audience.sea.business.billboard.feed.SeaLiveOecPreviewRoomData;
import com.ss.android.ugc.aweme.ecommercelive.common.biz.sea.ability.SeaLiveContextAbility;
import com.ss.android.ugc.aweme.feed.model.live.LiveRoomStruct;

import java.util.List;

import kotlin.Unit;

public final class SeaLiveBillboardPresenter implements LivePreviewRenderer {
    public SeaLiveBillboardOverlay view;
    public SeaLiveContextAbility contextAbility;

    @Override
    public final void show(final Context context,
                           final FrameLayout containerLayout, final String payload,
                           final LiveRoomStruct roomStruct) {
        // Runs before parsing, so a payload that fails to parse, or has no billboard list, still
        // leaves the container in the hideAll state with nothing added.
        LayoutHelper.hideAll(containerLayout);

        final SeaLiveOecPreviewRoomData roomData = SeaLiveOecPreviewRoomParser.parse(payload);
        if (roomData == null) {
            return;
        }

        final List<JsonObject> billboardList = roomData.getBillboard();
        if (billboardList == null) {
            return;
        }

        try {
            for (JsonObject item3 : billboardList) {
                // type and id are required on each item: a missing field or wrong type throws, is
                // caught below and stops the remaining reports, but rendering still continues.
                int item4 = item3.get("type").getAsInt();
                String id3 = item3.get("id").getAsString();
                String roomIdStr = null;
                Long ownerId = null;
                if (roomStruct != null) {
                    roomIdStr = roomStruct.idStr;
                    // Without a room, the room id is null and String.valueOf turns the null owner
                    // id into the text "null".
                    ownerId = roomStruct.ownerUserId;
                }

                BillboardStepReportKt.reportStep("billboard_get", "", null, "2", roomIdStr, String.valueOf(ownerId), id3, item4, 0, 772);
            }
            Result.constructor_impl(Unit.INSTANCE);
        } catch (Throwable exception) {
            Result.constructor_impl(new ResultFailure(exception));
        }

        SeaLiveContextAbility contextAbility = new SeaLiveContextAbility(null, null);
        this.contextAbility = contextAbility;
        ContentDataProvider roomInfo = contextAbility.getRoomInfo();
        if (roomInfo != null) {
            roomInfo.setParam("scene", 2, DataSourceType.NATIVE, MapUtilsKt.emptyMap());
            // The room id is boxed from the numeric id, or null when there is no room.
            roomInfo.setParam("room_id", roomStruct != null ? Long.valueOf(roomStruct.id) : null, DataSourceType.NATIVE, MapUtilsKt.emptyMap());

        }

        SeaLiveBillboardOverlay view = new SeaLiveBillboardOverlay(context);
        view.setContextAbility(contextAbility);
        this.view = view;
        UiHelper.clearChildren(containerLayout);
        containerLayout.addView(view);

        final String id;
        String ownerUserId;
        // Tracking uses only the first billboard; if first yields null, type stays -1 and the id
        // stays "".
        JsonObject first = ListUtils.first(billboardList);
        if (roomStruct != null) {
            // The track params use the numeric room id, while the step reports above use idStr.
            id = String.valueOf(roomStruct.id);
            ownerUserId = String.valueOf(roomStruct.ownerUserId);
        } else {
            id = null;
            ownerUserId = null;
        }
        JsonElement item;
        int type = -1;
        String str3 = "";
        // Unlike the loop above, these reads sit outside the try, so a present but non-numeric
        // type would throw out of show.
        if (first != null && (item = first.get("type")) != null) {
            type = item.getAsInt();
        }
        if (first != null && (item = first.get("id")) != null) {
            str3 = item.getAsString();
        }
        if (str3 == null) {
            str3 = "";
        }
        SeaLiveBillboardTrackParams seaLiveBillboardTrackParams = new SeaLiveBillboardTrackParams("2", null, type, id, ownerUserId, str3, 18);
        SeaLiveBillboardOverlay view1 = this.view;
        if (view1 != null) {
            // The list size is the first argument and SERVER the action type, and the whole parsed
            // room data goes along, not just the list.
            view1.dispatchEvent(billboardList.size(), BillboardActionType.SERVER, roomData, seaLiveBillboardTrackParams, null, null);
        }
    }

    @Override
    public final void destroy() {
        // Only the references are dropped; the overlay is not removed from its container here.
        this.contextAbility = null;
        this.view = null;
    }
}
