/*
 * Suspension frame for the inner list view model's onLoadMore. When resumed it stores the
 * delivered value and calls onLoadMore again with null and itself.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.innerfeed.SeaPdpCreatorInnerListVM;

@DebugMetadata(c = "com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.innerfeed.SeaPdpCreatorInnerListVM", f = "SeaPdpCreatorInnerListVM.kt", l = {273}, m = "onLoadMore")
public final class SeaPdpCreatorLoadMoreContinuation extends ContinuationImpl {
    // Resume point; the sign bit set below marks this call as a resumption.
    public int label;
    // Value passed to invokeSuspend, kept on the frame for onLoadMore.
    public Object result;
    public final SeaPdpCreatorInnerListVM viewModel;

    public SeaPdpCreatorLoadMoreContinuation(SeaPdpCreatorInnerListVM seaPdpCreatorInnerListVM, Continuation<? super SeaPdpCreatorLoadMoreContinuation> continuation) {
        super((Continuation) continuation);
        this.viewModel = seaPdpCreatorInnerListVM;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        MethodTrace.begin("SeaPdpCreatorInnerListVM@3055.onLoadMore$1");
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Returns onLoadMore's result as is, either a finished value or the suspended marker.
        Object outcome = this.viewModel.onLoadMore(null, this);
        MethodTrace.end("SeaPdpCreatorInnerListVM@3055.onLoadMore$1");
        return outcome;
    }
}
