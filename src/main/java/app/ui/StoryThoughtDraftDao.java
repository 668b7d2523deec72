/*
 * Declares the draft storage operations. Reads, deletes and updates are suspending calls that take
 * a Kotlin Continuation, while queries by owner or by status return observable LiveData lists.
 */
package app.ui;

import androidx.lifecycle.LiveData;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface StoryThoughtDraftDao {
    Object getDraft(String id, Continuation<? super StoryThoughtDraft> continuation);

    Object deleteDraft(String id, Continuation<? super Unit> continuation);

    Object deleteDrafts(List<String> list, Continuation<? super Unit> continuation);

    LiveData<List<StoryThoughtDraft>> observeDraftsByOwner(String userId);

    LiveData<List<StoryThoughtDraft>> observeDraftsByStatus(String status);

    Object updateDraft(StoryThoughtDraft storyThoughtDraft, Continuation<? super Unit> continuation);
}
