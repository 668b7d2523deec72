/*
 * Holds the suspended state of StoryArchListViewModel.fetchStoryList and re-enters that method
 * when resumed. The result field keeps the resumed value, and label keeps the suspension point.
 */
package app.ui;

import com.ss.android.ugc.aweme.story.archive.StoryArchListViewModel;

@DebugMetadata(c = "com.ss.android.ugc.aweme.story.archive.StoryArchListViewModel", f = "StoryArchListViewModel.kt", l = 43, m = "fetchStoryList")
public final class StoryArchListFetchContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final StoryArchListViewModel this$0;

    public StoryArchListFetchContinuation(StoryArchListViewModel storyArchListViewModel, Continuation<? super StoryArchListFetchContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = storyArchListViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2;
        TraceLogger.begin("StoryArchListViewModel@1e63.fetchStoryList$1");
        this.result = obj;
        // Setting the sign bit lets fetchStoryList recognise this as its own resumed continuation
        // and reuse it.
        this.label |= Integer.MIN_VALUE;
        obj2 = this.this$0.fetchStoryList(0L, this);
        // Closes the trace span only on a normal return; an exception from fetchStoryList skips
        // this line.
        TraceLogger.end("StoryArchListViewModel@1e63.fetchStoryList$1");
        return obj2;
    }
}
