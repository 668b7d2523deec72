/*
 * Resumption point for a suspended emit in the event subscription. When resumed, it stores the
 * result, flags the label and re-enters the collector's traceEventFlow, passing itself as the
 * continuation.
 */
package app.ui;

import Y.PreviewFlowCollector;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.ecommerce.content.sea.communication.SeaContentCommunication$subscribeEvent$job$1$2", f = "SeaContentCommunication.kt", l = {89}, m = "emit")
public final class SeaContentEmitContinuation extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public final PreviewFlowCollector collector;
    public SeaContentEvent event;

    public SeaContentEmitContinuation(PreviewFlowCollector previewFlowCollector, CoroutineContinuation ks) {
        super(ks);
        this.collector = previewFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SeaContentCommunication@2638.subscribeEvent$job$1$2$emit$1");
        this.result = obj;
        // Setting the sign bit marks this call as a resume, following the Kotlin continuation
        // convention.
        this.label |= Integer.MIN_VALUE;
        Object emit = this.collector.traceEventFlow(null, this);
        TraceLogger.end("SeaContentCommunication@2638.subscribeEvent$job$1$2$emit$1");
        return emit;
    }
}
