/*
 * A base continuation that carries its coroutine context and lazily caches the intercepted form of
 * itself. intercepted asks the context's ContinuationInterceptorElement once and reuses the answer
 * on later calls. releaseIntercepted hands that wrapper back to the interceptor and stores
 * InterceptedMarker in its place, so the expected order is intercepted first and release last.
 */
package app.ui;

import kotlin.coroutines.CoroutineContext;

import sio.ContinuationImpl;

public abstract class SuspendContinuationImpl extends ContinuationImpl {
    public transient Continuation<Object> intercepted;
    public final CoroutineContext _context;

    @Override
    public CoroutineContext getContext() {
        return this._context;
    }

    public final Continuation<Object> intercepted() {
        Continuation<Object> continuation = this.intercepted;
        if (continuation == null) {
            ContinuationInterceptorElement continuationInterceptorElement = getContext().get(ContinuationInterceptorElement.key);
            // With no interceptor, or an interceptor that returns null, the continuation stands
            // for itself; that result is cached too, so the lookup is not repeated.
            if (continuationInterceptorElement == null || (continuation = continuationInterceptorElement.interceptContinuation(this)) == null) {
                continuation = this;
            }
            this.intercepted = continuation;
        }
        return continuation;
    }

    @Override
    public void releaseIntercepted() {
        Continuation<Object> continuation = this.intercepted;
        // Nothing is released if interception never happened or produced this object itself. After
        // release the marker is cached, so a later intercepted call returns the marker, not a new
        // wrapper.
        if (!(continuation == null || continuation == this)) {
            getContext().get(ContinuationInterceptorElement.key).releaseInterceptedContinuation(continuation);
        }
        this.intercepted = InterceptedMarker.INSTANCE;
    }

    public SuspendContinuationImpl(Continuation<Object> continuation) {
        // The context comes from the completion continuation; a null completion leaves the context
        // null.
        this(continuation, continuation != null ? continuation.getContext() : null);
    }

    public SuspendContinuationImpl(Continuation<Object> continuation, CoroutineContext coroutineContext) {
        super(continuation);
        this._context = coroutineContext;
    }
}
