/*
 * Asks the share-info repository to preload share info with count and timeoutMillis and returns
 * its result, inside a trace section.
 */
package app.ui

class StreakPreHeatTask(
    private val count: Int,
    private val timeoutMillis: Long,
) {
    suspend fun run(): Any {
        TraceLogger.begin("StreakShareDataCenter@91cf.preHeat\$1\$deferred\$1")
        val repository = ShareInfoRepository
        val timeout = timeoutMillis
        val n = count
        val result = repository.preloadShareInfo(n, timeout)
        TraceLogger.end("StreakShareDataCenter@91cf.preHeat\$1\$deferred\$1")
        return result
    }
}
