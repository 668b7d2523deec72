/*
 * Builds a coroutine scope from the default job context combined with a dispatcher running on
 * ViewUtils5's executor service. Each call makes a new scope; ScopedLauncher2 wraps this factory
 * lazily so that only one is built.
 */
package app.ui;

import java.util.concurrent.ExecutorService;

import kotlin.jvm.functions.Function0;

public final class ScopeFactory2 extends Lambda implements Function0<CoroutineContextHolder> {
    public ScopeFactory2() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final CoroutineContextHolder invoke() {
        ExecutorService executor = ViewUtils5.executorService();
        ExecutorDispatcher3 dispatcher = new ExecutorDispatcher3(executor);
        return CoroutineScopeFactory2.createScope(CoroutineContexts.combine(JobFactory.defaultContext(), dispatcher));
    }
}
