/*
 * Zero-argument factory that builds a coroutine scope from the main dispatcher plus a newly
 * created job, so each invoke returns a scope with its own job.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ScopeFactory extends Lambda implements Function0 {

    public ScopeFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        DefaultDispatcher defaultDispatcher = DispatcherProvider.defaultDispatcher;
        return CoroutineScopeFactory.create(DispatcherProvider.mainDispatcher.plus(JobFactory.createJob()));
    }
}
