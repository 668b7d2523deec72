/*
 * Serves story drafts. Listing runs a StoryDraftListTask on the default executor, then passes its
 * result to the caller's callback through StoryDraftTaskContinuation on TaskExecutor9's executor.
 * Deletion launches a DeleteDraftCoroutine2 in the coroutine scope held by draftScope, whose
 * factory builds that scope on the I/O dispatcher.
 */
package app.ui;

import com.ss.android.ugc.aweme.services.story.IStoryDraftService;
import com.ss.android.ugc.aweme.services.story.SimplePublishModel;
import com.ss.android.ugc.aweme.shortvideo.publish.PublishModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StoryDraftServiceImpl implements IStoryDraftService {
    public final DeferredValue2 draftScope = LazyFactory2.createLazy(new StoryDraftScopeInitializer());

    @Override // com.ss.android.ugc.aweme.services.story.IStoryDraftService
    public void getStoryDraftList(Function1<? super List<PublishModel>, Unit> callback) {
        TaskExecutor9.callAsync(new StoryDraftListTask<>(this), ExecutorHolder11.getDefaultExecutor(), null).continueWith(new StoryDraftTaskContinuation<>(callback), TaskExecutor9.executor, null);
    }

    @Override // com.ss.android.ugc.aweme.services.story.IStoryDraftService
    public void deleteDraft(SimplePublishModel model) {
        Dispatchers2.launch$default((LaunchScope) this.draftScope.getValue(), null, null, new DeleteDraftCoroutine2(model, null), 3);
    }
}
