/*
 * Continuation state object for MatchCountDownAssem.showMessageText. On resume, invokeSuspend
 * stores the result, marks the label and calls showMessageText again, passing itself, inside trace
 * markers.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multimatch.ui.MatchCountDownAssem;

@CoroutineDebugInfo(f = "MatchCountDownAssem.kt", c = "com.bytedance.android.live.liveinteract.multimatch.ui.MatchCountDownAssem", l = {1340}, m = "showMessageText")
public final class ShowMessageTextContinuation extends SuspendContinuationImpl {

    public int label;
    public Object result;
    public final MatchCountDownAssem assem;

    public ShowMessageTextContinuation(MatchCountDownAssem assem, Continuation<? super ShowMessageTextContinuation> continuation) {
        super((Continuation) continuation);
        this.assem = assem;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("MatchCountDownAssem@1efb.showMessageText$1");
        this.result = result;
        // The sign bit marks a resume, so showMessageText continues from label instead of starting
        // over.
        this.label |= Integer.MIN_VALUE;
        Object it = this.assem.showMessageText(null, this);
        TraceLogger.end("MatchCountDownAssem@1efb.showMessageText$1");
        return it;
    }
}
