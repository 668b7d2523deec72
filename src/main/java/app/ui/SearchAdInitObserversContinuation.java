/*
 * Suspend lambda that launches InitObserversCollectCoroutine for the captured
 * BottomSlotAdPresenter in the scope it is given, without waiting for it. invoke calls create to
 * make a new instance holding that scope, then runs that instance's invokeSuspend with Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@CoroutineDebugInfo(c = "com.bytedance.ies.ugc.aweme.commercialize.search.arch.v2.SearchAdAnoleModule$initObservers$1$1", f = "SearchAdAnoleModule.kt", l = {}, m = "invokeSuspend")
public final class SearchAdInitObserversContinuation extends SuspendLambdaBase implements Function2 {
    public final BottomSlotAdPresenter $presenter;
    // Holds the scope handed to create, and stays null until create sets it.
    public Object scope;

    public SearchAdInitObserversContinuation(BottomSlotAdPresenter bottomSlotAdPresenter, CoroutineContinuation<? super SearchAdInitObserversContinuation> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.$presenter = bottomSlotAdPresenter;
    }

    @Override // SuspendLambdaBase
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        SearchAdInitObserversContinuation searchAdInitObserversContinuation = new SearchAdInitObserversContinuation(this.$presenter, (CoroutineContinuation) continuation);
        searchAdInitObserversContinuation.scope = obj;
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) searchAdInitObserversContinuation;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((BaseContinuation) create(obj, (CoroutineContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // SuspendLambdaBase
    public final Object invokeSuspend(Object obj) {
        TraceEvent.begin("SearchAdAnoleModule@4d89.initObservers$1$1");
        SuspendIntrinsics.getCoroutineSuspended();
        // Throws if the incoming result holds a failure, so nothing is launched in that case.
        ResultChecks.throwOnFailure(obj);
        // Returns Unit right after the launch; the collecting work runs in the launched coroutine,
        // not in this body.
        CoroutineLauncher6.launch((CoroutineContextHolder) this.scope, null, null, new InitObserversCollectCoroutine(this.$presenter, null), 3);
        Unit unit = Unit.INSTANCE;
        TraceEvent.end("SearchAdAnoleModule@4d89.initObservers$1$1");
        return unit;
    }
}
