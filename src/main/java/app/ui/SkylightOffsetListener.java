/*
 * App bar offset callback that keeps the assembly's skylightState in step with scrolling. An
 * offset of 0 stops any running refresh. Then, unless the assembly is locked or in OVERLAY, the
 * offset picks COLLAPSED or EXPANDED, and a change is reported as a first show with the
 * "pull_down" source.
 */
package app.ui;

import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.component.FriendsV3SkylightBridgeAssem;
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.component.IFriendsV3RefreshAbility;

public final class SkylightOffsetListener implements AppBarOffsetListener {
    public final FriendsV3SkylightBridgeAssem assembly;

    @Override
    public final void bindItem(AppBarChild appBarChild, int i) {
        if (i == 0) {
            IFriendsV3RefreshAbility iFriendsV3RefreshAbility = (IFriendsV3RefreshAbility) this.assembly.lazyPublishState.getValue();
            if (iFriendsV3RefreshAbility != null) {
                iFriendsV3RefreshAbility.stopRefresh();
            }
        }
        FriendsV3SkylightBridgeAssem friendsV3SkylightBridgeAssem = this.assembly;
        // OVERLAY comes from the shown state through setState, so scrolling cannot override it; a
        // locked assembly also ignores offsets.
        if (!friendsV3SkylightBridgeAssem.locked && friendsV3SkylightBridgeAssem.skylightState != SkylightPosition.OVERLAY) {
            boolean z = true;
            // Only an offset equal to minus the total scroll range counts as collapsed. With a
            // range of 300, -300 gives COLLAPSED, while -299 or 0 gives EXPANDED.
            SkylightPosition skylightPosition = i == (-appBarChild.getTotalScrollRange()) ? SkylightPosition.COLLAPSED : SkylightPosition.EXPANDED;
            FriendsV3SkylightBridgeAssem friendsV3SkylightBridgeAssem2 = this.assembly;
            if (friendsV3SkylightBridgeAssem2.skylightState != skylightPosition) {
                friendsV3SkylightBridgeAssem2.skylightState = skylightPosition;
                FriendsV3SkylightBridgeAssem friendsV3SkylightBridgeAssem3 = this.assembly;
                if (friendsV3SkylightBridgeAssem3.skylightState != SkylightPosition.COLLAPSED) {
                    z = false;
                }
                // z stays true only for COLLAPSED, so the flag passed is true when expanding and
                // false when collapsing.
                friendsV3SkylightBridgeAssem3.markSkylightFirstShow("pull_down", !z);
            }
        }
    }

    public SkylightOffsetListener(FriendsV3SkylightBridgeAssem friendsV3SkylightBridgeAssem) {
        this.assembly = friendsV3SkylightBridgeAssem;
    }
}
