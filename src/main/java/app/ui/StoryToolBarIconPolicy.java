/*
 * Story-only variant of the icon policy. The primary state is 0 whenever story is off and
 * otherwise depends only on the tab's own flag; the secondary state is inherited unchanged.
 */
package app.ui;

public final class StoryToolBarIconPolicy extends FriendsToolBarIconPolicy {
    public final boolean storyEnabled;

    public StoryToolBarIconPolicy(boolean storyEnabled) {
        super(storyEnabled);
        // The same flag goes to the parent constructor and answers isFriendsEnabled().
        this.storyEnabled = storyEnabled;
    }

    @Override
    public final boolean isFriendsEnabled() {
        return this.storyEnabled;
    }

    @Override
    public final int getIconState(StoryToolBarState hostState) {
        if (!this.storyEnabled) {
            return 0;
        }
        String str = hostState.tabId;
        switch (str) {
            case "For You":
                return hostState.forYouEnabled ? 8 : 0;
            case "Following":
                // Following gives 8 if bit 0 of the SettingHolderK2 int is set or followingEnabled
                // is true; otherwise 0.
                if ((((Number) SettingHolderK2.value.getValue()).intValue() & 1) == 0 && !hostState.followingEnabled) {
                    return 0;
                }
                return 8;
            case "FRIENDS_FEED":
                return hostState.isFriendSkylightShow ? 8 : 0;
            default:
                return 0;
        }
    }
}
