/*
 * Continuation for SchoolListViewModel.onLoadMore. A resume stores its argument in resumeResult,
 * flags label, and calls onLoadMore again with a null first argument and this continuation,
 * wrapped in trace begin and end calls.
 */
package app.ui;

import com.ss.android.ugc.profile.business.ur.school.schoollist.SchoolListViewModel;

@CoroutineDebugInfo(c = "com.ss.android.ugc.profile.business.ur.school.schoollist.SchoolListViewModel",
       f = "SchoolListViewModel.kt", l = {92, 104}, m = "onLoadMore")
public final class SchoolListLoadMoreContinuation extends ContinuationImpl2 {
    public final SchoolListViewModel viewModel;
    public int label;
    public Object loadState;
    public Object loadResult;
    public ContinuationResult pagingState;
    public Object resumeResult;

    public SchoolListLoadMoreContinuation(SchoolListViewModel viewModel, Continuation2<? super SchoolListLoadMoreContinuation> continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SchoolListViewModel@252b.onLoadMore$1");
        int i = Integer.MIN_VALUE;
        this.resumeResult = obj;
        // Only the sign bit is added here. A label of 2 keeps reading 2 in its lower bits once
        // onLoadMore takes this continuation back.
        this.label |= i;
        Object onLoadMore = viewModel.onLoadMore(null, this);
        TraceLogger.end("SchoolListViewModel@252b.onLoadMore$1");
        return onLoadMore;
    }
}
