/*
 * Coroutine body that forwards one PDP event to a four-argument callback. The arguments are the
 * event name, the event's data map, its extras map, and a communication context pulled out of
 * those extras. create copies the callback, name and event into a new instance on a new
 * continuation, and invoke runs it at once without suspending.
 */
package app.ui;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.CoroutineScope;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.communication.SeaPdpCommunicationService$subscribeEvent$2$1", f = "SeaPdpCommunicationService.kt", l = {}, m = "invokeSuspend")
public final class SeaPdpEventCoroutine extends SuspendLambda implements Function2 {
    public final FourArgCallback<String, Map<String, ? extends Object>, Map<String, ? extends Object>, SeaPdpCommunicationContext, Unit> callback;

    public final String eventName;

    public final PdpEvent event;

    public SeaPdpEventCoroutine(FourArgCallback<? super String, ? super Map<String, ? extends Object>, ? super Map<String, ? extends Object>, ? super SeaPdpCommunicationContext, Unit> eventCallback, String eventName, PdpEvent pdpEvent, Continuation continuation) {
        super(2, continuation);
        // The callback is stored under narrower type arguments through an unchecked cast; it is
        // later invoked with raw values.
        this.callback = (FourArgCallback) eventCallback;
        this.eventName = eventName;
        this.event = pdpEvent;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SeaPdpEventCoroutine(this.callback, this.eventName, this.event, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SeaPdpEventCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SeaPdpCommunicationService@dc30.subscribeEvent$2$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        FourArgCallback callback = this.callback;
        String str = this.eventName;
        Map data = this.event.getData();
        Map extras = this.event.getExtras();
        Map extras2 = this.event.getExtras();
        Object obj2 = null;
        Object context;
        // When extras is null, the context becomes null instead of causing a lookup on a null map.
        if (extras2 != null) {
            context = extras2.get("__sea_pdp_communication_context");
        } else {
            context = null;
        }
        // The context is passed only when it is a SeaPdpCommunicationContext; a missing key or a
        // value of another type yields null. The full extras map, including that entry, still goes
        // as the third argument.
        callback.invoke(str, data, extras, context instanceof SeaPdpCommunicationContext ? context : obj2);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("SeaPdpCommunicationService@dc30.subscribeEvent$2$1");
        return unit;
    }
}
