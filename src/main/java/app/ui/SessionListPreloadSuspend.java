/*
 * Coroutine body that binds the cache-clearing task to the given activity's lifecycle and returns
 * without suspending. create makes a fresh copy holding the same activity for each start, and
 * invoke runs that copy with Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Suspend lambda of arity two that captures the activity whose lifecycle it binds to.
 */
@DebugMetadata(c = "com.ss.android.ugc.aweme.im.chatlist.impl.helper.SessionListPreloadHelper$preloadRefactorVHBasedOnTypeDistribution$1", f = "SessionListPreloadHelper.kt", l = {}, m = "invokeSuspend")
public final class SessionListPreloadSuspend extends SuspendLambda implements Function2 {
    public final HostActivity activity;

    public SessionListPreloadSuspend(HostActivity hostActivity, Continuation<? super SessionListPreloadSuspend> continuation) {
        super(2, (Continuation) continuation);
        this.activity = hostActivity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SessionListPreloadSuspend(activity, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SessionListPreloadSuspend) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SessionListPreloadHelper@4a7b.preloadRefactorVHBasedOnTypeDistribution$1");
        CoroutineSingletons.getCoroutineSuspended();
        // Fails fast if the coroutine was resumed with a failure, before anything is bound.
        ResultUtils.throwOnFailure(obj);
        // The shared singleton task is bound, so repeated runs register the same task object.
        LifecycleBinder.bind(activity.getLifecycle(), PreloadCacheClearTask.INSTANCE);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("SessionListPreloadHelper@4a7b.preloadRefactorVHBasedOnTypeDistribution$1");
        return unit;
    }
}
