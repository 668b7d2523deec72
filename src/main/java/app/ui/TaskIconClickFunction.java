/*
 * Function reference object: a no-argument invoke calls taskIconClicked on the scene given at
 * construction and then returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TaskIconClickFunction extends FunctionReferenceBase implements Function0 {
    public TaskIconClickFunction(AsyncTasksScene asyncTasksScene) {
        // Records arity zero, the bound scene as receiver, its class, the method name and its JVM
        // signature.
        super(0, asyncTasksScene, AsyncTasksScene.class, "taskIconClicked", "taskIconClicked()V", 0);
    }

    @Override
    public final Object invoke() {
        ((AsyncTasksScene) this.receiver).taskIconClicked();
        return Unit.INSTANCE;
    }
}
