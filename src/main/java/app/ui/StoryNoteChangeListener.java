/*
 * Keeps the profile fragment's cached story-note data in step with story-note status changes. A
 * delete clears the cache, a finished publish reloads it from the fragment's lazily provided data
 * manager, and a publish start leaves it unchanged.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.story.StoryNoteDataCollection;
import com.ss.android.ugc.aweme.story.note.IStoryThoughtMyDataManager;
import com.ss.android.ugc.aweme.story.note.StoryNoteStatusChangeCallback;
import com.ss.android.ugc.profile.business.profile.ui.v2.I18nMyProfileFragment;

public final class StoryNoteChangeListener
        implements StoryNoteStatusChangeCallback {

    public final I18nMyProfileFragment fragment;

    @Override
    public final void onStoryNoteDelete() {
        // Clearing the shared profile state means later reads see no story note until a publish
        // finishes.
        fragment.profileState.storyNoteData = null;
    }

    @Override
    public final void onStoryNotePublishFinished(String str, StoryNoteDataCollection storyNoteDataCollection, Aweme aweme) {
        // Reloads from the data manager instead of using the collection passed to this callback;
        // getValue's result is cast to the manager interface.
        fragment.profileState.storyNoteData = ((IStoryThoughtMyDataManager) fragment.storyDataManager.getValue()).getStoryNoteData(false);
    }

    @Override
    public final void onStoryNotePublishStart(StoryNoteDataCollection storyNoteDataCollection) {

    }

    public StoryNoteChangeListener(I18nMyProfileFragment fragment) {
        this.fragment = fragment;
    }
}
