/*
 * Saves the state of TemplateFL2VTask.finishTask at its two suspension points, including an _02dV
 * local in L$0 that must survive the pause. invokeSuspend re-enters finishTask with this object.
 */
package app.ui;

import X._02dV;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.TemplateFL2VTask", f = "TemplateFL2VTask.kt", l = {329, 250}, m = "finishTask")
public final class TemplateFL2VFinishTaskState extends ContinuationImpl {
    // A typed slot filled before suspending and read back after the resume, so the _02dV value is
    // not lost while finishTask waits.
    public _02dV L$0;

    public int label;

    public Object result;

    public final TemplateFL2VTask this$0;

    public TemplateFL2VFinishTaskState(TemplateFL2VTask templateFL2VTask, Continuation<? super TemplateFL2VFinishTaskState> $completion) {
        super((Continuation) $completion);
        this.this$0 = templateFL2VTask;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceSection.begin("TemplateFL2VTask@409a.finishTask$1");
        this.result = $result;
        // mark this call as resumed from a suspension
        this.label |= Integer.MIN_VALUE;
        // No argument is passed besides this object, so label, result and L$0 carry everything
        // finishTask needs to continue.
        Object result2 = this.this$0.finishTask(this);
        TraceSection.end("TemplateFL2VTask@409a.finishTask$1");
        return result2;
    }
}
