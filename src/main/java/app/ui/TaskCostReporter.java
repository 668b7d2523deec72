/*
 * Reports a task's cost as a tool performance event with a fixed type tag.
 */
package app.ui;

import java.util.List;

public final class TaskCostReporter
implements TaskCostListener {
    @Override
    public final void reportTaskCost(long cost, String taskName) {
        List<ApmEventListener> list = ApmHelper.listeners;
        // The params carry the type, the task name and the cost as totaltime, and are sent under
        // one fixed event name.
        Object object = new ParamsBuilder();
        ((ParamsBuilder)object).putSanitized("type", "ctt_task_scheduler");
        ((ParamsBuilder)object).putSanitized("task_name", taskName);
        ((ParamsBuilder)object).putLong(cost, "totaltime");
        ApmHelper.report("tool_performance_operation_cost_time", ((ParamsBuilder)object).params);
    }
}
