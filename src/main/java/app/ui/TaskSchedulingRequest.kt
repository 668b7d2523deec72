package app.ui

/**
 * Task Scheduling Request — encapsulates a scheduling task request
 */
data class TaskSchedulingRequest(
    val tasks: List<BaseTask4>,
    val rootTask: BaseTask4,
    val requestKey: String,
    val request: CoverExtractionRequest?,
    val deferred: ValueErrorCollector<ExtractionResult>
)
