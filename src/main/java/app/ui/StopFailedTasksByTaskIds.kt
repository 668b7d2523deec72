/*
 * Calls stopTask on those given tasks that are failed T2I or T2V tasks, then cancels the active
 * jobs of every given id, whatever its status, and removes those ids from jobMap.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.asynctask.AbsTaskOutput
import com.ss.android.ugc.aweme.aigc.asynctask.CreationAsyncTaskManagerImpl
import com.ss.android.ugc.aweme.aigc.asynctask.Source

suspend fun CreationAsyncTaskManagerImpl.stopFailedTasksByTaskIds(taskIds: List<String>) {
    MethodTracer.beginSection("CreationAsyncTaskManagerImpl@3207.stopFailedTasksByTaskIds$1")
    val taskList = LinkedHashMap<String, TaskWrapper<TaskInput, AbsTaskOutput>>()
    val entrySet = this.taskMap.entries
    val iterator = entrySet.iterator()
    while (iterator.hasNext()) {
        val mutableIterator = iterator
        val next = mutableIterator.next()
        // Ids absent from taskMap are ignored here, and insertion order follows taskMap iteration
        // order.
        if (taskIds.contains(next.key)) {
            taskList[next.key] = next.value
        }
    }
    taskList.values.forEach {
        // 只停止失败的 T2I / T2V 任务
        if (it.getParentInfo().source != Source.EDITOR_PRO_AIGC_T2I && it.getParentInfo().source != Source.EDITOR_PRO_AIGC_T2V || it.getParentInfo().status != "FAILED") {
            return@forEach
        }
        it.stopTask()
    }
    taskIds.forEach { taskId ->
        if (this.jobMap[taskId] != null) {
            this.jobMap[taskId]?.forEach { it ->
                if (it.isActive) {
                    Logger.d(
                        LogChannel.DEFAULT,
                        "CreationAsyncTask",
                        "stopTaskByTaskIds list: $taskId"
                    )
                    it.cancel(null)
                }
            }
            this.jobMap.remove(taskId)
        }
    }
    MethodTracer.endSection("CreationAsyncTaskManagerImpl@3207.stopFailedTasksByTaskIds$1")
}
