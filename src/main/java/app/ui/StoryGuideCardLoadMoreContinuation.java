/*
 * Continuation for StoryGuideCardShareViewModel.onLoadMore. On resume it stores the value and
 * calls onLoadMore again with itself, so the suspended call picks up where it stopped.
 */
package app.ui;

import com.ss.android.ugc.aweme.story.feed.guidecard.viewmodel.StoryGuideCardShareViewModel;

@SuppressWarnings({"unchecked", "ConstantConditions", "unused"})
@CoroutineMetadata(
    m = "onLoadMore",
    c = "com.ss.android.ugc.aweme.story.feed.guidecard.viewmodel.StoryGuideCardShareViewModel",
    f = "StoryGuideCardShareViewModel.kt",
    l = {244}
)
public final class StoryGuideCardLoadMoreContinuation extends ContinuationImpl {
    // Holds a value kept across the suspension point; nothing in this class assigns it.
    public BooleanHolder loadMoreState;
    public final StoryGuideCardShareViewModel viewModel;
    public int label;
    public Object result;

    public StoryGuideCardLoadMoreContinuation(StoryGuideCardShareViewModel viewModel,
            Continuation<? super StoryGuideCardLoadMoreContinuation> continuation) {
        super((Continuation) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceMachine.startPhase("StoryGuideCardShareViewModel@79d.onLoadMore$1");
        this.result = obj;
        // The sign bit flags a resume, so onLoadMore recognizes this continuation and does not
        // create a new one.
        this.label |= Integer.MIN_VALUE;
        // null is passed as the first argument on every resume.
        Object ret = this.viewModel.onLoadMore(null, this);
        TraceMachine.stopPhase("StoryGuideCardShareViewModel@79d.onLoadMore$1");
        return ret;
    }
}
