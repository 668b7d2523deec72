/*
 * Coroutine body that forwards three captured strings and a flag to
 * HybridAbState.sendPreciseFlowTrack. invoke uses create to build a copy holding the same four
 * values, then runs invokeSuspend with Unit. The body never suspends. It rethrows a failed
 * incoming result before sending and otherwise returns Unit between trace markers. The values are
 * passed through in constructor order, with no checks on null or empty strings.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.a;

@DebugMetadata(c = "com.ss.android.ugc.aweme.data.HybridABEvent$sendPreciseHybridABFlowTrack$1", f = "HybridABEvent.kt", l = {}, m = "invokeSuspend")
public final class SendPreciseFlowTrackTask extends SuspendLambda implements Function2 {

    // These four fields are set once at construction, copied by create, and handed to the tracker
    // in this order.
    public final String tag;
    public final String name;
    public final String value;
    public final boolean precise;

    public SendPreciseFlowTrackTask(String str, String str2, String str3, boolean z, Continuation<? super SendPreciseFlowTrackTask> continuation) {
        tag = str;
        name = str2;
        value = str3;
        precise = z;
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Every captured value is carried over, so the copied task sends the same event.
        return (Continuation<Unit>) (Continuation) new SendPreciseFlowTrackTask(tag, name, value, precise, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((a) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("HybridABEvent@f9d7.sendPreciseHybridABFlowTrack$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        HybridAbState state = HybridAbState.INSTANCE;
        String s = tag;
        String s2 = name;
        String s3 = value;
        // The flag goes through unchanged as the last argument.
        boolean booleanValue = precise;
        state.getClass();
        // The single side effect; the tracker receives exactly the constructor's arguments.
        HybridAbState.sendPreciseFlowTrack(s, s2, s3, booleanValue);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("HybridABEvent@f9d7.sendPreciseHybridABFlowTrack$1");
        return unit;
    }
}
