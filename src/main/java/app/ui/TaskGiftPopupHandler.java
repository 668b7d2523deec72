/*
 * Handles webcast_task_auto_send_gift_popup links by posting a send-gift event to
 * DataChannelGlobal with the gift id and source taken from the query. It returns true only when an
 * event was posted.
 */
package app.ui;

import android.content.Context;
import android.net.Uri;

import com.bytedance.android.livesdk.api.revenue.strategy.channel.UgTaskSendGiftEvent;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;
import com.bytedance.mt.protector.impl.UriProtector;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class TaskGiftPopupHandler extends SchemaHandler<RouteRequest> {
    public final List<String> hosts = Collections.singletonList("webcast_task_auto_send_gift_popup");

    @Override
    public List<String> getHosts() {
        return hosts;
    }

    @Override
    public boolean handleSchema(Context context, RouteRequest routerRequest, Map<String, String> extra) {
        Uri uriWrapper = routerRequest.uri;
        // from defaults to the empty string when the URI or the parameter is missing.
        String fromSource = "";
        if (uriWrapper != null) {
            String from = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uriWrapper,"from");
            if (from != null) {
                fromSource = from;
            }
        }
        Uri routerUri = routerRequest.uri;
        if (routerUri != null) {
            String giftIdString = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(routerUri,"gift_id");
            if (giftIdString != null) {
                // An unparsable id such as gift_id=abc gives null, so nothing is posted and false
                // is returned; gift_id=123 posts giftId 123.
                Long parsedGiftId = NumberParsingJvm.parseLongOrNull(giftIdString);
                if (parsedGiftId != null) {
                    long giftId = parsedGiftId;
                    // The third SendGiftEventData argument is always false here.
                    DataChannelGlobal.INSTANCE.post(UgTaskSendGiftEvent.class, new SendGiftEventData(giftId, fromSource, false));
                    return true;
                }
            }
        }
        return false;
    }
}
