/*
 * State holder used to resume BusinessQuickReplyPanelVM.saveQuickReply. When resumed, it stores
 * the result, flags label, and calls saveQuickReply again with itself as the continuation,
 * returning that call's value.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.b2c.replies.vm.BusinessQuickReplyPanelVM;

@CoroutineDebugMetadata(c = "com.ss.android.ugc.aweme.im.b2c.replies.vm.BusinessQuickReplyPanelVM", f = "BusinessQuickReplyPanelVM.kt", l = 143, m = "saveQuickReply")
public final class SaveQuickReplyContinuation extends SuspendContinuationImpl {
    public int label;
    public Object result;
    public final BusinessQuickReplyPanelVM viewModel;

    public SaveQuickReplyContinuation(BusinessQuickReplyPanelVM viewModel, Continuation<? super SaveQuickReplyContinuation> continuation) {
        super((Continuation) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("BusinessQuickReplyPanelVM@3515.saveQuickReply$1");
        this.result = result;
        // Sets the sign bit of label and keeps its resume-point bits, as the Kotlin coroutine
        // convention does to mark a re-entry.
        this.label |= Integer.MIN_VALUE;
        Object res = viewModel.saveQuickReply(null, null, this);
        TraceLogger.end("BusinessQuickReplyPanelVM@3515.saveQuickReply$1");
        return res;
    }
}
