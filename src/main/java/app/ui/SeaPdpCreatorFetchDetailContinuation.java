/*
 * Suspension frame tied to the inner list view model. On resume it stores the delivered value and
 * calls fetchVideoDetail again with null and itself as the continuation.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.innerfeed.SeaPdpCreatorInnerListVM;

@DebugMetadata(c = "com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.innerfeed.SeaPdpCreatorInnerListVM", f = "SeaPdpCreatorInnerListVM.kt", l = {418}, m = "fetchOrGetCreatorVideoDetail")
public final class SeaPdpCreatorFetchDetailContinuation extends ContinuationImpl {
    // Resume point; its sign bit, set below, distinguishes a resumption from a new call.
    public int label;
    // Holds the value passed to invokeSuspend so the re-entered method can use it.
    public Object result;
    public final SeaPdpCreatorInnerListVM viewModel;

    public SeaPdpCreatorFetchDetailContinuation(SeaPdpCreatorInnerListVM seaPdpCreatorInnerListVM, Continuation<? super SeaPdpCreatorFetchDetailContinuation> continuation) {
        super((Continuation) continuation);
        this.viewModel = seaPdpCreatorInnerListVM;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        MethodTrace.begin("SeaPdpCreatorInnerListVM@3055.fetchOrGetCreatorVideoDetail$1");
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Whatever fetchVideoDetail returns, a final value or the suspended marker, is handed
        // straight back.
        Object outcome = this.viewModel.fetchVideoDetail(null, this);
        MethodTrace.end("SeaPdpCreatorInnerListVM@3055.fetchOrGetCreatorVideoDetail$1");
        return outcome;
    }
}
