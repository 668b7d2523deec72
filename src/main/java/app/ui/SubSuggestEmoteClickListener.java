/*
 * Click handler that opens the suggest-emote page for the anchor held in data, then logs an
 * entrance click. onClick builds an sslocal URL with is_sheet, the anchor's sec id and numeric id,
 * the entrance name and upload_user_type. It dispatches the URL through IActionHandlerService
 * after UriProtector.parse. It then sends the livesdk_subscription_suggest_emotes_entrance_click
 * event with the same anchor id and upload type.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.bytedance.android.live.actionhandler.IActionHandlerService;
import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.privilegepage.fragment.SubscriptionPrivilegeDetailFragment;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;
import com.bytedance.mt.protector.impl.UriProtector;

import webcast.api.sub.GetSubPrivilegeDetailResponse;

public final class SubSuggestEmoteClickListener implements View.OnClickListener {
    public final SubscriptionPrivilegeDetailFragment fragment;
    /**
     * Captured at construction, unlike fragment.pageStyle, which is read at click time. A null
     * data throws NullPointerException in onClick.
     */
    public final GetSubPrivilegeDetailResponse.Data data;
    public final String uploadUserType;
    public final Context context;

    public SubSuggestEmoteClickListener(
            SubscriptionPrivilegeDetailFragment fragment,
            GetSubPrivilegeDetailResponse.Data data,
            String uploadUserType,
            Context context) {
        this.fragment = fragment;
        this.data = data;
        this.uploadUserType = uploadUserType;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        UrlBuilder builder = new UrlBuilder("sslocal://webcast_subscribe/sub_suggest_emote");
        // is_sheet is 1 only for a popup page while the global DataChannel holds a RoomSetting. A
        // popup with no RoomSetting gives 0.
        builder.addParam(
                "is_sheet",
                fragment.pageStyle == PageStyle.POPUP
                        && DataChannelGlobal.instance.get(RoomSetting.class) != null
                        ? "1"
                        : "0");

        User anchor = data.anchorDetail;
        String secUid;
        // A missing anchor or sec uid gives an empty sec_anchor_id, and anchor_id then falls back
        // to 0.
        if (anchor == null || (secUid = anchor.getSecUid()) == null) {
            secUid = "";
        }
        builder.addParam("sec_anchor_id", secUid);

        User anchor2 = data.anchorDetail;
        // addLongParam and putValue take the value first and the key second, the reverse of
        // addParam.
        builder.addLongParam(anchor2 != null ? anchor2.getId() : 0L, "anchor_id");

        builder.addParam("show_entrance", "subscription_privilege_page");
        builder.addParam("upload_user_type", uploadUserType);

        ServiceLocator.get(IActionHandlerService.class)
                .handle(context, UriProtector.parse(builder.build()));

        EventLogBuilder log = LiveEventFactory.createEvent(
                "livesdk_subscription_suggest_emotes_entrance_click");
        User anchor3 = data.anchorDetail;
        log.putValue(anchor3 != null ? anchor3.getId() : 0L, "anchor_id");
        log.putValue("subscription_privilege_page", "entrance_page");
        log.putValue(uploadUserType, "upload_user_type");
        log.send();
    }
}
