/*
 * Suspend lambda that runs a captured no-argument action once and completes with Unit, without
 * suspending. create makes a new instance holding the same action on the given continuation, and
 * invoke calls create before running that instance's body with Unit. Nothing here picks a thread;
 * the body runs on whatever dispatcher its caller uses.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuationImpl;

/**
 * AIGC status handler coroutine
 * Invokes the captured action when run
 */
@DebugMetadata(c = "com.ss.android.ugc.gamora.recorder.sticker.aigc.AIGCStatusHandler$runOnMain$1", f = "AIGCStatusHandler.kt", l = {}, m = "invokeSuspend")
public final class RunOnMainCoroutine2 extends SuspendLambda implements Function2 {
    public final Function0<Unit> action;

    public RunOnMainCoroutine2(Function0<Unit> function0, Continuation<? super RunOnMainCoroutine2> continuation) {
        super(2, (Continuation) continuation);
        this.action = function0;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((BaseContinuationImpl) (Object) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new RunOnMainCoroutine2(this.action, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AIGCStatusHandler@5733.runOnMain$1");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        // A failed resume result is rethrown here, so the action never runs in that case.
        ResultKt.throwOnFailure(obj);
        // An exception from the action propagates out and TraceLogger.end is not reached.
        this.action.invoke();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("AIGCStatusHandler@5733.runOnMain$1");
        return unit;
    }
}
