/*
 * Runs as a coroutine body that blocks the current thread on a latch for up to 3000 ms and returns
 * the outcome as a boxed Result. await yields true if the count reaches zero in time and false on
 * timeout. Any Throwable from the wait, such as an interruption, is caught and wrapped as a
 * ResultFailure, so it does not escape the body.
 */
package app.ui;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@DebugMetadata(c = "com.bytedance.android.livesdk.envelope.widget.RedEnvelopeWidget$addPortalShortCutWithLottie$2$2", f = "RedEnvelopeWidget.kt", l = {}, m = "invokeSuspend")
public final class ShortCutLatchAwait extends SuspendLambda implements Function2 {
    // Set by create to the incoming value; invokeSuspend does not read it.
    public Object result;
    public final CountDownLatch latch;

    public ShortCutLatchAwait(CountDownLatch latch, Continuation<? super ShortCutLatchAwait> completion) {
        super(2, (Continuation) completion);
        this.latch = latch;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // A fresh instance per call, bound to the same latch.
        ShortCutLatchAwait continuation = new ShortCutLatchAwait(latch, (Continuation) completion);
        continuation.result = value;
        return (Continuation<Unit>) (Continuation) continuation;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((BaseContinuation) (Object) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object input) {
        TraceLogger.begin("RedEnvelopeWidget@65b2.addPortalShortCutWithLottie$2$2");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(input);
        CountDownLatch countDownLatch = latch;
        Object value;
        // Waits at most three seconds for the loads to finish; a failure is wrapped into the result
        try {
            // Blocks the running thread for up to three seconds; a latch already at zero returns
            // true at once.
            value = countDownLatch.await(3000L, TimeUnit.MILLISECONDS);
            Result2.constructor_impl(value);
        } catch (Throwable th) {
            value = new ResultFailure(th);
            Result2.constructor_impl(value);
        }
        // Callers receive true, false or a failure: for example, a timeout with one count left
        // yields false.
        Result2 boxed = Result2.box_impl(value);
        TraceLogger.end("RedEnvelopeWidget@65b2.addPortalShortCutWithLottie$2$2");
        return boxed;
    }
}
