/*
 * Coroutine block that handles a load-retreat model being set on a preload registry. When the page
 * life is null, it reports every pending task that is still registered and then clears the pending
 * list. A non-null life leaves the registry unchanged. create and invoke build fresh copies with
 * the same life and registry.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.loadretreat.EcomLoadRetreatConfigPageLife;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c="com.ss.android.ugc.aweme.ecommerce.preloader.dispatch.ECPreloadDispatcher$setLoadRetreatModel$1", f="ECPreloadDispatcher.kt", l={}, m="invokeSuspend")
public final class SetLoadRetreatModelJob
extends SuspendBlock
implements Function2 {
    public final EcomLoadRetreatConfigPageLife life;
    public final PreloadTaskRegistry2 registry;

    public SetLoadRetreatModelJob(EcomLoadRetreatConfigPageLife ecomLoadRetreatConfigPageLife, PreloadTaskRegistry2 preloadTaskRegistry2, CoroutineContinuation<? super SetLoadRetreatModelJob> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.life = ecomLoadRetreatConfigPageLife;
        this.registry = preloadTaskRegistry2;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object value, CoroutineContinuation<?> continuation) {
        // The incoming value is ignored; only the life, the registry and the new continuation are
        // carried over.
        return (CoroutineContinuation)new SetLoadRetreatModelJob(this.life, this.registry, (CoroutineContinuation) continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // Each invoke runs a new instance, started with Unit as its result.
        return ((SetLoadRetreatModelJob)this.create(value, (CoroutineContinuation)continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("ECPreloadDispatcher@99f6.setLoadRetreatModel$1");
        CoroutineSupport.checkState();
        // A failed result is rethrown here, so the registry is not touched when the prior step
        // failed.
        ResultUtils.throwIfFailure(result);
        // Only a null life triggers reporting and clearing.
        if (this.life == null) {
            PreloadTaskRegistry2 preloadTaskRegistry2 = this.registry;
            for (PreloadTask preloadTask : preloadTaskRegistry2.pendingTasks) {
                // Pending tasks that are no longer in tasks are skipped, but the whole pending
                // list is cleared anyway.
                if (preloadTaskRegistry2.tasks.contains(preloadTask)) {
                    PreloadTaskRegistry2.reportExecute(preloadTask);
                }
            }
            this.registry.pendingTasks.clear();
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("ECPreloadDispatcher@99f6.setLoadRetreatModel$1");
        return unit;
    }
}
