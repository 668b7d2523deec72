/*
 * Suspend lambda that, given a coroutine scope, launches HandlePlayerStateCollectCoroutine with
 * the captured AdVideoController and map of player-state handlers, then returns at once. invoke
 * builds a fresh copy through create, which records the scope, and runs invokeSuspend on that
 * copy.
 */
package app.ui;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@CoroutineDebugInfo(c = "com.bytedance.ies.ugc.aweme.commercialize.search.arch.v2.SearchAdModuleExtKt$handlePlayerState$1$1", f = "SearchAdModuleExt.kt", l = {}, m = "invokeSuspend")
public final class SearchAdHandlePlayerStateContinuation extends SuspendLambdaBase implements Function2 {
    public final AdVideoController $controller;
    public final Map<PlayerState, Function0<Unit>> $handlers;
    // Only create sets this field; invokeSuspend casts it to CoroutineContextHolder, so an
    // instance made with the constructor alone still has a null scope.
    public Object scope;

    public SearchAdHandlePlayerStateContinuation(AdVideoController adVideoController, Map<PlayerState, ? extends Function0<Unit>> map, CoroutineContinuation<? super SearchAdHandlePlayerStateContinuation> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.$controller = adVideoController;
        // This unchecked cast drops the wildcard, and the same map object is passed on.
        this.$handlers = (Map<PlayerState, Function0<Unit>>) (Map) map;
    }

    @Override // SuspendLambdaBase
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        SearchAdHandlePlayerStateContinuation searchAdHandlePlayerStateContinuation = new SearchAdHandlePlayerStateContinuation(this.$controller, this.$handlers, (CoroutineContinuation) continuation);
        searchAdHandlePlayerStateContinuation.scope = obj;
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) searchAdHandlePlayerStateContinuation;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((BaseContinuation) create(obj, (CoroutineContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // SuspendLambdaBase
    public final Object invokeSuspend(Object obj) {
        TraceEvent.begin("SearchAdModuleExtKt@1f4b.handlePlayerState$1$1");
        SuspendIntrinsics.getCoroutineSuspended();
        // A failure result is rethrown here, before anything is launched.
        ResultChecks.throwOnFailure(obj);
        // The child coroutine is started without waiting for it, so this body finishes in one step
        // and returns Unit.
        CoroutineLauncher6.launch((CoroutineContextHolder) this.scope, null, null, new HandlePlayerStateCollectCoroutine(this.$controller, this.$handlers, null), 3);
        Unit unit = Unit.INSTANCE;
        TraceEvent.end("SearchAdModuleExtKt@1f4b.handlePlayerState$1$1");
        return unit;
    }
}
