/*
 * For an active task only, logs a debug line and launches a TaskExpirationCoroutine on a new
 * main-dispatcher scope.
 */
package app.ui;

public final class TaskRefreshKt {
    public static final void refreshTargetTask(BaseIncentiveTask baseIncentiveTask) {
        if (!baseIncentiveTask.isNotActive()) {
            String str = "IncentiveDebug";
            StringBuilder newBuilder = StringBuilderUtils.newBuilder();
            newBuilder.append("[task refresh] target task ");
            newBuilder.append(baseIncentiveTask.taskId);
            newBuilder.append(" need refresh");
            Logger26.debug(str, StringBuilderUtils.build(newBuilder));
            // The mask 3 leaves launch's first two optional arguments at their defaults.
            CoroutineLauncher6.launch$default(CoroutineScopeFactory2.create(CoroutineDispatchers.mainDispatcher), null, null, new TaskExpirationCoroutine(baseIncentiveTask, null), 3);
        }
    }
}
