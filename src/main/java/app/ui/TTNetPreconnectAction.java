/*
 * Suspend lambda that asks TTNetInit to preconnect to a captured URL. create builds a new instance
 * holding the same URL for the given continuation. invoke runs it at once, returning Unit without
 * suspending.
 */
package app.ui;

import com.bytedance.ttnet.TTNetInit;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.BaseContinuationImpl;

@DebugMetadata(c = "com.ss.android.ugc.aweme.web.realtimeres.CommerceLandPageRealtimeResourceModule$doTTNetPreconnect$1", f = "CommerceLandPageRealtimeResourceModule.kt", l = {}, m = "invokeSuspend")
public final class TTNetPreconnectAction extends SuspendLambda implements Function2 {
    public final String $url;

    public TTNetPreconnectAction(String str, Continuation<? super TTNetPreconnectAction> continuation) {
        super(2, (Continuation) continuation);
        this.$url = str;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new TTNetPreconnectAction(this.$url, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BaseContinuationImpl) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("CommerceLandPageRealtimeResourceModule@7cec.doTTNetPreconnect$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.checkResult(obj);
        // Any Exception thrown by the preconnect call is dropped, so the coroutine still completes
        // with Unit and the outcome of the preconnect is not reported.
        try {
            TTNetInit.preconnectUrl(this.$url);
        } catch (Exception unused) {
        }
        Unit unit = Unit.INSTANCE;
        TraceSection.end("CommerceLandPageRealtimeResourceModule@7cec.doTTNetPreconnect$1");
        return unit;
    }
}
