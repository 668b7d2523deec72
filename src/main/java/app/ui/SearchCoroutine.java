/*
 * A suspend lambda that hands a fixed candidate list and two doubles, stored as latitude and
 * longitude, to a three-argument callback. All four values are captured at construction and passed
 * unchanged on every run. create copies them into a fresh instance, and invoke runs that
 * instance's body, which never suspends. SearchCallbackCoroutine differs by reading the
 * coordinator's results at run time and sending zeros in place of coordinates.
 */
package app.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.socialsharesearch.Coordinator$search$1$2", f = "Coordinator.kt", l = {}, m = "invokeSuspend")
public final class SearchCoroutine extends SuspendLambda implements Function2 {
    public final ThreeArgCallback<List<? extends MatchCandidate>, Double, Double, Unit> callback;
    public final List<MatchCandidate> candidates;
    public final double latitude;
    public final double longitude;

    public SearchCoroutine(ThreeArgCallback<? super List<? extends MatchCandidate>, ? super Double, ? super Double, Unit> resultCallback, List<? extends MatchCandidate> list, double d, double d2, Continuation<? super SearchCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.callback = (ThreeArgCallback<List<? extends MatchCandidate>, Double, Double, Unit>) (ThreeArgCallback) resultCallback;
        // Only the list reference is stored, so changes made to that list before the body runs
        // reach the callback.
        this.candidates = (List<MatchCandidate>) list;
        this.latitude = d;
        this.longitude = d2;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SearchCoroutine(this.callback, this.candidates, this.latitude, this.longitude, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        return ((SearchCoroutine) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("Coordinator@a411.search$1$2");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        // The doubles are boxed because the callback takes object arguments; the trace end is
        // skipped if the callback throws.
        this.callback.invoke(this.candidates, BoxingUtils.boxDouble(this.latitude), BoxingUtils.boxDouble(this.longitude));
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("Coordinator@a411.search$1$2");
        return unit;
    }
}
