/*
 * Click handler for a subscription tip that hides the fragment's pin card container and logs a
 * quick-set event from the tip's action data. A missing tip or action falls back to action type 0
 * and empty strings.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.settingpage.SubscriptionCommunityFragment;
import com.bytedance.android.livesdk.userservice.UserService;

import webcast.api.sub.Tip;
import webcast.api.sub.TipAction;

public final class SubscriptionTipClickListener implements View.OnClickListener {
    public final SubscriptionCommunityFragment fragment;
    public final SubscriptionCommunityData data;

    public SubscriptionTipClickListener(SubscriptionCommunityFragment fragment, SubscriptionCommunityData data) {
        this.fragment = fragment;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        ViewGroup pinContainer = fragment.pinCardContainer;
        if (pinContainer != null) {
            LiveUtilsKt.setGone(pinContainer);
        }

        Tip tip = data.tip;
        TipAction tipAction = tip != null ? tip.tipAction : null;
        int actionType = tipAction != null ? tipAction.actionType : 0;

        TipAction tipAction2 = tip != null ? tip.tipAction : null;
        String actionText = tipAction2 != null ? tipAction2.getActionText() : "";
        Tip tip2 = data.tip;
        // True only when the tip has an action whose link is non-empty.
        boolean hasActionLink = tip2 != null && tip2.tipAction != null && tip2.tipAction.getActionLink().length() > 0;

        Tip tip3 = data.tip;
        TipAction tipAction3 = tip3 != null ? tip3.tipAction : null;
        String actionLink = tipAction3 != null ? tipAction3.getActionLink() : "";

        long currentUserId = UserService.getInstance().user().getCurrentUserId();
        String anchorId = String.valueOf(currentUserId);
        // The action text goes to perk_id, true to isPinned, the link check to is_template, the
        // link to template_id, the action type to pin_status and the current user id to anchor_id;
        // an action type of 2 therefore logs "unpin".
        SubscriptionPinEventReporter.reportPinQuickSet(actionText, true, hasActionLink, actionLink, actionType, anchorId);
    }
}
