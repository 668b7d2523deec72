/*
 * Suspend lambda that forwards the payload of one downlink message to a callback held statically
 * in StarshipDownlinkHolder. create rebuilds the lambda around the same StarshipDownlinkData for
 * the given continuation. invoke runs it immediately, and it returns Unit without suspending.
 * Nothing is delivered when the payload is null or no callback is set.
 */
package app.ui;

import com.bytedance.android.livesdk.signaling.model.downlink.StarshipDownlinkData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import sio.BaseContinuationImpl;

@DebugMetadata(c = "com.bytedance.android.starship.base.signal.StarshipLiveSignalWrapper$signalingCallback$1$handleSignal$2", f = "StarshipLiveSignalWrapper.kt", l = {}, m = "invokeSuspend")
public final class StarshipSignalDispatcher extends SuspendLambda implements Function2 {
    public final StarshipDownlinkData $downlinkData;

    public StarshipSignalDispatcher(StarshipDownlinkData starshipDownlinkData, Continuation<? super StarshipSignalDispatcher> continuation) {
        super(2, (Continuation) continuation);
        this.$downlinkData = starshipDownlinkData;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        StarshipSignalDispatcher starshipSignalDispatcher = new StarshipSignalDispatcher(this.$downlinkData, (Continuation) continuation);
        return (Continuation<Unit>) (Continuation) starshipSignalDispatcher;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BaseContinuationImpl) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("StarshipLiveSignalWrapper@2b2b.signalingCallback$1$handleSignal$2");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.checkResult(obj);
        // Any Exception from reading the data or from the callback is swallowed, so a throwing
        // handler does not end this coroutine with a failure; Errors still propagate.
        try {
            String data = this.$downlinkData.getData();
            if (data != null) {
                // The callback is read once into a local, so the null check and the call use the
                // same callback even if the static field changes in between.
                Function1 function1 = StarshipDownlinkHolder.callback;
                if (function1 != null) {
                    function1.invoke(data);
                }
            }
        } catch (Exception unused) {
        }
        Unit unit = Unit.INSTANCE;
        TraceSection.end("StarshipLiveSignalWrapper@2b2b.signalingCallback$1$handleSignal$2");
        return unit;
    }
}
