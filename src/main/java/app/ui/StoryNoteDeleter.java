/*
 * Coroutine body that deletes one story note through FeedActionApi.deleteNote. Only when that call
 * returns without throwing does it remove the story with the same id via
 * MineStoryUpdater.removeStory. The invoke method copies it through create and runs invokeSuspend
 * with Unit, and the body does not suspend. A failure from the delete is captured as a
 * ResultFailure and not rethrown, so the body still completes with Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.api.FeedActionApi;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugMetadata(c = "com.ss.android.ugc.aweme.story.note.panel.StoryNotePanelAuthorVM$deleteStoryNote$1", f = "StoryNotePanelAuthorVM.kt", l = {}, m = "invokeSuspend")
public final class StoryNoteDeleter extends SuspendLambdaBase implements Function2 {
    public final String $noteId;

    public StoryNoteDeleter(String str, CoroutineContinuation<? super StoryNoteDeleter> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.$noteId = str;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new StoryNoteDeleter(this.$noteId, (CoroutineContinuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StoryNoteDeleter) create(obj, (CoroutineContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("StoryNotePanelAuthorVM@8a90.deleteStoryNote$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        String str = this.$noteId;
        // Holds the note id after a successful delete and a ResultFailure after a failed one; the
        // check below tests which it holds.
        Object constructor_impl = str;
        try {
            FeedActionApi.deleteNote(str);
            Result2.constructor_impl(constructor_impl);
        } catch (Throwable th) {
            constructor_impl = new ResultFailure(th);
            Result2.constructor_impl(constructor_impl);
        }
        // When deleteNote threw, removeStory is not called.
        if (Result2.isSuccess_impl(constructor_impl)) {
            MineStoryUpdater.removeStory(this.$noteId);
        }
        Result2.exceptionOrNull_impl(constructor_impl);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("StoryNotePanelAuthorVM@8a90.deleteStoryNote$1");
        return unit;
    }
}
