/*
 * Fetches UID features under a timeout, then awaits the cached feature result stored for a key
 * built from the scene and debug flag. If that wait times out, it returns the counts already
 * cached for the key instead.
 */
package app.ui

internal suspend fun StreakUidListFeatureTask(
    timeoutMs: Long,
    scene: String,
    includeDebugInfo: Boolean,
    uidList: List<Long>,
    sceneKey: String
): Map<Long, Int>? {
    TraceLogger.begin("StreakSharerFilterManager@bb26.getUidListFeatureResultSyncWithTimeout$1")
    // The same timeoutMs bounds this fetch and is passed again to the sync step below.
    TimeoutRunner.withTimeout(timeoutMs) {
        FeatureResultService.fetchUidFeatureResult(sceneKey, uidList)
    }
    val cacheKey = FeatureResultCache.buildCacheKey(scene, includeDebugInfo)
    // The lookup is null when no deferred is stored for this key.
    val deferred = FeatureResultCache.deferredMap[cacheKey]
    val result = try {
        CoroutineLauncher6.runAndAwait {
            FeatureResultSyncCoroutine(timeoutMs, cacheKey, deferred)
        }
    } catch (e: TimeoutException2) {
        StreakLogger.logDebugMessage("StreakSharerFilterManager, getFeatureResultSyncWithTimeout timeout for $cacheKey")
        // Falls back to a copy of the cached counts, or an empty map if the key has none, so
        // callers never receive the cache's own map.
        FeatureResultCache.countMaps[cacheKey]?.toMutableMap() ?: emptyMap()
    }
    TraceLogger.end("StreakSharerFilterManager@bb26.getUidListFeatureResultSyncWithTimeout$1")
    return result
}
