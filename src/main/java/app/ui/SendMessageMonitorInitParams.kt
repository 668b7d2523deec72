/*
 * Holds immutable send-monitoring settings; callers make per-message copies with creationId set to
 * the message uuid.
 */
package app.ui

data class SendMessageMonitorInitParams(
    val startTime: Long,
    val isFastSend: Boolean = false,
    val fromRecord: Boolean = false,
    val strategy: ShareStatus? = null,
    val mediaType: MediaType,
    val selectCount: Int = 1,
    val isRetry: Boolean = false,
    val creationId: String?
)
