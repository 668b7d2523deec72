/*
 * Acts on a subscription user-info response for the trial live card. An eligible response ends the
 * preview: allowPreviewTime and playStartTime become -1 and the audience status channel is set to
 * SUBSCRIBER_NORMAL_LIVE. Otherwise the remaining preview time is shown through formatCountdown.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.subscription.api.SubscribeUserInfoResponse;
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subonlylive.SubscriptionTrialLiveCardWidget;
import com.bytedance.android.livesdk.dataChannel.SubOnlyLiveAudienceStatusChannel;
import com.bytedance.android.livesdk.subscribe.model.SubOnlyLiveInfo;
import com.bytedance.android.livesdkapi.depend.model.live.Room;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SubOnlyInfoHandler extends LambdaBase implements Function1 {
    public final SubscriptionTrialLiveCardWidget widget;

    @Override
    public final Object invoke(Object obj) {
        boolean eligible;
        SubOnlyLiveInfo subOnlyLiveInfo = ((SubscribeUserInfoResponse) obj).subOnlyLiveInfo;
        // A missing subOnlyLiveInfo counts as not eligible.
        if (subOnlyLiveInfo == null ? false : subOnlyLiveInfo.isSolEligible) {
            eligible = true;
        } else {
            eligible = false;
        }
        if (eligible) {
            SubscriptionTrialLiveCardWidget widget = this.widget;
            Room room = widget.room;
            if (room != null) {
                room.allowPreviewTime = -1;
            }
            widget.playStartTime = -1;
            widget.dataChannel.put(SubOnlyLiveAudienceStatusChannel.class, FeedEvent.SUBSCRIBER_NORMAL_LIVE);
        } else {
            SubscriptionTrialLiveCardWidget widget2 = this.widget;
            Room room2 = widget2.room;
            if (room2 != null) {
                // -1 marks a cleared preview and is reset to 0, so the countdown never receives
                // -1; a value such as 45 passes through unchanged.
                if (room2.allowPreviewTime == -1) {
                    room2.allowPreviewTime = 0;
                }
                widget2.formatCountdown(room2.allowPreviewTime);
            }
        }
        return Unit.INSTANCE;
    }

    public SubOnlyInfoHandler(SubscriptionTrialLiveCardWidget subscriptionTrialLiveCardWidget) {
        super(1);
        this.widget = subscriptionTrialLiveCardWidget;
    }
}
