/*
 * Keeps the progress of TemplateFL2VTask.cancel across two suspension points. result receives each
 * resumed value and label records the point reached, and invokeSuspend feeds both back by calling
 * cancel with this object.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.TemplateFL2VTask", f = "TemplateFL2VTask.kt", l = {275, 276}, m = "cancel")
public final class TemplateFL2VCancelState extends ContinuationImpl {
    public int label;
    public Object result;

    public final TemplateFL2VTask this$0;

    // $completion goes to ContinuationImpl, which resumes it once cancel returns a final value or
    // throws.
    public TemplateFL2VCancelState(TemplateFL2VTask templateFL2VTask, Continuation<? super TemplateFL2VCancelState> $completion) {
        super((Continuation) $completion);
        this.this$0 = templateFL2VTask;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceSection.begin("TemplateFL2VTask@409a.cancel$1");
        this.result = $result;
        // mark this call as resumed from a suspension
        this.label |= Integer.MIN_VALUE;
        Object result2 = this.this$0.cancel(this);
        TraceSection.end("TemplateFL2VTask@409a.cancel$1");
        return result2;
    }
}
