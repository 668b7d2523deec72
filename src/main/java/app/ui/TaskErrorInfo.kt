package app.ui

/**
 * Data class to store task error information
 */
data class TaskErrorInfo(
    val taskInfo: TaskWrapper2,
    val errorType: Int
)
