/*
 * Keeps the place of TemplateFL2VTask.directFinishTask while it is suspended at any of three
 * points. invokeSuspend stores the value it is resumed with, flags label and calls
 * directFinishTask again with this object.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.TemplateFL2VTask", f = "TemplateFL2VTask.kt", l = {256, 258, 266}, m = "directFinishTask")
public final class TemplateFL2VDirectFinishState extends ContinuationImpl {
    public int label;
    public Object result;

    // The task instance the resume is routed to; it does not change after construction.
    public final TemplateFL2VTask this$0;

    public TemplateFL2VDirectFinishState(TemplateFL2VTask templateFL2VTask, Continuation<? super TemplateFL2VDirectFinishState> $completion) {
        super((Continuation) $completion);
        this.this$0 = templateFL2VTask;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceSection.begin("TemplateFL2VTask@409a.directFinishTask$1");
        this.result = $result;
        // mark this call as resumed from a suspension
        this.label |= Integer.MIN_VALUE;
        // A COROUTINE_SUSPENDED return means the method paused again; any other value completes
        // the caller's continuation.
        Object result2 = this.this$0.directFinishTask(this);
        TraceSection.end("TemplateFL2VTask@409a.directFinishTask$1");
        return result2;
    }
}
