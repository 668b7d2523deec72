/*
 * Preload task node driven by a RouterConfig. Its name is read from the config once, at
 * construction. preload runs the config's optional function on the given context. Input resolution
 * and callback handling are passed to EnvReadyUtils, and the node reports itself as both async and
 * optional.
 */
package app.ui;

import com.ss.android.ugc.aweme.tars.settings.TarsConfig;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class TarsTaskImpl implements TarsPreloadNode {
    public final RouterConfig routerConfig;
    public final String name;
    public final TarsConfig.TaskConfig taskConfig;

    public TarsTaskImpl(RouterConfig config, TarsConfig.TaskConfig taskConfig) {
        this.routerConfig = config;
        this.name = config.name;
        this.taskConfig = taskConfig;
    }

    @Override
    public void prepare() {
    }

    @Override
    public Object preload(TaskContextProvider context, Continuation<? super Unit> continuation) {
        // With no function configured, preload does nothing; either way it returns Unit.INSTANCE
        // at once and never suspends, leaving the continuation unused.
        Function1 function = this.routerConfig.function;
        if (function != null) {
            function.invoke(context);
        }
        return Unit.INSTANCE;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public TarsConfig.TaskConfig getTaskConfig() {
        return this.taskConfig;
    }

    @Override
    public Object resolveInputs(TaskSource source) {
        return EnvReadyUtils.resolveInputs(this, source);
    }

    @Override
    public Object awaitCallback(ContinuationResultAdapter2 context, Continuation continuation) {
        return EnvReadyUtils.awaitCallback(context);
    }

    @Override
    public Object notifyCallback(TaskCallback2 context, Continuation<? super Unit> continuation) {
        return EnvReadyUtils.signalSuccess(context);
    }

    @Override
    public boolean isAsync() {
        return true;
    }

    @Override
    public boolean isOptional() {
        return true;
    }
}
