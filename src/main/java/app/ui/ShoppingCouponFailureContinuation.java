package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import sio.SuspendBlock;

@CoroutineDebugMetadata(c = "com.ss.android.ugc.aweme.ad.feed.shopping.FeedAdShoppingService$getShoppingCoupon$2$1$2", f = "FeedAdShoppingService.kt", l = {}, m = "invokeSuspend")
public final class ShoppingCouponFailureContinuation extends CoroutineLambda implements Function2 {
    public final Function1<Object, Unit> onResult;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("FeedAdShoppingService@64bb.getShoppingCoupon$2$1$2");
        CoroutineMarkers.getCoroutineSuspended();
        // A failed resume result is rethrown before the callback, so the callback is skipped then.
        ResultUtils.throwOnFailure(obj);
        Function1<Object, Unit> callback = this.onResult;
        // Remains null when onResult is null; Unit is returned only once false has been delivered.
        Unit unit = null;
        if (callback != null) {
            callback.invoke(false);
            unit = Unit.INSTANCE;
        }
        TraceSection.end("FeedAdShoppingService@64bb.getShoppingCoupon$2$1$2");
        return unit;
    }

    public ShoppingCouponFailureContinuation(Function1<Object, Unit> onResult, CoroutineContinuation<? super ShoppingCouponFailureContinuation> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.onResult = onResult;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new ShoppingCouponFailureContinuation(this.onResult, (CoroutineContinuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh copy bound to the given continuation and runs it at once.
        return ((SuspendBlock) (Object) create(obj, (CoroutineContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
