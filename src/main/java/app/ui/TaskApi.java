/*
 * Access contract for stored creation tasks, obtained through TaskNetworkFactory from the task
 * database. Methods that return Object take a continuation and suspend while the read or write
 * runs. The observe methods take no continuation and return a _03KX value directly.
 */
package app.ui;

import java.util.List;

import X._03KX;
import X._03Yr;

public interface TaskApi {
    Object deleteTasks(List list, _03Yr continuation);

    /**
     * Several methods take a dedicated continuation class instead of the general _03Yr type.
     */
    Object getAllTasks(AllTasksContinuation continuation);

    Object getStoredTask(String str, StoredTaskContinuation continuation);

    _03KX observeTaskById(String str);

    _03KX observeTasks(List list);

    _03KX observeTasksByIds(List list);

    Object queryTaskByKey(String str, TaskQueryContinuation continuation);

    Object restoreTaskFromCrash(String str, _03Yr continuation);

    Object saveTask(CreationAsyncTaskEntity creationAsyncTaskEntity, _03Yr continuation);

    Object updateTask(CreationAsyncTaskEntity creationAsyncTaskEntity, _03Yr continuation);

    /**
     * Takes two strings: the first is a task identifier, used as in the other lookups, and the
     * second is the result to store.
     */
    Object updateTaskResult(String str, String str2, TaskResultUpdateContinuation continuation);

    Object loadTaskInfos(List list, TaskInfosLoadContinuation continuation);

    Object updateTasks(List list, _03Yr continuation);
}
