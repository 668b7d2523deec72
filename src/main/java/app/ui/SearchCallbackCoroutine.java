/*
 * A suspend lambda that, when run, passes the coordinator's current results to the stored
 * three-argument callback, with 0.0 for both numeric arguments. create builds a fresh instance
 * bound to the same callback and coordinator, and invoke runs that instance's body, which never
 * suspends. SearchCoroutine fills the same two number slots with latitude and longitude; this
 * lambda sends zeros there.
 */
package app.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.socialsharesearch.Coordinator$search$1$1", f = "Coordinator.kt", l = {}, m = "invokeSuspend")
public final class SearchCallbackCoroutine extends SuspendLambda implements Function2 {
    public final ThreeArgCallback<List<? extends MatchCandidate>, Double, Double, Unit> callback;
    public final SocialSearchCoordinator coordinator;

    public SearchCallbackCoroutine(ThreeArgCallback<? super List<? extends MatchCandidate>, ? super Double, ? super Double, Unit> resultCallback, SocialSearchCoordinator searchCoordinator, Continuation<? super SearchCallbackCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.callback = (ThreeArgCallback<List<? extends MatchCandidate>, Double, Double, Unit>) (ThreeArgCallback) resultCallback;
        this.coordinator = searchCoordinator;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SearchCallbackCoroutine(this.callback, this.coordinator, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        return ((SearchCallbackCoroutine) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // If the callback throws, the trace end is skipped, because no finally encloses the body.
        TraceLogger.begin("Coordinator@a411.search$1$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        // coordinator.results is read when the body runs, not when the lambda is built, so any
        // change made to results in between is what the callback sees.
        this.callback.invoke(this.coordinator.results, BoxingUtils.boxDouble(0.0d), BoxingUtils.boxDouble(0.0d));
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("Coordinator@a411.search$1$1");
        return unit;
    }
}
