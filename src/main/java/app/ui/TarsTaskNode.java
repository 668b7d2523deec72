/*
 * A general pipeline node with a name and config chosen by the caller; its run copies inputs to
 * outputs along the whole context chain. It is cacheable and reusable, needs no preparation, and
 * hands environment waiting, result resolution and signalling to EnvReadyUtils.
 */
package app.ui;

import com.ss.android.ugc.aweme.tars.settings.TarsConfig;

import kotlin.Unit;

public final class TarsTaskNode implements TarsPreloadNode {
    public final TarsConfig.TaskConfig taskConfig;
    public final String name;

    public TarsTaskNode(String str, TarsConfig.TaskConfig taskConfig2) {
        this.taskConfig = taskConfig2;
        this.name = str;
    }

    @Override
    public final void prepare() {
    }

    @Override
    public final Object run(TaskContextProvider provider, ContinuationHandle<? super Unit> continuation) {
        // Passes each context's inputs through unchanged as its outputs
        TaskContext2 context = provider.getContext();
        // A null first context means nothing is copied; the walk stops at the first context with
        // no next one.
        while (context != null) {
            // putAll keeps output keys that are absent from the inputs and overwrites shared keys
            // with the input values.
            context.putOutputs(context.inputs);
            context = context.nextContext;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final TarsConfig.TaskConfig getTaskConfig() {
        return this.taskConfig;
    }

    @Override
    public final Object awaitEnv(TarsEnvObservableCoroutine coroutine) {
        return EnvReadyUtils.awaitEnv(this, coroutine);
    }

    @Override
    public final Object resolve(ContinuationResultAdapter2 adapter, ContinuationHandle continuation) {
        return EnvReadyUtils.resolveContinuation(adapter);
    }

    @Override
    public final Object signal(TaskCallback2 callback, ContinuationHandle<? super Unit> continuation) {
        return EnvReadyUtils.signalSuccess(callback);
    }

    @Override
    public final boolean isCacheable() {
        return true;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final boolean isReusable() {
        return true;
    }
}
