/*
 * Builds a SubscribeSuccessData from an optional response and a badge, posts it as a
 * SubscribeSuccessEvent on the global data channel, and then records its secUid. A null response
 * produces false flags and empty package and user ids. After posting, the secUid is added to the
 * pending-key set, and a list copy of the set is published to the LiveData.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.SubscribeBadge;
import com.bytedance.android.live.room.SubscribeSuccessEvent;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;

import java.util.Set;

/**
 * 订阅成功事件的分发工具：发送 SubscribeSuccessEvent，
 * 并刷新 SubscriptionRegistry 的 pendingKeys/pendingKeysLiveData 状态。
 */
public final class SubscribeEventReporter {

    public static final void updateBadge(SubscribeResponse2 response, SubscribeBadge badge) {
        Set<String> pendingKeys = SubscriptionRegistry.pendingKeys;
        // Note the order: trial is passed sixth to the SubscribeSuccessData constructor, and
        // preview second.
        boolean isTest2 = response != null ? response.isTrial : false;
        boolean isTest = response != null ? response.isPreview : false;
        String userId = "";
        String packageId;
        if (response == null || (packageId = response.packageId) == null) {
            packageId = "";
        }
        if (response != null) {
            String responseUserId = response.userId;
            if (responseUserId != null) {
                userId = responseUserId;
            }
        }
        SubscribeSuccessData subscribeSuccessData = new SubscribeSuccessData(badge, isTest, false, false, null,
                isTest2, 0, packageId, userId, 92);

        DataChannelGlobal.LLILLJJLI.dG2(SubscribeSuccessEvent.class, subscribeSuccessData);
        Set<String> set = SubscriptionRegistry.pendingKeys;
        // The secUid is read from the constructed data, not from the response. Adding a key that
        // is already in the set leaves the set unchanged.
        set.add(subscribeSuccessData.secUid);
        // A fresh list is published from the whole set, not just the new key.
        SubscriptionRegistry.pendingKeysLiveData.setValue(ListUtils10.toList(set));
    }
}
