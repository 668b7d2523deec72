/*
 * Suspend lambda that starts VideoPlayStateCollectCoroutine for the captured PageHost2 inside the
 * scope it receives, then returns. create copies the host into a new instance and records the
 * scope, and invoke chains create and invokeSuspend, so each invocation runs on a fresh object.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@CoroutineDebugInfo(c = "com.bytedance.ies.ugc.aweme.commercialize.search.arch.v2.player.SearchAdPlayerModule$initVideoPlayStateSubscribe$1$1", f = "SearchAdPlayerModule.kt", l = {}, m = "invokeSuspend")
public final class SearchAdPlayStateContinuation extends SuspendLambdaBase implements Function2 {
    public final PageHost2 $host;
    // Null until create stores the scope argument in it.
    public Object scope;

    public SearchAdPlayStateContinuation(PageHost2 pageHost, CoroutineContinuation<? super SearchAdPlayStateContinuation> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.$host = pageHost;
    }

    @Override // SuspendLambdaBase
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        SearchAdPlayStateContinuation searchAdPlayStateContinuation = new SearchAdPlayStateContinuation(this.$host, (CoroutineContinuation) continuation);
        searchAdPlayStateContinuation.scope = obj;
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) searchAdPlayStateContinuation;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((BaseContinuation) create(obj, (CoroutineContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // SuspendLambdaBase
    public final Object invokeSuspend(Object obj) {
        TraceEvent.begin("SearchAdPlayerModule@3d3c.initVideoPlayStateSubscribe$1$1");
        SuspendIntrinsics.getCoroutineSuspended();
        // Any failure carried in the resumed result is thrown before the launch.
        ResultChecks.throwOnFailure(obj);
        // The launch does not wait, so the whole body completes in a single pass and returns Unit
        // with no suspension point.
        CoroutineLauncher6.launch((CoroutineContextHolder) this.scope, null, null, new VideoPlayStateCollectCoroutine(this.$host, null), 3);
        Unit unit = Unit.INSTANCE;
        TraceEvent.end("SearchAdPlayerModule@3d3c.initVideoPlayStateSubscribe$1$1");
        return unit;
    }
}
