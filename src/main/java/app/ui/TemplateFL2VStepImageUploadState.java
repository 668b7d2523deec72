/*
 * Keeps the position of TemplateFL2VTask.stepImageUpload across four suspension points, along with
 * one untyped local in L$0. invokeSuspend receives the value the step was waiting for, keeps it in
 * result, marks label and calls stepImageUpload again with itself.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.TemplateFL2VTask", f = "TemplateFL2VTask.kt", l = {148, 151, 152, 154}, m = "stepImageUpload")
public final class TemplateFL2VStepImageUploadState extends ContinuationImpl {
    // Holds a value from before the pause that the step still needs afterwards.
    public Object L$0;

    public int label;

    public Object result;

    public final TemplateFL2VTask this$0;

    public TemplateFL2VStepImageUploadState(TemplateFL2VTask templateFL2VTask, Continuation<? super TemplateFL2VStepImageUploadState> $completion) {
        super((Continuation) $completion);
        this.this$0 = templateFL2VTask;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceSection.begin("TemplateFL2VTask@409a.stepImageUpload$1");
        this.result = $result;
        // mark this call as resumed from a suspension
        this.label |= Integer.MIN_VALUE;
        // The leading argument is null; the resumed step depends on label, result and L$0.
        Object result2 = this.this$0.stepImageUpload(null, this);
        TraceSection.end("TemplateFL2VTask@409a.stepImageUpload$1");
        return result2;
    }
}
