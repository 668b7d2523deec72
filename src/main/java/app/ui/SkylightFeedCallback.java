package app.ui;

import com.ss.android.ugc.aweme.friendstab.tab.StateOwner;
import com.ss.android.ugc.aweme.friendstab.ui.SocialFriendsFeedFragment;
import com.ss.android.ugc.aweme.service.IFeedSkylightCommonService;

/**
 * After the friends feed is ready, shows the skylight when the service allows it for the current
 * tab state.
 */
public final class SkylightFeedCallback implements SkylightCallback {
    public final SocialFriendsFeedFragment fragment;

    public SkylightFeedCallback(SocialFriendsFeedFragment socialFriendsFeedFragment) {
        this.fragment = socialFriendsFeedFragment;
    }

    @Override
    public final void onReady() {
        SocialFriendsFeedFragment socialFriendsFeedFragment = this.fragment;
        // The skylight is shown only if canShowSkylight passes for type 0 and StateOwner's current
        // state. The lazy service is read again for the show call.
        if (((IFeedSkylightCommonService) socialFriendsFeedFragment.skylightService.getValue()).canShowSkylight(0, StateOwner.INSTANCE.getCurrentState())) {
            ((IFeedSkylightCommonService) socialFriendsFeedFragment.skylightService.getValue()).showSkylight(socialFriendsFeedFragment);
        }
    }

    /**
     * The start and result events are not used.
     */
    @Override
    public final void onStart() {
    }

    @Override
    public final void onResult(Boolean bool, String str) {
    }
}
