/*
 * Event announcing a story insertion with its flags and story, posted to EventBus2 normally or as
 * sticky; both methods return this event.
 */
package app.ui;

import com.ss.android.ugc.aweme.story.inbox.InsertStory;
import com.ss.android.ugc.governance.eventbus.IEvent;

public final class StoryInsertEvent implements IEvent {
    public final boolean enabled;
    public final boolean dismissible;
    public final boolean silent;
    public final InsertStory story;

    public StoryInsertEvent(boolean enabled, boolean dismissible, boolean silent, InsertStory story, int defaultMask) {
        // Mask value 4 forces silent to false and value 8 forces the story to null; a mask of 12
        // applies both, and 0 keeps the arguments.
        boolean resolvedSilent = (defaultMask & 4) != 0 ? false : silent;
        InsertStory resolvedStory = (defaultMask & 8) != 0 ? null : story;

        this.enabled = enabled;
        this.dismissible = dismissible;
        this.silent = resolvedSilent;
        this.story = resolvedStory;
    }

    @Override
    public IEvent post() {
        EventBus2.post(this);

        return this;
    }

    @Override
    public IEvent postSticky() {
        EventBus2.postSticky(this);

        return this;
    }
}
