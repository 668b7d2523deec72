/*
 * Coroutine body that tells the streak resource providers held by StreakResProviderFactory that
 * cold start has finished. It has no suspension points, so invokeSuspend runs to completion in one
 * step. It rethrows a failed incoming result, calls onColdStartFinish on the default provider and
 * then on the custom provider if one is set, and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.streak.impl.res.StreakResProviderFactory$fetchStreakResource$1", f = "StreakResProviderFactory.kt", l = {}, m = "invokeSuspend")
public final class StreakResFetchCoroutine extends SuspendLambda implements Function2 {
    public StreakResFetchCoroutine(Continuation<? super StreakResFetchCoroutine> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        MethodTracer.begin("StreakResProviderFactory@9f94.fetchStreakResource$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        StreakResProviderFactory.holder.defaultProvider.onColdStartFinish();
        StreakResource streakResource = StreakResProviderFactory.holder.customProvider;
        if (streakResource != null) {
            streakResource.onColdStartFinish();
        }
        Unit unit = Unit.INSTANCE;
        MethodTracer.end("StreakResProviderFactory@9f94.fetchStreakResource$1");
        return unit;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // invoke builds a fresh instance around the completion and runs it at once with Unit;
        // create only builds one.
        return new StreakResFetchCoroutine((Continuation) completion).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new StreakResFetchCoroutine((Continuation) continuation);
    }
}
