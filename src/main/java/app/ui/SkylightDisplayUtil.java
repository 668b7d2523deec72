/*
 * Helpers for a feed skylight: one collapses and hides it through its container view model, the
 * other decides from story counts, a settings threshold and login state whether a given type
 * should expand on its own.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.base.vm.FeedSkylightContainerViewModel;

public final class SkylightDisplayUtil {
    public static final int DEFAULT_TYPE = 0;

    /**
     * Closes the toolbar list only if it is showing, marks the skylight not showing only if it is,
     * and then always hides it.
     */
    public static void checkAndHideSkylight(FeedSkylightContainerViewModel feedSkylightContainerViewModel) {
        if (feedSkylightContainerViewModel.isToolbarShowing()) {
            int level = LogConfig.level;
            Logger3.info("SkylightDisplayUtil", "checkAndHideSkylightList closes skylight automatically");
            FeedSkylightContainerViewModel.toggleSkylightListShowStatus$default(feedSkylightContainerViewModel, false, "auto", false, false, false, null, 60);
        }
        if (feedSkylightContainerViewModel.isShowing()) {
            feedSkylightContainerViewModel.updateSkylightShowing(false, true);
        }
        feedSkylightContainerViewModel.updateSkylightVisibility(false);
    }

    /**
     * Only types 0 and 2 can return true. For both, with no stories and an unread count below the
     * threshold setting (default 1) the answer is false; e.g. type 2 with 0 stories and 0 unread
     * gives false, with 1 unread true.
     */
    public static boolean shouldAutoExpand(int i) {
        if (i != 0) {
            if (i == 1) {
                return false;
            }
            if (i == 2) {
                SkylightPageStore.INSTANCE.getClass();
                if (SkylightPageStore.getTotalStoryCount(2) <= 0) {
                    int unreadCount = SkylightPageStore.computeUnreadCollectionCount(2);
                    SettingsManager.LIZLLL().getClass();
                    if (unreadCount < SettingsManager.LJ("story_skylight_unread_expand_threshold", 1)) {
                        return false;
                    }
                }
                return true;
            }
            return false;
        }
        SkylightPageStore.INSTANCE.getClass();
        if (SkylightPageStore.getTotalStoryCount(0) <= 0) {
            int unreadCount = SkylightPageStore.computeUnreadCollectionCount(0);
            SettingsManager.LIZLLL().getClass();
            if (unreadCount < SettingsManager.LJ("story_skylight_unread_expand_threshold", 1)) {
                return false;
            }
        }
        // Type 0 also requires the user not to be logged in.
        return !ActivityLifecycleRegistry.instance.isLogin();
    }
}
