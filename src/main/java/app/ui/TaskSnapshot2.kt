/*
 * Holds one task's id, type, status and completion end time, printed under the TaskSnapshot name.
 */
package app.ui

data class TaskSnapshot2(
    val taskId: String,
    val taskType: Int,
    val status: TaskStatus10,
    val completeEndTime: Long,
) {
    override fun toString(): String =
        "TaskSnapshot(taskId=$taskId, taskType=$taskType, status=$status, completeEndTime=$completeEndTime)"
}
