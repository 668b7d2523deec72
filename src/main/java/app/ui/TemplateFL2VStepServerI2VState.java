/*
 * Holds the paused state of TemplateFL2VTask.stepServerI2V across six suspension points, with two
 * saved locals: an untyped one in L$0 and an ImagesUploadTaskOutput in L$1. invokeSuspend stores
 * the resumed value, marks label and re-enters stepServerI2V with this object.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.ImagesUploadTaskOutput;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.TemplateFL2VTask", f = "TemplateFL2VTask.kt", l = {164, 170, 189, 193, 194, 198}, m = "stepServerI2V")
public final class TemplateFL2VStepServerI2VState extends ContinuationImpl {
    public Object L$0;

    // Keeps the images upload output across a pause so it is still available after the resume.
    public ImagesUploadTaskOutput L$1;

    public Object result;

    public int label;

    public final TemplateFL2VTask this$0;

    public TemplateFL2VStepServerI2VState(TemplateFL2VTask templateFL2VTask, Continuation<? super TemplateFL2VStepServerI2VState> $completion) {
        super((Continuation) $completion);
        this.this$0 = templateFL2VTask;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceSection.begin("TemplateFL2VTask@409a.stepServerI2V$1");
        this.result = $result;
        // mark this call as resumed from a suspension
        this.label |= Integer.MIN_VALUE;
        // Both leading arguments are null, so this object supplies the state; the local named
        // result shadows the field of the same name.
        Object result = this.this$0.stepServerI2V(null, null, this);
        TraceSection.end("TemplateFL2VTask@409a.stepServerI2V$1");
        return result;
    }
}
