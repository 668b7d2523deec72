/*
 * Takes a subscription user-info response and applies it to the trial live card widget before
 * passing it on. The month and tier given at construction are written into the room. The
 * response's display text and eligibility flag go into the room owner's SubscribeInfo. The
 * subtitle and action button are then refreshed from that stored state. The supplied callback runs
 * last, after every widget update, and receives the same response.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.SubscribeInfo;
import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.comp.api.subscription.api.SubscribeUserInfoResponse;
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subonlylive.SubscriptionTrialLiveCardWidget;
import com.bytedance.android.livesdkapi.depend.model.live.Room;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SubOnlyInfoApplyAction extends LambdaBase implements Function1 {
    public final long month;
    public final long tier;
    public final SubscriptionTrialLiveCardWidget widget;
    public final Function1<SubscribeUserInfoResponse, Unit> callback;

    @Override
    public Object invoke(Object obj) {
        boolean hasDisplayText;
        SubscribeInfo subscribeInfo;
        SubscribeInfo subscribeInfo2;
        SubscribeUserInfoResponse response = (SubscribeUserInfoResponse) obj;
        // True when either level is positive: month 3 with tier 0 counts, while month 0 with tier
        // 0 does not.
        boolean hasSubOnlyLevel = this.month > 0 || this.tier > 0;
        Room room = this.widget.room;
        if (room != null) {
            room.liveSubOnlyMonth = this.month;
            room.liveSubOnlyTier = this.tier;
            User owner = room.getOwner();
            if (owner != null && (subscribeInfo2 = owner.getSubscribeInfo()) != null) {
                // The response must carry sub-only info here, since its fields are read without a
                // null check.
                subscribeInfo2.solRoomDisplayText = response.subOnlyLiveInfo.solRoomDisplayText;
            }
        }
        Room room2 = this.widget.room;
        if (room2 != null) {
            User owner2 = room2.getOwner();
            if (owner2 != null && (subscribeInfo = owner2.getSubscribeInfo()) != null) {
                subscribeInfo.isSolEligible = response.subOnlyLiveInfo.isSolEligible;
            }
        }
        Room room3 = this.widget.room;
        User owner3 = room3 != null ? room3.getOwner() : null;
        SubscribeInfo subscribeInfo3 = owner3 != null ? owner3.getSubscribeInfo() : null;
        // Read back from the room rather than from the response, so the subtitle reflects what was
        // stored; with no room, owner or SubscribeInfo the text is null and the subtitle is
        // hidden.
        String displayText = subscribeInfo3 != null ? subscribeInfo3.solRoomDisplayText : null;
        if (displayText != null && displayText.length() > 0) {
            hasDisplayText = true;
        } else {
            hasDisplayText = false;
        }
        if (hasDisplayText) {
            TitleTextView titleTextView = this.widget.subtitleView;
            if (titleTextView != null) {
                titleTextView.setText(displayText);
            }
            TitleTextView titleTextView2 = this.widget.subtitleView;
            if (titleTextView2 != null) {
                // 0 and 8 are the values of View.VISIBLE and View.GONE; empty or missing text
                // clears the subtitle and passes 8.
                ViewUtils2.setVisibility(titleTextView2, 0);
            }
        } else {
            TitleTextView titleTextView3 = this.widget.subtitleView;
            if (titleTextView3 != null) {
                titleTextView3.setText("");
            }
            TitleTextView titleTextView4 = this.widget.subtitleView;
            if (titleTextView4 != null) {
                ViewUtils2.setVisibility(titleTextView4, 8);
            }
        }
        Room room4;
        User owner4;
        SubscribeInfo subscribeInfo4;
        // The first branch needs all of these: the viewer is subscribed, a month or tier level
        // exists, the room, owner and SubscribeInfo are present, and isSolEligible is false.
        if (this.widget.isSubscribedUser() && hasSubOnlyLevel && (room4 = this.widget.room) != null
                && (owner4 = room4.getOwner()) != null && (subscribeInfo4 = owner4.getSubscribeInfo()) != null
                && !subscribeInfo4.isSolEligible) {
            ActionButton actionButton = this.widget.actionButton;
            if (actionButton != null) {
                actionButton.setText(ResourcesUtil.getStringResource(com.ss.android.ugc.tiktok.lite.R.string.xpt));
            }
        } else {
            ActionButton actionButton2 = this.widget.actionButton;
            if (actionButton2 != null) {
                actionButton2.setText(ResourcesUtil.getStringResource(com.ss.android.ugc.tiktok.lite.R.string.xpt));
            }
        }
        this.callback.invoke(response);
        return Unit.INSTANCE;
    }

    public SubOnlyInfoApplyAction(long month, long tier, SubscriptionTrialLiveCardWidget subscriptionTrialLiveCardWidget, Function1<? super SubscribeUserInfoResponse, Unit> function1) {
        super(1);
        this.month = month;
        this.tier = tier;
        this.widget = subscriptionTrialLiveCardWidget;
        this.callback = (Function1<SubscribeUserInfoResponse, Unit>) function1;
    }
}
