/*
 * Calls the timer's callback once inside a coroutine body that never pauses, traced under its own
 * label. invoke builds a fresh instance through create, which keeps the same CountdownTimer, then
 * runs it with Unit as the resume value.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.ecommerce.mall.customdot.manager.ShopTabCustomTimer$postBlock$1$1", f = "ShopTabCustomTimer.kt", l = {}, m = "invokeSuspend")
public final class ShopTabPostBlockCoroutine extends SuspendLambda implements Function2 {
    public final CountdownTimer this$0;

    public ShopTabPostBlockCoroutine(CountdownTimer timer, Continuation<? super ShopTabPostBlockCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = timer;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ShopTabPostBlockCoroutine(this.this$0, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ShopTabPostBlockCoroutine) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ShopTabCustomTimer@5c56.postBlock$1$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        // A failure in the resume value is thrown before the timer's callback is read or called.
        ResultUtils.throwOnFailure(obj);
        // Any exception from the callback propagates out, and the end mark is then not recorded.
        this.this$0.callback.invoke();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("ShopTabCustomTimer@5c56.postBlock$1$1");
        return unit;
    }
}
