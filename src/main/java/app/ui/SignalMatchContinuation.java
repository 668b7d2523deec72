/*
 * Coroutine lambda acting as a predicate over int signals: create stores the argument in
 * currentSignal on a new instance, and invokeSuspend returns whether it equals the expected
 * signal, boxed as a Boolean. Both invoke and create narrow any Number argument to int first, so a
 * Long or Double is truncated before comparing.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@EmptyMarkerAnnotation7(
    c = "com.ss.android.ugc.aweme.autopick.component.orchestration.AutoPickSession$awaitNextSignal$2$initWait$1$1",
    f = "AutoPickSession.kt",
    l = {},
    m = "invokeSuspend"
)
public final class SignalMatchContinuation extends SuspendLambda implements Function2 {
    public final int expectedSignal;
    // Only set through create; an instance from the constructor alone compares 0 with
    // expectedSignal.
    public int currentSignal;

    public SignalMatchContinuation(int expectedSignal, Continuation<? super SignalMatchContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.expectedSignal = expectedSignal;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        SignalMatchContinuation match = new SignalMatchContinuation(this.expectedSignal, (Continuation) completion);
        match.currentSignal = ((Number) value).intValue();
        return (Continuation<Unit>) (Continuation) match;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        int intValue = ((Number) value).intValue();
        Continuation continuation = (Continuation) completion;
        return ((SignalMatchContinuation) create(Integer.valueOf(intValue), continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object previousResult) {
        Boolean result;
        TraceLogger.begin("AutoPickSession@14df.awaitNextSignal$2$initWait$1$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(previousResult);
        // For example, expectedSignal 3 with argument 3 gives true, and argument 4 gives false.
        result = this.currentSignal == this.expectedSignal;
        TraceLogger.end("AutoPickSession@14df.awaitNextSignal$2$initWait$1$1");
        return result;
    }
}
