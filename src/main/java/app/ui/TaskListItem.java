/*
 * Task item carrying a done flag, which toString shows as, for example, TaskListItem{isDone=true}.
 */
package app.ui;

public final class TaskListItem extends TaskItemBase {
    public final boolean isDone;

    public TaskListItem(boolean z) {
        super();
        this.isDone = z;
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.buildString(StringBuilderUtils.obtain().append("TaskListItem{isDone=").append(this.isDone).append('}'));
    }
}
