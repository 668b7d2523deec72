/*
 * Builds a chain of tasks between a RootTask and one shared EndTask. startTask links the root to
 * the first task, and replaceTask appends each later task, each one pointing at the EndTask.
 * finish then gathers every task reachable from the root into one ordered set, shares it between
 * the root and the end, and sums their progress weights.
 */
package app.ui;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

public final class TaskGraph2 {
    public final EndTask rootTask = new EndTask();
    public final RootTask resultRoot = new RootTask(rootTask);
    public Task6 currentTask = resultRoot;

    /**
     * Depth-first walk; the set holds a task reachable by two paths only once.
     */
    public static void collectTasks(Task6 task, Set set) {
        set.add(task);
        for (Task6 task2 : task.getSubTasks()) {
            collectTasks(task2, set);
        }
    }

    public final void startTask(BaseTask2 task) {
        resultRoot.setNextTask(task);
        currentTask = task;
        task.setEndTask(rootTask);
        currentTask.setNextTask(rootTask);
    }
    public final void replaceTask(BaseTask2 task) {
        currentTask.attachSubTask(rootTask);
        currentTask.setNextTask(task);
        currentTask = task;
        task.setEndTask(rootTask);
        currentTask.setNextTask(rootTask);
    }

    public final RootTask finish() {
        RootTask rootTask = resultRoot;
        // LinkedHashSet keeps discovery order, with the root first.
        HashSet set = new LinkedHashSet();
        collectTasks(rootTask, (Set) set);
        resultRoot.subTasks = set;
        EndTask task2 = this.rootTask;
        task2.subTasks = set;
        for (Task6 subTask : (HashSet<Task6>)set) {
            task2.totalWeight += subTask.getProgressWeight();
        }
        return resultRoot;
    }
}
