package app.ui;

/**
 * Continuation-passing form of a suspending call from P to R.
 */
public interface SuspendTransform<P, R> {
    Object execute(P input, CoroutineContinuation<? super R> continuation);
}
