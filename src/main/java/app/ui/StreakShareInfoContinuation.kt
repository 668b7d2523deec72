/*
 * Fetches share info with the configured retry count and returns it untyped, inside a trace
 * section.
 */
package app.ui

internal suspend fun StreakShareInfoContinuation(): Any? {
    TraceLogger.begin("StreakShareDataCenter@91cf.getShareInfo$1")
    val shareInfo = ShareInfoRepository.instance.fetchShareInfo(StreakShareConfigHolder.config.shareInfoRequestRetryCount)
    TraceLogger.end("StreakShareDataCenter@91cf.getShareInfo$1")
    return shareInfo
}
