/*
 * Resumable frame for TarsPipeline2.subscribeByCoroutine. Each resume stores the result, flags
 * label and calls subscribeByCoroutine again with a null argument and itself, between TraceLogger
 * begin and end calls.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.tars.impl.TarsPipelineExecution", f = "TarsPipelineExecution.kt", l = {148}, m = "subscribeByCoroutine")
public final class SubscribeContinuation2 extends ContinuationImpl {
    // Task context kept across the suspension.
    public TaskContext2 L$0;
    public Object result;
    public int label;
    public final TarsPipeline2 pipeline;

    public SubscribeContinuation2(TarsPipeline2 pipeline, Continuation<? super SubscribeContinuation2> $completion) {
        super((Continuation) $completion);
        this.pipeline = pipeline;
    }

    @Override
    public Object invokeSuspend(Object $result) {
        TraceLogger.begin("TarsPipelineExecution@e84c.subscribeByCoroutine$1");
        this.result = $result;
        // The top bit of label signals a resumed call, so the method reads its saved state from
        // this frame.
        this.label |= Integer.MIN_VALUE;
        Object obj = pipeline.subscribeByCoroutine(null, this);
        TraceLogger.end("TarsPipelineExecution@e84c.subscribeByCoroutine$1");
        return obj;
    }
}
