/*
 * Coroutine body that logs the name of the current thread and then runs the supplied block. It
 * catches any throwable from the block and wraps it as a failure result instead of rethrowing it,
 * so a failing block still lets the body return Unit. create builds a fresh instance that shares
 * the same block and stores its first argument as receiver. invoke runs that instance directly
 * with Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import coroutines.ContinuationImpl;

@DebugMetadata(c = "com.ss.android.ugc.aweme.ecommerce.util.ResponseUtilsKt$sendRdTiktokecNetworkEvent$1", f = "ResponseUtils.kt", l = {}, m = "invokeSuspend")
public final class SendNetworkEventCoroutine extends SuspendLambda implements Function2<CoroutineContextHolder, Continuation<? super Unit>, Object> {
    public Object receiver;
    public final Function0<Unit> block;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ResponseUtilsKt@ab1d.sendRdTiktokecNetworkEvent$1");
        CoroutineSingletons.getCoroutineSuspended();
        // A failed resume value throws here, before the log line and the block.
        ResultUtils.throwOnFailure(obj);
        // Records which thread the block is about to run on.
        Logger16.LOGGER.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("LOG_API_ASYNC after async: ").append(ViewUtils5.currentThread().getName())));
        try {
            this.block.invoke();
            Result2.constructor_impl(Unit.LIZ);
        } catch (Throwable th) {
            // The throwable is wrapped, not rethrown, so the trace end marker still runs.
            Result2.constructor_impl(new ResultFailure(th));
        }
        Unit unit = Unit.LIZ;
        TraceLogger.end("ResponseUtilsKt@ab1d.sendRdTiktokecNetworkEvent$1");
        return unit;
    }

    public SendNetworkEventCoroutine(Function0<Unit> function0, Continuation<? super SendNetworkEventCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.block = function0;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        SendNetworkEventCoroutine o = new SendNetworkEventCoroutine(this.block, (Continuation) continuation);
        o.receiver = obj;
        return (Continuation<Unit>) (Continuation) o;
    }

    @Override
    public final Object invoke(CoroutineContextHolder coroutineContextHolder, Continuation<? super Unit> continuation) {
        return ((ContinuationImpl) create(coroutineContextHolder, continuation)).invokeSuspend(Unit.LIZ);
    }
}
