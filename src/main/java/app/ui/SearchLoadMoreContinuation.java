/*
 * Continuation object for the suspending searchLoadMore step of
 * SearchReviewAggregationDetailVideoVM. When resumed, invokeSuspend records the result and calls
 * the view model's requestPage with itself as the continuation. It returns whatever that call
 * gives back, and the trace section wraps only this re-entry.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.result.topsearch.reviewaggregation.vm.SearchReviewAggregationDetailVideoVM;

import kotlin.jvm.functions.Function1;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.search.pages.result.topsearch.reviewaggregation.vm.SearchReviewAggregationDetailVideoVM", f = "SearchReviewAggregationDetailVideoVM.kt", l = 214, m = "searchLoadMore")
public final class SearchLoadMoreContinuation extends SuspendContinuationImpl {
    public Function1 transform;
    public Object result;
    public int label;
    public final SearchReviewAggregationDetailVideoVM viewModel;

    public SearchLoadMoreContinuation(SearchReviewAggregationDetailVideoVM viewModel, CoroutineContinuation<? super SearchLoadMoreContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("SearchReviewAggregationDetailVideoVM@e114.searchLoadMore$1");
        this.result = result;
        // Following Kotlin's continuation convention, the sign bit on label flags a resumption,
        // which is why requestPage can receive three null arguments here.
        this.label |= Integer.MIN_VALUE;
        Object page = this.viewModel.requestPage(null, null, null, this);
        TraceLogger.end("SearchReviewAggregationDetailVideoVM@e114.searchLoadMore$1");
        return page;
    }
}
