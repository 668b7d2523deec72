/*
 * Pairs the anchor subscription response with the subscription management response and flattens
 * them into one SubscriptionCommunityData. Every field except liveSubOnlyConfig comes from the
 * first response's data. A null data payload in either response becomes null objects and false
 * flags, so the combined result is still built.
 */
package app.ui;

import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.livesdk.chatroom.api.LiveSubOnlyConfig;
import com.bytedance.android.livesdk.chatroom.api.RedDot;
import com.bytedance.android.livesdk.chatroom.api.SubMilestoneInfo;
import com.bytedance.android.livesdk.chatroom.api.TimerDetail;
import com.bytedance.android.livesdk.subscribe.model.SubLiveBanner;
import com.bytedance.android.livesdk.subscribe.model.gift.SubGifInfo;

import java.util.List;

import webcast.api.sub.GetAnchorSubscriptionResponse;
import webcast.api.sub.PerksPinPanel;
import webcast.api.sub.SubGoal;
import webcast.api.sub.SubManagementResponse;
import webcast.api.sub.SubscriberCountInfo;
import webcast.api.sub.Tip;

public final class SubscriptionStateCombiner<T1, T2, R> implements BiMapper {
    /**
     * Holds no state, so one shared instance can serve every call.
     */
    public static final SubscriptionStateCombiner INSTANCE = new SubscriptionStateCombiner<>();

    /**
     * Argument order matters. o must wrap GetAnchorSubscriptionResponse.Data and o1 must wrap
     * SubManagementResponse.Data, or the casts of data throw ClassCastException. A null response
     * throws NullPointerException when its data is read.
     */
    @Override
    public final Object apply(Object o, Object o1) {
        BaseResponse bc = (BaseResponse) o;
        BaseResponse bm = (BaseResponse) o1;
        GetAnchorSubscriptionResponse.Data data = (GetAnchorSubscriptionResponse.Data) bc.data;
        List list = null;
        PerksPinPanel pinPanel;
        Tip tip;
        List<SubscriberCountInfo> countInfo;
        SubGoal subGoal;
        if (data != null) {
            pinPanel = data.perksPinPanel;
            tip = data.tip;
            countInfo = data.countInfo;
            subGoal = data.subGoal;
        } else {
            pinPanel = null;
            tip = null;
            countInfo = null;
            subGoal = null;
        }
        // hasQueue starts false and is overwritten only in the data branch below, so a missing
        // payload leaves it false.
        boolean hasQueue = false;
        boolean hasPastGoal;
        if (data != null) {
            hasPastGoal = data.hasPastGoal;
        } else {
            hasPastGoal = false;
        }
        SubManagementResponse.Data managementData = (SubManagementResponse.Data) bm.data;
        // Without a management payload, liveSubOnlyConfig is null even when the subscription
        // payload is present.
        LiveSubOnlyConfig liveSubOnlyConfig = managementData != null ? managementData.liveSubOnlyConfig : null;
        TimerDetail timerDetail;
        boolean enableWaveStatus;
        SubGifInfo giftSub;
        SubLiveBanner banner;
        SubMilestoneInfo milestoneInfo;
        boolean anchorSendSubGiftAuth;
        RedDot redDot;
        if (data != null) {
            timerDetail = data.timerDetail;
            enableWaveStatus = data.enableWaveStatus;
            giftSub = data.giftSub;
            banner = data.banner;
            milestoneInfo = data.milestoneInfo;
            anchorSendSubGiftAuth = data.anchorSendSubGiftAuth;
            redDot = data.redDot;
            hasQueue = data.hasQueue;
        } else {
            timerDetail = null;
            enableWaveStatus = false;
            giftSub = null;
            banner = null;
            milestoneInfo = null;
            anchorSendSubGiftAuth = false;
            redDot = null;
        }
        // list is never assigned, so transactionTips is null whenever data is null.
        List transactionTips = data != null ? data.transactionTips : list;
        return new SubscriptionCommunityData(pinPanel, tip, countInfo, subGoal, hasPastGoal, liveSubOnlyConfig,
                timerDetail, enableWaveStatus, giftSub, banner, milestoneInfo, anchorSendSubGiftAuth, redDot,
                hasQueue, transactionTips);
    }
}
