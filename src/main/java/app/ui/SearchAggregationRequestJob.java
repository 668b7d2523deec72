/*
 * Hands a finished request result to its callback inside a coroutine. It only runs the callback,
 * with no suspension points of its own. invoke builds a fresh copy through create, which keeps the
 * same callback and result, and runs it, returning Unit. Whatever the callback throws propagates
 * out of invokeSuspend.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.search.pages.result.aggregationproscons.api.SearchAggregationProsConsRequestHelper$request$1$2$1", f = "SearchAggregationProsConsRequestHelper.kt", l = {}, m = "invokeSuspend")
public final class SearchAggregationRequestJob extends SuspendLambda implements Function2 {
    public final Function1<ResultWrapper<LandingPageDataResult>, Unit> $callback;
    public final ResultWrapper<LandingPageDataResult> $result;

    public SearchAggregationRequestJob(Function1<? super ResultWrapper<LandingPageDataResult>, Unit> func1, ResultWrapper<LandingPageDataResult> resultWrapper, Continuation<? super SearchAggregationRequestJob> continuation) {
        super(2, (Continuation) continuation);
        // The callback accepts a supertype of the wrapper, so the cast to an exact type is only a
        // type-level change. Calls are unaffected, because the callback only ever receives the
        // wrapper.
        this.$callback = (Function1<ResultWrapper<LandingPageDataResult>, Unit>) (Function1) func1;
        this.$result = resultWrapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("SearchAggregationProsConsRequestHelper@3af.request$1$2$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        // The result is passed unchanged, whether it holds success or failure data.
        this.$callback.invoke(this.$result);
        Unit unit = Unit.INSTANCE;
        TraceSection.end("SearchAggregationProsConsRequestHelper@3af.request$1$2$1");
        return unit;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((SearchAggregationRequestJob) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SearchAggregationRequestJob(this.$callback, this.$result, (Continuation) continuation);
    }
}
