/*
 * Suspension frame tied to the inner list view model. When resumed it records the delivered value
 * and re-enters fetchInnerFeed with null, 0 and itself.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.innerfeed.SeaPdpCreatorInnerListVM;

@DebugMetadata(c = "com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.innerfeed.SeaPdpCreatorInnerListVM", f = "SeaPdpCreatorInnerListVM.kt", l = {302}, m = "batchLoadVideo")
public final class SeaPdpCreatorBatchLoadContinuation extends ContinuationImpl {
    // Kept on the frame next to label; this class neither reads nor writes it.
    public int index;
    // Resume point; the sign bit set in invokeSuspend marks a resumption.
    public int label;
    // The value handed to invokeSuspend, stored for the re-entered method.
    public Object result;
    public final SeaPdpCreatorInnerListVM viewModel;

    public SeaPdpCreatorBatchLoadContinuation(SeaPdpCreatorInnerListVM seaPdpCreatorInnerListVM, Continuation<? super SeaPdpCreatorBatchLoadContinuation> continuation) {
        super((Continuation) continuation);
        this.viewModel = seaPdpCreatorInnerListVM;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        MethodTrace.begin("SeaPdpCreatorInnerListVM@3055.batchLoadVideo$1");
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Returns fetchInnerFeed's outcome, a result or the suspended marker, unchanged.
        Object outcome = this.viewModel.fetchInnerFeed(null, 0, this);
        MethodTrace.end("SeaPdpCreatorInnerListVM@3055.batchLoadVideo$1");
        return outcome;
    }
}
