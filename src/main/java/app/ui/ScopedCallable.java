/*
 * Runs a delegate Callable inside a trace span and, when TraceHelper2 can be entered for the given
 * context, within that scope.
 */
package app.ui;

import java.util.concurrent.Callable;

public final class ScopedCallable<V> implements Callable<V> {
    public final Callable<V> delegate;
    public final CacheHolder9 context;
    public static final int DEFAULT_FLAG = 0;

    public ScopedCallable(Callable<V> valueProvider1, CacheHolder9 context) {
        delegate = valueProvider1;
        this.context = context;
    }

    @Override
    public V call() throws Exception {

        TraceLogger.begin("DelegateCallable@d57e.call");
        // The flag records whether this call entered, so release is paired only with a successful
        // enter.
        boolean isEntered = TraceHelper2.enter(context);
        V result;
        try {
            result = delegate.call();
        } catch (Throwable e) {
            // Releases on the failure path too, so an exception does not leave the scope held; the
            // trace span is not ended in this case.
            if (isEntered) {
                TraceHelper2.release();
            }
            throw e;
        }
        if (isEntered) {
            TraceHelper2.release();
        }
        // Ends the span only after release, so the span covers the scope cleanup.
        TraceLogger.end("DelegateCallable@d57e.call");
        return result;
    }
}
