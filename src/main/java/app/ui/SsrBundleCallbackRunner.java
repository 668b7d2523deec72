/*
 * Suspend lambda that hands the captured callback to the captured SSR session's process method and
 * returns Unit. create copies both captured values into a new instance and ignores its first
 * argument, and invoke runs that copy immediately. The body has no suspension point, so process is
 * called on whatever thread runs this coroutine.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import excluded.ContinuationImpl;

@DebugMetadata(c = "com.bytedance.lynx.hybrid.ssr.LynxSSRRuntime$processWithSSRBundle$4", f = "LynxSSRRuntime.kt", l = {}, m = "invokeSuspend")
public final class SsrBundleCallbackRunner extends SuspendLambda implements Function2 {
    public final SsrSession ssrCtx;
    public final Function1<SsrResult, Unit> callback;

    public SsrBundleCallbackRunner(SsrSession ssrSession, Function1<? super SsrResult, Unit> function1, Continuation<? super SsrBundleCallbackRunner> continuation) {
        super(2, (Continuation) continuation);
        this.ssrCtx = ssrSession;
        // The cast narrows the declared wildcard type so the callback can be stored and passed on.
        this.callback = (Function1<SsrResult, Unit>) function1;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SsrBundleCallbackRunner(this.ssrCtx, this.callback, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ContinuationImpl) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("LynxSSRRuntime@978e.processWithSSRBundle$4");
        CoroutineSingletons.getCoroutineSuspended();
        // A failed resumption result is rethrown, and process is then never called.
        ResultUtils.throwOnFailure(obj);
        this.ssrCtx.process(this.callback);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("LynxSSRRuntime@978e.processWithSSRBundle$4");
        return unit;
    }
}
