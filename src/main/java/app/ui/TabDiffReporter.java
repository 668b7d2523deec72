/*
 * Compares four tab placements from settings with what MallExpGate reports, and logs one
 * tab_ab_diff_monitor event. Explore top, nearby top, friends top and friends bottom each get a
 * code: 0 when both sides agree, -1 when the setting side is on and the experiment side off, and 1
 * for the reverse. An overall has_ab_diff flag is added as well.
 */
package app.ui;

import com.ss.android.ugc.aweme.friendstab.experiment.FriendsTabTopExperiment;

import java.util.ArrayList;
import java.util.List;

public final class TabDiffReporter {
    public static final TabDiffReporter instance = new TabDiffReporter();

    public static boolean diffDetected = false;
    public static boolean reported = false;
    public static List<String> pendingDiffs;

    static {
        new ArrayList<String>();
        new ArrayList<String>();
        new ArrayList<String>();
        new ArrayList<String>();
        new ArrayList<String>();
        new ArrayList<String>();
    }

    public static final StringBuilder builder = new StringBuilder();

    public static final LazyValue tabSetupLazy = LazyFactory2.lazyOf(new TabSetupFunction());
    public static final LazyValue tabCoreLazy = LazyFactory2.lazyOf(new TabCoreFunction());
    public static final LazyValue tabConfigLazy = LazyFactory2.lazyOf(new TabRepositoryProvider());
    public static final LazyValue tabPolicyLazy = LazyFactory2.lazyOf(new TabPolicyFunction());
    public static final LazyValue normalEventConfigLazy = LazyFactory2.lazyOf(new CdMonitorNormalEventConfig());
    public static final LazyValue fullEventConfigLazy = LazyFactory2.lazyOf(new CdMonitorFullEventConfig());

    public static void reportTabDiffs() {
        EventParams4 eventParams = new EventParams4();
        SettingsProvider provider = SettingsProvider.getPrimaryProvider();
        // The flag starts true, a matching explore tab resets it to false, and each later mismatch
        // sets it true again. So it ends true exactly when any tab differs: for example, explore
        // equal and nearby different gives false, then true.
        boolean hasAbDiff = true;

        // Explore tab diff
        int exploreFlag = provider.getInt(31744, 0, "enable_explore_feed", true);
        // Only flag value 2 means explore is on, and 0, 1 or any other value counts as off.
        boolean exploreOn = exploreFlag == 2;
        boolean exploreExp = MallExpGate.instance.isInScene(MallScene.EXPLORE, null);
        if (exploreOn != exploreExp) {
            eventParams.putInt(exploreFlag == 2 ? -1 : 1, "explore_top_has_diff");
        } else {
            eventParams.putInt(0, "explore_top_has_diff");
            hasAbDiff = false;
        }

        // Nearby tab diff
        boolean nearbyEnabled = ContextParamsFiller.instance.isEnabled() && !ContextParamsFiller.instance.isRestricted();
        // The nearby setting side is on only when ContextParamsFiller is enabled and not
        // restricted.
        boolean nearbyTop = MallExpGate.instance.isInScene(MallScene.NEARBY, null);
        if (nearbyEnabled != nearbyTop) {
            eventParams.putInt(nearbyEnabled ? -1 : 1, "nearby_top_has_diff");
            hasAbDiff = true;
        } else {
            eventParams.putInt(0, "nearby_top_has_diff");
        }

        // Friends top tab diff
        boolean friendsTopSetting = ((FriendsTabTopExperiment.FriendsTabTopConfig) FriendsTabSettings.topConfig.getValue()).indexOnTop >= 0;
        // The friends top setting counts as on for any index on top of zero or more.
        boolean friendsTopExp = MallExpGate.instance.isInScene(MallScene.FRIENDS, null);
        if (friendsTopSetting != friendsTopExp) {
            eventParams.putInt(friendsTopSetting ? -1 : 1, "friends_top_has_diff");
            hasAbDiff = true;
        } else {
            eventParams.putInt(0, "friends_top_has_diff");
        }

        // Friends bottom tab diff
        boolean friendsBottomSetting = ((Number) FriendsTabSettings.bottomIndex.getValue()).intValue() >= 0;
        // Bottom placement applies the same index rule but asks isBottomTab instead of isInScene.
        boolean friendsBottomExp = MallExpGate.isBottomTab(MallExpGate.instance, MallScene.FRIENDS);
        if (friendsBottomSetting != friendsBottomExp) {
            eventParams.putInt(friendsBottomSetting ? -1 : 1, "friends_bottom_has_diff");
            hasAbDiff = true;
        } else {
            eventParams.putInt(0, "friends_bottom_has_diff");
        }

        eventParams.putBoolean("has_ab_diff", hasAbDiff);
        EventLogger13.trackEventAll("tab_ab_diff_monitor", eventParams.params);
    }
}
