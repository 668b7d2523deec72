/*
 * Operation-platform item for a take-the-stage request: an optional popup title, a trigger source
 * defaulting to 1, and a performance order and duration in seconds.
 */
package app.ui

data class TakeTheStage(
    override val enterFrom: String? = "operation_platform",
    val customWaitingPopupTitle: CharSequence?,
    val triggerSource: Int = 1,
    val performanceOrder: List<Long>?,
    val performanceDurationSec: Long?,
) : OperationPlatformItem()
