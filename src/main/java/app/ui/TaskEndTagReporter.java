/*
 * Puts a finished task's tag, a type of 1 and its priority into the shared reporter, skipping
 * tasks whose tag is empty. TaskExecuteReporter submits it.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TaskEndTagReporter extends LambdaBase implements Function0<Unit> {
    public final PriorityTask task;

    public TaskEndTagReporter(PriorityTask task) {
        super(0);
        this.task = task;
    }

    @Override
    public final Unit invoke() {
        if (task.tag.length() > 0) {
            EventReporter6 reporter = CommonLogicHelper.reporter;
            reporter.put(task.tag, "tag");
            reporter.put(1, "type");
            reporter.put(task.priority, "priority");
        }
        return Unit.INSTANCE;
    }
}
