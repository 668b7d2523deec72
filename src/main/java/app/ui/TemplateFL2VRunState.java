/*
 * Holds the state of TemplateFL2VTask.run, which has eight suspension points, the most among these
 * states, and keeps its TaskInput in L$0 across pauses. invokeSuspend saves the resumed value,
 * marks label and calls run again with this object.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.TemplateFL2VTask", f = "TemplateFL2VTask.kt", l = {53, 54, 61, 65, 66, 67, 68, 69}, m = "run")
public final class TemplateFL2VRunState extends ContinuationImpl {
    // The task input is kept here because run is re-entered with null in its place.
    public TaskInput L$0;

    public int label;

    public Object result;

    public final TemplateFL2VTask this$0;

    public TemplateFL2VRunState(TemplateFL2VTask templateFL2VTask, Continuation<? super TemplateFL2VRunState> $completion) {
        super((Continuation) $completion);
        this.this$0 = templateFL2VTask;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceSection.begin("TemplateFL2VTask@409a.run$1");
        this.result = $result;
        // mark this call as resumed from a suspension
        this.label |= Integer.MIN_VALUE;
        // The return value goes straight back to the runtime as the result of this resume.
        Object result2 = this.this$0.run(null, this);
        TraceSection.end("TemplateFL2VTask@409a.run$1");
        return result2;
    }
}
