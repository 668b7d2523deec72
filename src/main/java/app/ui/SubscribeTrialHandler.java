/*
 * Handles the outcome of a subscribe attempt from the trial live card. On success the countdown
 * timer is cancelled and the card is reported closed and hidden. In a sub-only room with a month
 * or tier level, eligibility is then re-fetched and handled by SubscribeResponseAction; otherwise
 * the room is unlocked directly with the same steps that class takes. On failure, the same kind of
 * room re-fetches its info so SubOnlyInfoHandler can restore the countdown.
 */
package app.ui;

import android.os.CountDownTimer;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subonlylive.SubscriptionTrialLiveCardWidget;
import com.bytedance.android.livesdk.dataChannel.SubOnlyLiveAudienceStatusChannel;
import com.bytedance.android.livesdkapi.depend.model.live.Room;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SubscribeTrialHandler extends LambdaBase implements Function1 {
    public final SubscriptionTrialLiveCardWidget widget;

    @Override
    public final Object invoke(Object obj) {
        SubscribeResult result = (SubscribeResult) obj;
        // Success and failure are checked independently, so a result carrying both runs both
        // blocks.
        SubscribeSuccessData successData = result.success;
        if (successData != null) {
            SubscriptionTrialLiveCardWidget widget = this.widget;
            CountDownTimer countDownTimer = widget.countDownTimer;
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            widget.reportCardClose(false);
            widget.hideByReason(CloseReason5.OTHERS, false);
            if (ChannelFlagChecker.isSubOnlyRoom(widget.room)) {
                Room room = widget.room;
                if (room != null && (room.liveSubOnlyMonth > 0 || room.liveSubOnlyTier > 0)) {
                    // Month 0 with tier 2 still triggers a fetch, while month 0 with tier 0 takes
                    // the direct unlock path below.
                    widget.fetchSubOnlyInfo(1, room.liveSubOnlyMonth, room.liveSubOnlyTier, new SubscribeResponseAction(widget));
                } else {
                    widget.dataChannel.put(SubOnlyLiveAudienceStatusChannel.class, FeedEvent.SUBSCRIBER_NORMAL_LIVE);
                    DarkDetectSwitch.unlocked = true;
                    Room room2 = widget.room;
                    widget.playStartTime = room2 != null ? room2.allowPreviewTime : 0;
                    if (room2 != null) {
                        room2.allowPreviewTime = -1;
                        FeedTracker.post(new TimeRange8(room2.allowPreviewTime, room2.getId()));
                    }
                    widget.reportPreviewDuration();
                }
            }
        }
        if (result.failure != null) {
            SubscriptionTrialLiveCardWidget widget2 = this.widget;
            if (ChannelFlagChecker.isSubOnlyRoom(widget2.room)) {
                Room room3 = widget2.room;
                if (room3 != null && (room3.liveSubOnlyMonth > 0 || room3.liveSubOnlyTier > 0)) {
                    widget2.fetchSubOnlyInfo(1, room3.liveSubOnlyMonth, room3.liveSubOnlyTier, new SubOnlyInfoHandler(widget2));
                }
            }
            return Unit.INSTANCE;
        }
        // Unit is returned only when a failure is present; otherwise the result is null.
        return null;
    }

    public SubscribeTrialHandler(SubscriptionTrialLiveCardWidget subscriptionTrialLiveCardWidget) {
        super(1);
        this.widget = subscriptionTrialLiveCardWidget;
    }
}
