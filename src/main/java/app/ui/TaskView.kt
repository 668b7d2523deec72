/*
 * Snapshot of a module install task, with downloaded and total byte counts plus queue placement.
 */
package app.ui

data class TaskView(
    val moduleName: String,
    val packageName: String,
    val isSilentInstall: Boolean,
    val queuePriority: Int,
    val status: String,
    val taskType: Int,
    val bytesDownloaded: Long,
    val totalBytesToDownload: Long,
    val queueType: QueueType2
)
