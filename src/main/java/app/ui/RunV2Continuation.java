/*
 * Continuation frame for the task's runV2 suspension. It holds the input, an NLEEditor, an
 * NLETemplateModel and an extra cached value between suspensions, one more saved slot than
 * RunV1Continuation. On each resume it re-enters runPostProcessingLegacy with this frame, inside a
 * TraceLogger begin/end pair.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEEditor;
import com.bytedance.ies.nle.editor_jni.NLETemplateModel;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.GeneralI2VPostProcessingTask", f = "GeneralI2VPostProcessingTask.kt", l = {207, 208, 217, 220, 221, 228, 237, 238, 254, 261, 265, 269, 272, 275, 276}, m = "runV2")
public final class RunV2Continuation extends SuspendContinuationImpl {
    public Object cachedValue;
    public NLEEditor editor;
    public Object input;
    public Object result;
    public int state;
    public final GeneralI2VPostProcessingTask task;
    public NLETemplateModel templateModel;

    public RunV2Continuation(GeneralI2VPostProcessingTask $receiver, Continuation<? super RunV2Continuation> completion) {
        super((Continuation) completion);
        this.task = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("GeneralI2VPostProcessingTask@681e.runV2$1");
        this.result = $result;
        // With the sign bit set, runPostProcessingLegacy resumes from this frame's saved fields
        // and ignores the null argument passed below.
        this.state |= Integer.MIN_VALUE;
        Object outcome = this.task.runPostProcessingLegacy(null, this);
        TraceLogger.end("GeneralI2VPostProcessingTask@681e.runV2$1");
        return outcome;
    }
}
