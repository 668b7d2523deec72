/*
 * Two-argument suspend lambda that reports the outcome of a mall request to ErrorReporter18, using
 * the request, status code, message and timestamp it captured. invoke builds a fresh copy through
 * create, bound to the given continuation, and runs its body once with Unit. The body never
 * suspends, so it finishes within that call.
 */
package app.ui;

import coroutines.SuspendContinuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.ecommerce.mall.preload.ShopMixMallDataPreload$Companion$sendMallRequestResult$1", f = "ShopMixMallDataPreload.kt", l = {}, m = "invokeSuspend")
public final class ShopMallResultSender extends SuspendLambda implements Function2 {
    public final MixMallRequest request;
    public final int statusCode;
    public final String message;
    public final long timestamp;

    public ShopMallResultSender(MixMallRequest mixMallRequest, int i, String str, long j, Continuation<? super ShopMallResultSender> continuation) {
        super(2, (Continuation) continuation);
        this.request = mixMallRequest;
        this.statusCode = i;
        this.message = str;
        this.timestamp = j;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Copies the four captured values into a new instance, so each invoke runs on its own
        // continuation and this instance can be reused.
        return (Continuation<Unit>) (Continuation) new ShopMallResultSender(this.request, this.statusCode, this.message, this.timestamp, (Continuation) continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ShopMixMallDataPreload$Companion@47ad.sendMallRequestResult$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows if the coroutine was resumed with a failure, before any report is made.
        ResultKt.throwOnFailure(obj);
        MixMallRequest mixMallRequest = this.request;
        int i = this.statusCode;
        String str = this.message;
        long j = this.timestamp;
        // Any throwable from the report is caught here, so a failing report still ends with Unit
        // and does not reach the caller.
        try {
            ErrorReporter18.reportRequestResult(mixMallRequest, i, str, j, false, "", "", "", "");
            Result.constructor_impl(Unit.INSTANCE);
        } catch (Throwable th) {
            Result.constructor_impl(new Failure(th));
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("ShopMixMallDataPreload$Companion@47ad.sendMallRequestResult$1");
        return unit;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((SuspendContinuation) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
