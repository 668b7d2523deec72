/*
 * Coroutine body that ties clearing of the session list view holder cache to a page's lifecycle.
 * When it runs, it walks from the stored host to the host's lifecycle owner and then to its
 * lifecycle. It binds PreloadClearRunnable there through LifecycleBinder. If any link in that
 * chain is null, nothing is bound and the body still completes with Unit. create makes a fresh
 * instance with the same host for each start, and invoke runs it at once.
 */
package app.ui;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineMetadata(c = "com.ss.android.ugc.aweme.im.chatlist.impl.helper.SessionListPreloadHelper$defaultPreloadRefactorVH$1", f = "SessionListPreloadHelper.kt", l = {}, m = "invokeSuspend")
public final class SessionPreloadLambda extends SuspendLambda implements Function2 {
    public final ScenePageHost host;

    public SessionPreloadLambda(ScenePageHost host, Continuation<? super SessionPreloadLambda> continuation) {
        super(2, (Continuation) continuation);
        this.host = host;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new SessionPreloadLambda(host, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SessionPreloadLambda) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("SessionListPreloadHelper@4a7b.defaultPreloadRefactorVH$1");
        SuspendMarkers.getCoroutineSuspended();
        // Rethrows a failed resume value before any binding happens.
        ResultUtils.throwOnFailure(obj);
        ScenePageHost scenePageHost = host;
        if (scenePageHost != null) {
            LifecycleOwner owner = scenePageHost.getLifecycleOwner();
            if (owner != null) {
                Lifecycle lifecycle = owner.getLifecycle();
                if (lifecycle != null) {
                    // The shared singleton is bound, so every page binds the same runnable, which
                    // clears one static cache.
                    LifecycleBinder.bind(lifecycle, PreloadClearRunnable.INSTANCE);
                }
            }
        }
        Unit unit = Unit.INSTANCE;
        TraceSection.end("SessionListPreloadHelper@4a7b.defaultPreloadRefactorVH$1");
        return unit;
    }
}
