/*
 * Holds the paused state of TemplateFL2VTask.beginTask, which suspends at two points. The runtime
 * resumes it through invokeSuspend, which saves the incoming value, sets the sign bit on label and
 * calls beginTask with this object so it continues where it stopped.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.TemplateFL2VTask", f = "TemplateFL2VTask.kt", l = {137, 139}, m = "beginTask")
public final class TemplateFL2VBeginTaskState extends ContinuationImpl {
    public int label;
    public Object result;

    // The owning task; it is set once and used only to re-enter beginTask.
    public final TemplateFL2VTask this$0;

    public TemplateFL2VBeginTaskState(TemplateFL2VTask templateFL2VTask, Continuation<? super TemplateFL2VBeginTaskState> $completion) {
        super((Continuation) $completion);
        this.this$0 = templateFL2VTask;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceSection.begin("TemplateFL2VTask@409a.beginTask$1");
        this.result = $result;
        // mark this call as resumed from a suspension
        this.label |= Integer.MIN_VALUE;
        // The result is returned unchanged, so a further suspension passes straight up to the
        // runtime.
        Object result2 = this.this$0.beginTask(this);
        TraceSection.end("TemplateFL2VTask@409a.beginTask$1");
        return result2;
    }
}
