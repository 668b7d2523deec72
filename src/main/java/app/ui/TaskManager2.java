/*
 * Declares a task manager that accepts state listeners, task runners and a registrar supplier, and
 * runs tasks through a suspend execute returning a result with state.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public interface TaskManager2 {
    void addStateListener(StateListener listener);

    void addTasks(TaskRunner... taskRunner);

    Object execute(TaskParams taskParams, CoroutineContinuation<? super TaskResultWithState> continuation);

    void setRegistrar(Function0<? extends EventCallbackRegistrar> function0);
}
