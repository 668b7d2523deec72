/*
 * Opens the sub-only video FAQ page and then logs a FAQ-click event. The page address comes from
 * SubOnlyVideoLynxUrlSetting and is handled by IActionHandlerService in the fragment's context.
 * The event carries the fragment's entry source and anchor id, and the current user's follow
 * status is added only when the fragment's isAuthor flag is false.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.live.actionhandler.IActionHandlerService;
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subonlyvideo.SubOnlyVideoListFragment;
import com.bytedance.android.livesdk.livesetting.subscription.SubOnlyVideoLynxUrlSetting;
import com.bytedance.android.livesdk.userservice.UserService;

public final class SubOnlyVideoFaqClickListener implements View.OnClickListener {
    public final SubOnlyVideoListFragment fragment;

    public SubOnlyVideoFaqClickListener(SubOnlyVideoListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Navigation runs before logging, so if the handler throws, no click event is sent.
        ServiceLocator26.get(IActionHandlerService.class).handle(this.fragment.getContext(), SubOnlyVideoLynxUrlSetting.INSTANCE.getSubOnlyVideosFAQ());
        SubOnlyVideoListFragment listFragment = this.fragment;

        EventLogBuilder builder = LiveEventFactory.createEvent("livesdk_sub_only_video_list_faq_click");
        builder.putValue(listFragment.enterFrom, "enter_from");
        builder.putValue(listFragment.anchorId, "anchor_id");
        // Follow status is left out when isAuthor is true; otherwise the current user, its follow
        // info and its status must all be present.
        if (!listFragment.isAuthor) {
            builder.putValue(UserService.getInstance().user().getCurrentUser().getFollowInfo().getFollowStatus(), "follow_status");
        }
        builder.eventLogger();
    }
}
