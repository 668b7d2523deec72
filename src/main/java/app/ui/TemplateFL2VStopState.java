/*
 * Holds the state of TemplateFL2VTask.stop at its single suspension point. When the runtime
 * resumes it, invokeSuspend saves the value in result, flags label as a resume and calls stop
 * again with this object, returning whatever stop returns.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.TemplateFL2VTask", f = "TemplateFL2VTask.kt", l = {270}, m = "stop")
public final class TemplateFL2VStopState extends ContinuationImpl {
    public int label;
    public Object result;

    public final TemplateFL2VTask this$0;

    // The caller's continuation, handed to ContinuationImpl so it is resumed when stop finishes.
    public TemplateFL2VStopState(TemplateFL2VTask templateFL2VTask, Continuation<? super TemplateFL2VStopState> $completion) {
        super((Continuation) $completion);
        this.this$0 = templateFL2VTask;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceSection.begin("TemplateFL2VTask@409a.stop$1");
        this.result = $result;
        // mark this call as resumed from a suspension
        this.label |= Integer.MIN_VALUE;
        Object result2 = this.this$0.stop(this);
        TraceSection.end("TemplateFL2VTask@409a.stop$1");
        return result2;
    }
}
