/*
 * Coroutine body that calls the getters of both protocol registries once inside a trace section,
 * then returns Unit. It has no suspension point, so one run completes the whole body.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineMetadata(c = "com.ss.android.ugc.aweme.search.arch.v2.protocol.card.parser.SearchCardProtocolNewControl$setup$1", f = "SearchCardProtocolNewControl.kt", l = {}, m = "invokeSuspend")
public final class SearchCardControlSetup extends BaseSuspendLambda implements Function2 {
    @Override
    public final Object invokeSuspend(Object obj) {
        // Begin and end use the same label, so the trace section pairs up.
        TraceLogger.begin("SearchCardProtocolNewControl@4c4.setup$1");
        SuspendIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        // Loads both protocol lists up front; the results are not used here.
        SearchCardRegistry.getOriginProtocols();
        SearchProtocolRegistry.getTransitionalProtocols();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("SearchCardProtocolNewControl@4c4.setup$1");
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SuspendContinuation continuation = (SuspendContinuation) obj2;
        // invoke ignores its first argument and runs a fresh instance bound to the given
        // continuation. The instance has no fields, so nothing carries over between calls.
        return new SearchCardControlSetup(continuation).invokeSuspend(Unit.INSTANCE);
    }

    public SearchCardControlSetup(SuspendContinuation<? super SearchCardControlSetup> continuation) {
        super(2, (SuspendContinuation) continuation);
    }

    @Override
    public final SuspendContinuation<Unit> create(Object obj, SuspendContinuation<?> continuation) {
        // create likewise returns a new instance and leaves its first argument unused.
        return (SuspendContinuation<Unit>) (SuspendContinuation) new SearchCardControlSetup((SuspendContinuation) continuation);
    }
}
