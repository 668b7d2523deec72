/*
 * Continuation object for SmartReplySuggestedReplyViewModel.ableToRequestSuggestedReply. On resume
 * it records the result, flags itself and calls that method again with a null first argument and
 * itself. It returns whatever comes back, including a suspension marker, unchanged. The trace
 * section wraps the whole re-entry.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.ai.impl.smartreply.suggestedreply.SmartReplySuggestedReplyViewModel;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.ai.impl.smartreply.suggestedreply.SmartReplySuggestedReplyViewModel", f = "SmartReplySuggestedReplyViewModel.kt", l = 361, m = "ableToRequestSuggestedReply")
public final class SmartReplyAbleContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SmartReplySuggestedReplyViewModel viewModel;

    public SmartReplyAbleContinuation(SmartReplySuggestedReplyViewModel smartReplySuggestedReplyViewModel, Continuation<? super SmartReplyAbleContinuation> continuation) {
        super((Continuation) continuation);
        this.viewModel = smartReplySuggestedReplyViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SmartReplySuggestedReplyViewModel@aef2.ableToRequestSuggestedReply$1");
        // The result is saved before re-entry, so the view model method, which receives this
        // object, can read it.
        this.result = obj;
        // marks the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // No Result boxing happens here: the value returned by the view model method is passed
        // through exactly as it is.
        Object able = this.viewModel.ableToRequestSuggestedReply(null, this);
        TraceLogger.end("SmartReplySuggestedReplyViewModel@aef2.ableToRequestSuggestedReply$1");
        return able;
    }
}
