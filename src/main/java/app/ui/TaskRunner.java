/*
 * A task exposing its state flow and a suspend run that yields a TaskResult7.
 */
package app.ui;

public interface TaskRunner {
    TaskStateFlow getState();

    Object run(TaskParams taskParams, CoroutineContinuation<? super TaskResult7> continuation);
}
