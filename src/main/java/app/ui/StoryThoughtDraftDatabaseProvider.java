/*
 * Returns the draft database held by StoryThoughtDraftService's Kotlin Lazy, which creates it on
 * first access.
 */
package app.ui;

import com.ss.android.ugc.aweme.story.note.draft.StoryThoughtDraftDatabase;
import com.ss.android.ugc.aweme.story.note.draft.StoryThoughtDraftService;

public final class StoryThoughtDraftDatabaseProvider {
    public static StoryThoughtDraftDatabase getDatabase() {
        return StoryThoughtDraftService.databaseLazy.getValue();
    }
}
