/*
 * Suspend lambda that reports three timing values from a captured DispatcherState as one analytics
 * event. create copies the event into a new instance for the given continuation. invoke runs it
 * immediately, returning Unit without suspending.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.BaseContinuationImpl;

@DebugMetadata(c = "com.ss.android.ugc.aweme.search.pages.middlepage.takoentrance.utils.TakoButtonPerformanceMob$post$1", f = "TakoButtonPerformanceMob.kt", l = {}, m = "invokeSuspend")
public final class TakoButtonPerformanceAction extends SuspendLambda implements Function2 {
    public final DispatcherState $event;

    public TakoButtonPerformanceAction(DispatcherState event, Continuation<? super TakoButtonPerformanceAction> continuation) {
        super(2, (Continuation) continuation);
        this.$event = event;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new TakoButtonPerformanceAction(this.$event, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BaseContinuationImpl) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("TakoButtonPerformanceMob@65d8.post$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.checkResult(obj);
        EventParams3 eventParams = new EventParams3();
        // Fields map to keys in order: firstTime as t1, secondTime as t2 and windowStart as t3;
        // putValue takes the value first and the key second.
        eventParams.putValue(this.$event.firstTime, "t1");
        eventParams.putValue(this.$event.secondTime, "t2");
        eventParams.putValue(this.$event.windowStart, "t3");
        // All three values go out together under the event name search_middle_tako_button_perf,
        // through the builder's params map.
        EventLogger13.trackEventAll("search_middle_tako_button_perf", eventParams.params);
        Unit unit = Unit.INSTANCE;
        TraceSection.end("TakoButtonPerformanceMob@65d8.post$1");
        return unit;
    }
}
