package app.ui;

import Y.ScrollBottomFlowCollector;

@CoroutineDebugInfo(
        c = "com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.base.CommonMessageListConfigKt$scrollToBottomConfig$bizConfig$1$invoke$$inlined$map$1$2",
        f = "CommonMessageListConfig.kt", l = 223, m = "emit")
public final class ScrollToBottomEmitContinuation extends SuspendContinuationImpl {

    public final ScrollBottomFlowCollector flowCollector;
    /**
     * Value delivered on resumption, read by emit when it re-enters.
     */
    public Object result;
    /**
     * Step counter shared with emit; its sign bit serves as a resume marker.
     */
    public int label;

    public ScrollToBottomEmitContinuation(ScrollBottomFlowCollector flowCollector, ContinuationHandle<? super ScrollToBottomEmitContinuation> continuation) {
        super((ContinuationHandle) continuation);
        this.flowCollector = flowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("CommonMessageListConfigKt@2fb4.scrollToBottomConfig$bizConfig$1$invoke$$inlined$map$1$2$1");
        this.result = obj;
        // Setting the sign bit leaves the low bits, which hold the step reached, unchanged.
        this.label |= Integer.MIN_VALUE;
        // The null value means no new element is supplied; emit continues from this continuation's
        // stored state.
        Object emit = this.flowCollector.emit(null, this);
        TraceLogger.end("CommonMessageListConfigKt@2fb4.scrollToBottomConfig$bizConfig$1$invoke$$inlined$map$1$2$1");
        return emit;
    }
}
