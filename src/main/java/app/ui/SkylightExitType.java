/*
 * Maps tab indexes 0 to 3 (friends, hot, follow, notification) to an enabled check and a home tab
 * singleton. Any other index is disabled and has no tab type.
 */
package app.ui;

public final class SkylightExitType {
    public static final boolean isTabEnabled(int i) {
        // Friends is off whenever the friends tab is enabled and is otherwise on for variants 1
        // and 2. Hot needs a nonzero variant, follow needs variant 1 or 3, and notification needs
        // the mix-rank switch.
        if (i == 0) {
            if (FriendsTabLazyHolder.isFriendsTabEnabled()) {
                return false;
            }
            int variant = SkylightMixRankConfig.getVariant();
            return variant == 1 || variant == 2;
        }
        if (i == 1) {
            return SkylightMixRankConfig.getVariant() != 0;
        }
        if (i != 2) {
            return i == 3 && SkylightMixRankConfig.isEnabled();
        }
        int variant = SkylightMixRankConfig.getVariant();
        return variant == 1 || variant == 3;
    }

    public static final HomeTabType getHomeTabType(int i) {
        if (i == 0) {
            return FriendsHomeTab.INSTANCE;
        }
        if (i == 1) {
            return HotHomeTab.INSTANCE;
        }
        if (i != 2) {
            return i != 3 ? null : NotificationHomeTab.INSTANCE;
        }
        return FollowHomeTab.INSTANCE;
    }
}
