/*
 * Pauses the given tasks except finished T2I or T2V tasks, then cancels the active jobs of every
 * given id and removes those ids from jobMap.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.asynctask.AbsTaskOutput
import com.ss.android.ugc.aweme.aigc.asynctask.CreationAsyncTaskManagerImpl
import com.ss.android.ugc.aweme.aigc.asynctask.Source

suspend fun CreationAsyncTaskManagerImpl.stopTasksByTaskIds(taskIds: List<String>) {
    MethodTracer.beginSection("CreationAsyncTaskManagerImpl@3207.stopTasksByTaskIds$1")
    val taskList = LinkedHashMap<String, TaskWrapper<TaskInput, AbsTaskOutput>>()
    val entrySet = this.taskMap.entries
    val iterator = entrySet.iterator()
    while (iterator.hasNext()) {
        val next = iterator.next()
        if (taskIds.contains(next.key)) {
            taskList[next.key] = next.value
        }
    }
    taskList.values.forEach {
        // 已完成的 T2I / T2V 任务不再暂停
        if (it.getParentInfo().source != Source.EDITOR_PRO_AIGC_T2I && it.getParentInfo().source != Source.EDITOR_PRO_AIGC_T2V || it.getParentInfo().status != "FINISHED") {
            it.pauseTask()
        }
    }
    taskIds.forEach { taskId ->
        if (this.jobMap[taskId] != null) {
            this.jobMap[taskId]?.forEach { job ->
                if (job.isActive) {
                    Logger.d(
                        LogChannel.DEFAULT,
                        "CreationAsyncTask",
                        "stopTaskByTaskIds list: $taskId"
                    )
                    job.cancel(null)
                }
            }
            // The entry is removed even when all its jobs were already inactive.
            this.jobMap.remove(taskId)
        }
    }
    MethodTracer.endSection("CreationAsyncTaskManagerImpl@3207.stopTasksByTaskIds$1")
}
