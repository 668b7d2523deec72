/*
 * Continuation frame for the task's runV1 suspension. Its fields keep the input, an NLEEditor and
 * an NLETemplateModel between suspensions, so these objects remain available across the
 * asynchronous steps. On each resume it re-enters runPostProcessing with this frame, inside a
 * TraceLogger begin/end pair.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEEditor;
import com.bytedance.ies.nle.editor_jni.NLETemplateModel;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.GeneralI2VPostProcessingTask", f = "GeneralI2VPostProcessingTask.kt", l = {163, 164, 173, 176, 193, 197, 200, 201}, m = "runV1")
public final class RunV1Continuation extends SuspendContinuationImpl {
    public Object input;
    public NLEEditor editor;
    public NLETemplateModel templateModel;
    public Object result;
    public int state;
    public final GeneralI2VPostProcessingTask task;

    public RunV1Continuation(GeneralI2VPostProcessingTask $receiver, Continuation<? super RunV1Continuation> completion) {
        super((Continuation) completion);
        this.task = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("GeneralI2VPostProcessingTask@681e.runV1$1");
        this.result = $result;
        // Flagging the frame as resumed makes runPostProcessing read its state from these fields;
        // the null argument below is not used as input.
        this.state |= Integer.MIN_VALUE;
        Object outcome = this.task.runPostProcessing(null, this);
        TraceLogger.end("GeneralI2VPostProcessingTask@681e.runV1$1");
        return outcome;
    }
}
