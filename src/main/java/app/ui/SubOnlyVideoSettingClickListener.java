/*
 * Opens the sub-only video settings page and logs a click on it. The parent
 * DebouncedClickListener9 is given an interval of 300, and it calls onDebouncedClick. The settings
 * address comes from IHostSetting and is handled by IActionHandlerService in the fragment's
 * context. The unsampled event records the fragment's anchor id, page state, video count and entry
 * source.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.live.actionhandler.IActionHandlerService;
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subonlyvideo.SubOnlyVideoListFragment;
import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.android.livesdkapi.host.IHostSetting;

public final class SubOnlyVideoSettingClickListener extends DebouncedClickListener9 {
    public final SubOnlyVideoListFragment fragment;

    public SubOnlyVideoSettingClickListener(SubOnlyVideoListFragment fragment) {
        super(300L);
        this.fragment = fragment;
    }

    @Override
    public final void onDebouncedClick(View view) {
        // A null view skips both navigation and logging.
        if (view != null){
            ServiceLocator26.get(IActionHandlerService.class).handle(this.fragment.getContext(), ServiceLocator26.get(IHostSetting.class).getSubOnlyVideoSettingUrl());
            SubOnlyVideoListFragment block = this.fragment;

            EventLogBuilder event = LiveEventFactory.createEventNoSample("subscription_sub_only_video_page_setting_click");
            event.putValue(block.anchorId, "creator_id");
            // pageState 1 maps to 1 and every other state to 0. The same value is sent again under
            // sub_only_status, just as anchorId is sent under both creator_id and anchor_id.
            event.putValue(block.pageState == 1 ? 1 : 0, "subonly_video_status");

            event.putValue(block.pageState == 1 ? 1 : 0, "sub_only_status");

            event.putValue(block.subOnlyVideoCount, "sub_only_video_cnt");
            event.putValue(block.enterFrom, "enter_from");
            event.putValue(block.anchorId, "anchor_id");
            // Follow status is added only when isAuthor is false, and it requires the current user
            // and its follow info to be present.
            if (!block.isAuthor) {
                event.putValue(UserService.getInstance().user().getCurrentUser().getFollowInfo().getFollowStatus(), "follow_status");
            }

            event.eventLogger();
        }
    }
}
