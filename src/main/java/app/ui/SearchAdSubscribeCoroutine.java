/*
 * Coroutine body for a subscription. It launches a child collector in the scope handed to create,
 * passes the bridge, tracked event and callback through unchanged, and returns without suspending.
 * The scope field is filled only by create, so invoke's path through create is what makes the
 * launch possible.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@CoroutineMetadata(c = "com.bytedance.ies.ugc.aweme.commercialize.search.arch.v2.SearchAdStateBridge$subscribe$1$1", f = "SearchAdStateBridge.kt", l = {}, m = "invokeSuspend")
public final class SearchAdSubscribeCoroutine extends SuspendLambda implements Function2 {
    public Object scope;
    public final SearchAdStateBridge bridge;
    public final AdTrackEvent event;
    public final Function0<Unit> onEvent;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SearchAdStateBridge@1a5c.subscribe$1$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultChecks.throwOnFailure(obj);
        // The launch returns immediately. Collection happens in the child, which is cancelled when
        // this scope is cancelled.
        CoroutineLauncher.launch((CoroutineScope) this.scope, null, null, new SearchAdStateSubscribeCollector(this.bridge, this.event, this.onEvent, null), 3);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("SearchAdStateBridge@1a5c.subscribe$1$1");
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BaseContinuation) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public SearchAdSubscribeCoroutine(SearchAdStateBridge searchAdStateBridge, AdTrackEvent adTrackEvent, Function0<Unit> function0, Continuation<? super SearchAdSubscribeCoroutine> ks) {
        super(2, (Continuation) ks);
        this.bridge = searchAdStateBridge;
        this.event = adTrackEvent;
        this.onEvent = function0;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> ks) {
        SearchAdSubscribeCoroutine coroutine = new SearchAdSubscribeCoroutine(this.bridge, this.event, this.onEvent, (Continuation) ks);
        // Without this assignment, scope would be null when invokeSuspend launches into it.
        coroutine.scope = obj;
        return (Continuation<Unit>) (Continuation) coroutine;
    }
}
