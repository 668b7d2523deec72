/*
 * True when swipe-up exit is enabled or the shared element transition mode is nonzero; for
 * example, mode 2 with swipe off gives true.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.StoryShootModel;

public final class StoryTransitionUtils {
    public static final boolean hasCustomExitTransition(StoryShootModel storyShootModel) {
        return storyShootModel.getEnableSwipeUpExitGesture() || storyShootModel.getSharedElementTransitionMode() != 0;
    }
}
