/*
 * Coroutine body that forwards one state change to a listener. invoke passes its first argument to
 * create, which builds a new job with the same listener, stores that argument as payload and binds
 * the given continuation. invokeSuspend on that job then unpacks the payload as a StateChange2,
 * calls onStateChanged with previous, current and event, and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.tiktok.kmp.live.socialgamebusiness.internal.DefaultStateMachine$addListener$job$1", f = "DefaultStateMachine.kt", l = {}, m = "invokeSuspend")
public final class StateMachineListenerJob
        extends SuspendLambda
        implements Function2 {

    public final StateListener15<Object, Object> listener;
    public Object payload;

    public StateMachineListenerJob(
            StateListener15<Object, Object> listener,
            Continuation<? super StateMachineListenerJob> continuation) {
        super(2, (Continuation) continuation);
        this.listener = listener;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("DefaultStateMachine@d252.addListener$job$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        // The cast accepts null, so a missing payload only fails at change.previous inside the
        // try, where it is swallowed and no listener is notified.
        StateChange2<Object, Object, Object> change = (StateChange2<Object, Object, Object>) payload;
        // Failures while notifying the listener are swallowed.
        try {
            StateListener15<Object, Object> stateListener = listener;
            Object previous = change.previous;
            Object current = change.current;
            Object event = change.event;
            // Only DefaultStateListener listeners are notified; any other implementation fails
            // this cast, and the error is swallowed.
            DefaultStateListener defaultListener = (DefaultStateListener) stateListener;
            defaultListener.onStateChanged(previous, current, event);
        } catch (Throwable ignored) {
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("DefaultStateMachine@d252.addListener$job$1");
        return unit;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        StateMachineListenerJob job = new StateMachineListenerJob(listener, (Continuation) continuation);
        // The payload is set only here, so a job built directly with the constructor has none.
        job.payload = value;
        return (Continuation<Unit>) (Continuation) job;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((StateMachineListenerJob) (Object) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
