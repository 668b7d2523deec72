/*
 * Maps any object to a story state. A UserNewContent yields ShowStoryState when isStory() is true.
 * A User always yields ShowStoryState. Anything else, null included, yields NoStoryState.
 * resolveState and getFallbackData apply the same rule, and each call returns a new state object.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import com.ss.android.ugc.aweme.avatar.AvatarComponentView;
import com.ss.android.ugc.aweme.friendstab.model.UserNewContent;
import com.ss.android.ugc.aweme.profile.model.User;

public final class SimpleStoryMapper implements AvatarStateSpec<SimpleStoryData, SimpleStoryModel>, AvatarStateResolver, AvatarStateObserver2 {
    @Override
    public final BusinessState resolveState(Object obj) {
        if (obj instanceof UserNewContent) {
            return ((UserNewContent) obj).isStory() ? new ShowStoryState() : new NoStoryState();
        }
        // Example: a User gives show_story, while a String or null fails both instanceof checks
        // and gives no_story.
        return obj instanceof User ? new ShowStoryState() : new NoStoryState();
    }

    @Override
    public final BusinessState getFallbackData(Object obj) {
        if (obj instanceof UserNewContent) {
            return ((UserNewContent) obj).isStory() ? new ShowStoryState() : new NoStoryState();
        }
        return obj instanceof User ? new ShowStoryState() : new NoStoryState();
    }

    /**
     * Does nothing, because the states depend only on the passed object and need no view or
     * lifecycle.
     */
    @Override
    public final void attachView(AvatarComponentView avatarComponentView, LifecycleOwner lifecycleOwner) {
    }

    /**
     * Ignores every event.
     */
    @Override
    public final void onEvent(String str, StoryEventSender storyEventSender, Object obj) {
    }
}
