/*
 * Coroutine body that calls HybridAbState.reportEnd once. invoke builds a new stateless instance
 * from the continuation and runs invokeSuspend with Unit. The body never suspends. It rethrows a
 * failed incoming result before reporting and otherwise returns Unit inside trace markers. Nothing
 * is captured, so each run makes the same call.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.data.HybridABEvent$sendHybridABEndEvent$1", f = "HybridABEvent.kt", l = {}, m = "invokeSuspend")
public final class SendHybridABEndEventTask extends SuspendLambda implements Function2 {

    public SendHybridABEndEventTask(Continuation<? super SendHybridABEndEventTask> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SendHybridABEndEventTask((Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation continuation = (Continuation) obj2;
        // The first argument is ignored; the task carries no data, so only the continuation
        // matters.
        return new SendHybridABEndEventTask(continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("HybridABEvent@f9d7.sendHybridABEndEvent$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        HybridAbState.INSTANCE.getClass();
        // Runs only when the incoming result was not a failure, because a failure throws on the
        // line above.
        HybridAbState.reportEnd();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("HybridABEvent@f9d7.sendHybridABEndEvent$1");
        return unit;
    }
}
