/*
 * Resumes TemplateFL2VTask.checkCache after each of its two suspensions. The awaited value is
 * saved in result, label is marked as a resume, and checkCache is called again with this state
 * object.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * c, f and m name the Kotlin class, file and method this state belongs to, and l holds its
 * suspension points.
 */
@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.TemplateFL2VTask", f = "TemplateFL2VTask.kt", l = {121, 122}, m = "checkCache")
public final class TemplateFL2VCheckCacheState extends ContinuationImpl {
    public int label;
    public Object result;

    public final TemplateFL2VTask this$0;

    public TemplateFL2VCheckCacheState(TemplateFL2VTask templateFL2VTask, Continuation<? super TemplateFL2VCheckCacheState> $completion) {
        super((Continuation) $completion);
        this.this$0 = templateFL2VTask;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // The trace section covers only the re-entry into checkCache.
        TraceSection.begin("TemplateFL2VTask@409a.checkCache$1");
        this.result = $result;
        // mark this call as resumed from a suspension
        this.label |= Integer.MIN_VALUE;
        Object result2 = this.this$0.checkCache(this);
        TraceSection.end("TemplateFL2VTask@409a.checkCache$1");
        return result2;
    }
}
