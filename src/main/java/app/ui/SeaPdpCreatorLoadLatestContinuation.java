/*
 * Suspension frame for the inner list view model's onLoadLatest. It keeps the resume point and the
 * delivered result, and re-enters onLoadLatest with null and this frame.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.innerfeed.SeaPdpCreatorInnerListVM;

@DebugMetadata(c = "com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.innerfeed.SeaPdpCreatorInnerListVM", f = "SeaPdpCreatorInnerListVM.kt", l = {283}, m = "onLoadLatest")
public final class SeaPdpCreatorLoadLatestContinuation extends ContinuationImpl {
    // Resume point; the sign bit set in invokeSuspend flags a resumption for the re-entered call.
    public int label;
    // Value given to invokeSuspend, kept for onLoadLatest.
    public Object result;
    public final SeaPdpCreatorInnerListVM viewModel;

    public SeaPdpCreatorLoadLatestContinuation(SeaPdpCreatorInnerListVM seaPdpCreatorInnerListVM, Continuation<? super SeaPdpCreatorLoadLatestContinuation> continuation) {
        super((Continuation) continuation);
        this.viewModel = seaPdpCreatorInnerListVM;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        MethodTrace.begin("SeaPdpCreatorInnerListVM@3055.onLoadLatest$1");
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Returns the outcome unchanged, including the suspended marker if onLoadLatest pauses
        // again.
        Object outcome = this.viewModel.onLoadLatest(null, this);
        MethodTrace.end("SeaPdpCreatorInnerListVM@3055.onLoadLatest$1");
        return outcome;
    }
}
