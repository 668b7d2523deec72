/*
 * Adapter that lets skylight states drive a FriendsV3SkylightBridgeAssem through SkylightView.
 * applyTheme toggles the anchor view and pushes the assembly's skylight theme value into the nav
 * bar, collapse background, status bar and feed host. setOverlay swaps the landing view's
 * scrolling behavior and the overlay layout mode. setState writes the assembly's skylightState
 * field, which SkylightOffsetListener also reads and writes. markFirstShow forwards with the
 * "click" source.
 */
package app.ui;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.ss.android.ugc.aweme.friendstab.interfaces.IFeedSkylightHostAbility;
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.ability.FriendsV3NavBarAbility;
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.component.FriendsV3SkylightBridgeAssem;

public final class SkylightBridgeCallback implements SkylightView {
    public final FriendsV3SkylightBridgeAssem assembly;

    @Override
    public final void applyTheme(boolean z) {
        FriendsV3SkylightBridgeAssem friendsV3SkylightBridgeAssem = this.assembly;
        // Only the anchor's visibility depends on z; every later step applies the same theme value
        // whether z is true or false.
        PhotoIndicatorUtil.setViewVisible((View) friendsV3SkylightBridgeAssem.lazyAnchorView.getValue(), z);
        FriendsV3NavBarAbility friendsV3NavBarAbility = (FriendsV3NavBarAbility) friendsV3SkylightBridgeAssem.lazyNavBarAbility.getValue();
        // The nav bar ability and the feed host ability may be absent; each is null-checked and
        // its step is skipped when missing.
        if (friendsV3NavBarAbility != null) {
            friendsV3NavBarAbility.setNavBarTab(friendsV3SkylightBridgeAssem.getSkylightThemeHeight());
        }
        ((View) friendsV3SkylightBridgeAssem.lazyCollapseStatus.getValue()).setBackgroundColor(friendsV3SkylightBridgeAssem.getSkylightThemeHeight());
        HostActivity hostActivity = FragmentUtils2.getHostActivity(friendsV3SkylightBridgeAssem);
        DpConverter7.applyStatusBar(friendsV3SkylightBridgeAssem.getSkylightThemeHeight(), hostActivity);
        IFeedSkylightHostAbility iFeedSkylightHostAbility = (IFeedSkylightHostAbility) friendsV3SkylightBridgeAssem.lazyFeedTabState.getValue();
        if (iFeedSkylightHostAbility != null) {
            iFeedSkylightHostAbility.updateSkylightColor(friendsV3SkylightBridgeAssem.getSkylightThemeHeight());
        }
        // The activity is looked up a second time, and the window status bar color is set only
        // when one is found.
        Activity activity = FragmentUtils2.getHostActivity(friendsV3SkylightBridgeAssem);
        if (activity != null) {
            int skylightThemeHeight = friendsV3SkylightBridgeAssem.getSkylightThemeHeight();
            activity.getWindow().setStatusBarColor(skylightThemeHeight);
        }
    }

    @Override
    public final void markFirstShow(boolean z) {
        // The report is tagged with "click"; scroll-driven changes in SkylightOffsetListener use
        // "pull_down" instead.
        this.assembly.markSkylightFirstShow("click", z);
    }

    @Override
    public final void setOverlay(boolean z) {
        FriendsV3SkylightBridgeAssem friendsV3SkylightBridgeAssem = this.assembly;
        ChildLayoutParams layoutParams = (ChildLayoutParams) ((View) friendsV3SkylightBridgeAssem.lazyLandingState.getValue()).getLayoutParams();
        // The content scrolls under the app bar only when not overlaid.
        layoutParams.setBehavior(!z ? new AppBarChild.ScrollingViewBehavior() : null);
        // The edited params are written back through updateLayoutParams so the landing view picks
        // up the new behavior.
        ViewUtils5.updateLayoutParams((FrameLayout) friendsV3SkylightBridgeAssem.lazyLandingState.getValue(), layoutParams);
        ((ExpandableOverlayLayout) friendsV3SkylightBridgeAssem.lazyOverlayLayout.getValue()).setOverlayMode(z);
    }

    @Override
    public final void setState(SkylightPosition skylightPosition) {
        FriendsV3SkylightBridgeAssem friendsV3SkylightBridgeAssem = this.assembly;
        // The field is written only on change, and nothing else runs here, so first-show reporting
        // needs a separate markFirstShow call.
        if (friendsV3SkylightBridgeAssem.skylightState != skylightPosition) {
            friendsV3SkylightBridgeAssem.skylightState = skylightPosition;
        }
    }

    public SkylightBridgeCallback(FriendsV3SkylightBridgeAssem friendsV3SkylightBridgeAssem) {
        this.assembly = friendsV3SkylightBridgeAssem;
    }
}
