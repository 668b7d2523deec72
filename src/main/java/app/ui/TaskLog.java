/*
 * Logging helpers that write under the Template_Consume tag: plain messages, task snapshots with
 * name, pre-task flag and status, typed tasks by class simple name, and errors through
 * ToolsLog.error.
 */
package app.ui;

public final class TaskLog {
    public static final void logMessage(Object object) {
        // String.valueOf turns a null argument into the text "null" instead of throwing.
        ToolsLog.logMessage("Template_Consume", String.valueOf(object));
    }

    public static final void logTask(Task6 task, Object object) {
        ToolsLog.logMessage("Template_Consume",
                StringBuilderUtils.build(
                        StringBuilderUtils.newBuilder().append(task.getTaskName()).append(": isPreTask=").append(task.isPreTask())
                        .append(", status=").append(task.getStatus()).append(", ").append(object)
                )
        );
    }

    public static final <INPUT, OUTPUT> void logTypedTask(Task7<INPUT, OUTPUT> task, Object object) {
        ToolsLog.logMessage("Template_Consume",
                StringBuilderUtils.build(
                        StringBuilderUtils.newBuilder().append(task.getClass().getSimpleName()).append(": ").append(object)
                )
        );
    }

    public static final void logError(BaseTask2 task, Object object) {
        ToolsLog.error("Template_Consume",
                StringBuilderUtils.build(
                        StringBuilderUtils.newBuilder().append(task.getTaskName()).append(": isPreTask=").append(task.isPreTask())
                        .append(", status=").append(task.status).append(", ").append(object)
                )
        );
    }
}
