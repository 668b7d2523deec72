/*
 * Click handler for a subscription milestone button. It opens the milestone page URL from
 * LiveSubscriptionAnchorUrlSetting through SchemeOpener, using the container view's context and
 * passing the anchor id and the current user's id. It then logs a click event carrying the
 * milestone tier.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.android.livesdk.chatroom.api.SubMilestoneInfo;
import com.bytedance.android.livesdk.livesetting.broadcast.LiveSubscriptionAnchorUrlSetting;
import com.bytedance.android.livesdk.userservice.UserService;

public final class SubMilestoneClickListener implements View.OnClickListener {
    public final MilestoneOwner owner;
    public final String anchorId;
    public final boolean halfScreen;
    public final ViewGroup container;
    public final SubMilestoneInfo milestoneInfo;

    public SubMilestoneClickListener(MilestoneOwner owner, String anchorId, ConstraintLayout container, SubMilestoneInfo milestoneInfo) {
        this.owner = owner;
        this.anchorId = anchorId;
        // The only constructor sets halfScreen to true, so onClick always picks the half-screen
        // URL setting.
        this.halfScreen = true;
        this.container = container;
        this.milestoneInfo = milestoneInfo;
    }

    @Override
    public final void onClick(View view) {
        MilestoneOwner mt = this.owner;
        String userId = this.anchorId;
        boolean isHalf = this.halfScreen;
        // A null container leaves the context passed to openScheme null.
        Context context = this.container != null ? this.container.getContext() : null;

        mt.getClass();

        SchemeOpener scheme = SchemeOpener.instance;
        String url = isHalf
                ? LiveSubscriptionAnchorUrlSetting.subMileStoneHalfScreen()
                : LiveSubscriptionAnchorUrlSetting.subMileStoneFullScreen();

        long userIdLong = UserService.getInstance().user().getCurrentUserId();
        String userIdStr = String.valueOf(userIdLong);

        scheme.getClass();
        // The anchor id fills three arguments, and the current user id is passed as a decimal
        // string.
        SchemeOpener.openScheme(context, url, userId, userId, userId, userIdStr, "", "", false, null, "page", "");

        MilestoneOwner mtn = this.owner;
        // Without milestone info the event reports tier 0.
        int milestoneTier = milestoneInfo != null ? milestoneInfo.milestoneTier : 0;

        mtn.getClass();

        EventLogBuilder event = LiveEventFactory.createEvent("livesdk_sub_milestone_button_click");
        event.setChannelGlobals();
        event.putValue(milestoneTier, "milestone_level");
        event.eventLogger();
    }
}
