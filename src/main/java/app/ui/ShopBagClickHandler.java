/*
 * Click handler for the shop bag icon inside a live room. When the owner's room has an ID, it
 * opens the configured anchor jump page or a default with the room ID appended. Whether or not a
 * room is set, it then logs a shelf-icon click with the room ID, author ID and product flag, and
 * records a StepClick step on the widget. Any throwable is rethrown as is.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.bytedance.android.btm.api.model.PageFinder;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.aweme.localservice.live.common.config.TtlsLiveConfigSettings;

import org.json.JSONObject;

public final class ShopBagClickHandler implements AnimationHandle {
    public final LiveRoomShopBagWidget owner;

    public ShopBagClickHandler(LiveRoomShopBagWidget liveRoomShopBagWidget) {
        this.owner = liveRoomShopBagWidget;
    }

    @Override
    public final void onViewEvent(View view, String str) {
        String idStr;

        String idStr2 = "";
        try {
            Room room = this.owner.room;
            // Without a room or a room ID nothing opens, but the logging below still runs.
            if (room != null && (idStr = room.getIdStr()) != null) {
                Context context = this.owner.rootView.getContext();
                TtlsLiveConfigSettings.ShopBagConfigModel shopBagConfigModel = TtlsLiveConfigSettings.getConfig().shopBagConfig;
                String str3 = (shopBagConfigModel == null || (str3 = shopBagConfigModel.anchorBagClickJumpUrl) == null) ? "aweme://roma_redirect/?spark_page=ttls_live_creator_showcase" : str3;

                StringBuilder sb = StringBuilderUtils.newBuilder();
                // The ID is added as a query parameter, so ID "123" gives the base URL followed by
                // &room_id=123.
                SmartRouter.buildRoute(context, StringBuilderUtils.toText(sb.append(str3).append("&room_id=").append(idStr))).open();
            }

            Room room2 = this.owner.room;
            // The room ID used for logging falls back to an empty string when there is no room or
            // no ID.
            String idStr3 = idStr2;
            if (room2 != null) {
                String idStr4 = room2.getIdStr();
                if (idStr4 != null) {
                    idStr3 = idStr4;
                }
            }

            Room room3 = this.owner.room;

            String l;
            String str4 = idStr2;

            if (room3 != null) {
                // The author's numeric ID is logged as its decimal string, so 42 becomes "42"; no
                // room or no author leaves it empty.
                CurrentUser2 author = room3.author();
                if (author != null) {
                    long id = author.getId();
                    l = Long.valueOf(id).toString();

                    if (l != null) {
                        str4 = l;
                    }
                }
            }

            JSONObject extra = new JSONObject();
            extra.put("has_product", this.owner.hasProducts ? "1" : "0");

            // "1" and "room_page" mark this as an in-room click, unlike the pre-live handler's "0"
            // and "pre_live_page".
            ShelfIconExposureEvent.send("ttls_live_shelf_icon_click", idStr3, str4, "1", "room_page", extra, new PageFinderExtData(PageFinder.via(this.owner.rootView.getContext())));
            LiveRoomShopBagWidget liveRoomShopBagWidget = this.owner;
            JSONObject jSONObject2 = new JSONObject();

            String str5 = "StepClick";

            liveRoomShopBagWidget.trackStepEvent(str5, jSONObject2);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
