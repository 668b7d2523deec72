/*
 * Unlocks the room for an eligible subscription response and otherwise restores the preview
 * countdown. On eligibility it sets the audience status channel and raises the shared
 * DarkDetectSwitch.unlocked flag. It then moves the remaining preview time into playStartTime,
 * clears it to -1 and reports the preview duration.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.subscription.api.SubscribeUserInfoResponse;
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subonlylive.SubscriptionTrialLiveCardWidget;
import com.bytedance.android.livesdk.dataChannel.SubOnlyLiveAudienceStatusChannel;
import com.bytedance.android.livesdkapi.depend.model.live.Room;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SubscribeResponseAction extends LambdaBase implements Function1 {
    public final SubscriptionTrialLiveCardWidget widget;

    @Override
    public final Object invoke(Object obj) {
        // subOnlyLiveInfo is read without a null check, so the response must carry it.
        if (((SubscribeUserInfoResponse) obj).subOnlyLiveInfo.isSolEligible) {
            this.widget.dataChannel.put(SubOnlyLiveAudienceStatusChannel.class, FeedEvent.SUBSCRIBER_NORMAL_LIVE);
            DarkDetectSwitch.unlocked = true;
            SubscriptionTrialLiveCardWidget widget = this.widget;
            Room room = widget.room;
            // Taken before the reset below, so playStartTime holds the preview time left (0
            // without a room) rather than -1 when reportPreviewDuration runs.
            widget.playStartTime = room != null ? room.allowPreviewTime : 0;
            if (room != null) {
                room.allowPreviewTime = -1;
                // Built after the reset, so the event carries -1 with the room id.
                FeedTracker.post(new TimeRange8(room.allowPreviewTime, room.getId()));
            }
            this.widget.reportPreviewDuration();
        } else {
            SubscriptionTrialLiveCardWidget widget2 = this.widget;
            Room room2 = widget2.room;
            if (room2 != null) {
                if (room2.allowPreviewTime == -1) {
                    room2.allowPreviewTime = 0;
                }
                widget2.formatCountdown(room2.allowPreviewTime);
            }
        }
        return Unit.INSTANCE;
    }

    public SubscribeResponseAction(SubscriptionTrialLiveCardWidget subscriptionTrialLiveCardWidget) {
        super(1);
        this.widget = subscriptionTrialLiveCardWidget;
    }
}
