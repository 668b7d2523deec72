/*
 * Continuation object for the init task's suspend init step. When resumed, it saves the value,
 * sets the sign bit of label, and calls runInit with itself, returning runInit's result unchanged.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.TakoNewInitTask;

@DebugMetadata(c = "com.ss.android.ugc.aweme.tako.TakoNewInitTask", f = "TakoNewInitTask.kt", l = {36}, m = "takoInit")
public final class TakoInitContinuation extends ContinuationImpl {
    // Step number of the call. Or-ing in the sign bit leaves the low bits intact, so 1 becomes
    // -2147483647 and clearing the bit restores 1.
    public int label;
    public Object result;
    public final TakoNewInitTask this$0;

    public TakoInitContinuation(TakoNewInitTask takoNewInitTask, Continuation<? super TakoInitContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = takoNewInitTask;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("TakoNewInitTask@cd8f.takoInit$1");
        this.result = obj;
        // The sign bit marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        Object runInit = this.this$0.runInit(this);
        TraceSection.end("TakoNewInitTask@cd8f.takoInit$1");
        return runInit;
    }
}
