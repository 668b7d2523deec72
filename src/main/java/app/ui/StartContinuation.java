/*
 * Resumption state for TemplateMattingTask.start. It keeps the template model, the result callback
 * and a saved state value across suspension points. When resumed, it stores the value, sets the
 * high flag bit and re-enters start with two null arguments and itself. The method then picks up
 * from the saved fields.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLETemplateModel;

import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "com.ss.android.ugc.aweme.shortvideo.editcut.TemplateMattingTask", f = "TemplateMattingTask.kt", l = {129, 132, 143}, m = "start")
public final class StartContinuation extends SuspendContinuationImpl {
    public NLETemplateModel model;
    public Function1 onResult;
    public Object savedResult;
    public Object savedState;
    public final TemplateMattingTask task;
    public int stateFlags;

    public StartContinuation(TemplateMattingTask task, Continuation<? super StartContinuation> continuation) {
        super((Continuation) continuation);
        this.task = task;
    }

    @Override
    public final Object invokeSuspend(Object savedResult) {
        TraceLogger.begin("TemplateMattingTask@e9a9.start$1");
        this.savedResult = savedResult;
        // The high bit is what lets start recognise this object as a resumption and reuse it.
        this.stateFlags |= Integer.MIN_VALUE;
        Object result = this.task.start(null, null, this);
        TraceLogger.end("TemplateMattingTask@e9a9.start$1");
        return result;
    }
}
