/*
 * Continuation object for the suspending start method of TemplateReverser. It keeps that task, the
 * parent continuation and a set of public mutable fields. When resumed, invokeSuspend saves the
 * incoming result and re-enters start with null arguments and itself as the continuation, between
 * trace begin and end markers.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.VecNLETrackSlotSPtr;

import kotlin.jvm.functions.Function1;

@ContinuationMetadata(c = "com.ss.android.ugc.aweme.shortvideo.editcut.TemplateReverseTask", f = "TemplateReverseTask.kt", l = 81, m = "start")
public final class TemplateReverseStartContinuation extends SuspendContinuationImpl {
    public Function1 callback;
    public ValueBox valueBox;
    public VecNLETrackSlotSPtr trackSlots;
    public Object L$0;
    public Object L$1;
    public int I$0;
    public Object result;
    public int label;
    public final TemplateReverser task;

    public TemplateReverseStartContinuation(TemplateReverser templateReverser, CoroutineContinuation<? super TemplateReverseStartContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.task = templateReverser;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("TemplateReverseTask@c549.start$1");
        this.result = obj;
        // Mark the call as a resumption
        this.label |= 0x80000000;
        // Whatever start returns is passed straight back to whoever resumed this continuation.
        Object startResult = this.task.start(null, null, this);
        TraceLogger.end("TemplateReverseTask@c549.start$1");
        return startResult;
    }
}
