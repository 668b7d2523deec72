/*
 * Coroutine step that marks the start of slow-motion handling by calling onStart on the context's
 * config. Trace begin and end markers bracket the call. It runs through the same
 * create-then-invokeSuspend path as the other suspend blocks in this package.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.SuspendingContinuation;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.shortvideo.edit.effect.SlowMotionNLEHandler$handle$1$1", f = "SlowMotionNLEHandler.kt", l = {}, m = "invokeSuspend")
public final class SlowMotionStartLambda extends SuspendBlock implements Function2 {
    public final SlowMotionContext handler;

    public SlowMotionStartLambda(SlowMotionContext context, CoroutineContinuation<? super SlowMotionStartLambda> continuation) {
        super(2, continuation);
        this.handler = context;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        // A new block bound to the same handler is built for every invocation.
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new SlowMotionStartLambda(handler, (CoroutineContinuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The receiver object is ignored; only the continuation is carried into the new block.
        return ((SuspendingContinuation) (Object) create(obj, (CoroutineContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("SlowMotionNLEHandler@531b.handle$1$1");
        CoroutineMarkers.getCoroutineSuspended();
        // If the resume result holds a failure, it is thrown before onStart, so listeners never
        // see a start for a failed resume.
        ResultUtils.throwOnFailure(result);
        handler.config.onStart();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("SlowMotionNLEHandler@531b.handle$1$1");
        return unit;
    }
}
