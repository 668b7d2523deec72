/*
 * Copies value into the shared holder only when the repository's share-info check returns true;
 * otherwise the holder keeps its value.
 */
package app.ui

class StreakShareRetryTask(
    private val holder: IntHolder,
    private val value: Int,
) {
    suspend fun run() {
        TraceLogger.begin("StreakShareDataCenter@91cf.retryWithTimeout\$2")
        val repository = ShareInfoRepository
        if (repository.checkShareInfo()) {
            holder.element = value
        }
        TraceLogger.end("StreakShareDataCenter@91cf.retryWithTimeout\$2")
    }
}
