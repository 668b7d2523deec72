/*
 * Coroutine continuation for TemplateSourceService.fetchEffect that keeps the values saved across
 * its suspension points and the current label. When resumed, it stores the result, sets the sign
 * bit of label and calls fetchEffect again with itself as the continuation.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

@ContinuationMetadata(
        c = "com.bytedance.ies.cutsame.source.TemplateSourceServiceImpl",
        f = "TemplateSourceService.kt",
        l = {416, 421, 427},
        m = "fetchEffect"
)
public final class TemplateFetchEffectContinuation extends SuspendContinuationImpl {
    public Object sourceData;
    public TemplateListener listener;
    public Function1 callback;
    public Object value;
    public Object result;
    public int label;
    public final TemplateSourceService service;

    public TemplateFetchEffectContinuation(TemplateSourceService service,
                                           CoroutineContinuation<? super TemplateFetchEffectContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("TemplateSourceServiceImpl@4504.fetchEffect$1");
        this.result = result;
        // The sign bit tells fetchEffect this is a resumption of this continuation, so it takes
        // its state from the saved fields; that is why every other argument is null.
        this.label |= Integer.MIN_VALUE;
        Object fetched = this.service.fetchEffect(
                null, null, null, null, null, this
        );
        TraceLogger.end("TemplateSourceServiceImpl@4504.fetchEffect$1");
        return fetched;
    }
}
