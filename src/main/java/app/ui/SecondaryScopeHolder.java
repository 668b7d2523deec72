package app.ui;

/**
 * Separate static I/O coroutine scope that has its own job.
 */
public final class SecondaryScopeHolder {
    public static final ScopeHolder backgroundScope = CoroutineScopeFactory2.create(CoroutineDispatchers.ioDispatcher.plus(JobFactory.create()));
}
