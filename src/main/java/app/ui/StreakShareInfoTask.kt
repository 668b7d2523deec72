/*
 * Awaits share-info data, reusing the repository's stored deferred when there is one and otherwise
 * starting a loader asynchronously in the given scope; the check runs under the repository's lock.
 */
package app.ui

class StreakShareInfoTask(private val scope: CoroutineContextHolder) {
    suspend fun run(): Any {
        TraceLogger.begin("StreakShareDataCenter@91cf.getShareInfo\$result\$1")
        val deferred = synchronized(ShareInfoRepository) {
            ShareInfoRepository.shareInfoDeferred
                ?: CoroutineBuilders.async(scope) {
                    StreakShareInfoLoader().run()
                }
        }
        val result = deferred.await()
        TraceLogger.end("StreakShareDataCenter@91cf.getShareInfo\$result\$1")
        return result
    }
}
