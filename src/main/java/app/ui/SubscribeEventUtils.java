/*
 * Broadcasts subscription success on the global data channel: one method posts a success event
 * built from the purchase request, the other shows or posts a toast message.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.SubscribeBadge;
import com.bytedance.android.live.room.SubscribeSuccessEvent;
import com.bytedance.android.live.room.SubscribeSuccessToastEvent;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;

public final class SubscribeEventUtils {
    public static final void sendSubscribeEvent(PurchaseRequest request, SubscribeBadge subscribeBadge) {
        // A null request or null fields become "", and the request's boolean flags fall back to
        // false.
        String packageId = (request == null || request.packageId == null) ? "" : request.packageId;
        String toUid = (request == null || request.toUid == null) ? "" : request.toUid;
        DataChannelGlobal.dataChannelGlobal.post(SubscribeSuccessEvent.class, new SubscribeSuccessData(subscribeBadge, request != null ? request.allowCache : false, false, false, (String) null, request != null ? request.autoSubscribe : false, 0, packageId, toUid, 92));
    }

    public static final void sendSubscribeToast(String str) {
        // Text that passes hasText is shown directly; otherwise an event is posted, with null sent
        // as "".
        if (LiveUtilsKt.hasText(str)) {
            ToastUtils.show(str);
        } else {
            DataChannelGlobal.dataChannelGlobal.post(SubscribeSuccessToastEvent.class, str == null ? "" : str);
        }
    }
}
