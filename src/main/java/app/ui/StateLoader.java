/*
 * Suspending load that completes with an InstantTriggerResult through the given continuation.
 */
package app.ui;

public interface StateLoader {
    Object load(SuspendContinuation<? super InstantTriggerResult> continuation);
}
