/*
 * Suspend block run for each content event after a register call. create binds a fresh instance to
 * the event. invokeSuspend forwards the event's JSON parameters to the bridge context under the
 * registered name. invoke does both in one step, and the body never suspends.
 */
package app.ui;

import coroutines.BaseContinuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.ecommerce.content.sea.communication.jsb.SeaContentRegisterMethodIDL$handle$1$1", f = "SeaContentRegisterMethodIDL.kt", l = {}, m = "invokeSuspend")
public final class SeaContentRegisterContinuation extends SuspendLambdaBase implements Function2 {
    public Object event;
    public final BridgeSdkContext bridgeContext;
    public final SeaContentRegisterParams params;

    public SeaContentRegisterContinuation(BridgeSdkContext bridgeSdkContext, SeaContentRegisterParams seaContentRegisterParams, CoroutineContinuation<? super SeaContentRegisterContinuation> ks) {
        super(2, (CoroutineContinuation) ks);
        this.bridgeContext = bridgeSdkContext;
        this.params = seaContentRegisterParams;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> ks) {
        SeaContentRegisterContinuation seaContentRegisterContinuation = new SeaContentRegisterContinuation(this.bridgeContext, this.params, (CoroutineContinuation) ks);
        // The event is stored on the new instance, so each collected event gets its own block.
        seaContentRegisterContinuation.event = obj;
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) seaContentRegisterContinuation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BaseContinuation) (Object) create(obj, (CoroutineContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SeaContentRegisterMethodIDL@def9.handle$1$1");
        SuspendIntrinsics.getCoroutineSuspended();
        // A failed resume value is rethrown before the event is sent.
        ResultUtils.throwOnFailure(obj);
        // The event is cast to SeaContentEvent, so any other type throws ClassCastException. The
        // name sent is the one from the register params, not the event's own name.
        this.bridgeContext.sendEvent(this.params.getName(), ((SeaContentEvent) this.event).toJsonParams());
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("SeaContentRegisterMethodIDL@def9.handle$1$1");
        return unit;
    }
}
