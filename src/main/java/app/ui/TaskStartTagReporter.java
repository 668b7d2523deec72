/*
 * Counterpart to TaskEndTagReporter for a TaskBuilder. When the tag is non-empty, it puts the tag,
 * a type of 0 and the priority into the shared reporter.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TaskStartTagReporter extends LambdaBase implements Function0<Unit> {
    public final TaskBuilder config;

    public TaskStartTagReporter(TaskBuilder config) {
        super(0);
        this.config = config;
    }

    @Override
    public final Unit invoke() {
        if (config.tag.length() > 0) {
            EventReporter6 reporter = CommonLogicHelper.reporter;
            reporter.put(config.tag, "tag");
            reporter.put(0, "type");
            reporter.put(config.priority, "priority");
        }
        return Unit.INSTANCE;
    }
}
