/*
 * Sets up the stream quality strategy config, using a prefetched result when prefetching is
 * enabled and has produced one. Otherwise it prepares the loader, runs StrategyConfigFetchBlock
 * through SuspendRunner, then starts prefetch and applies that result. The result is copied by the
 * quality center and passed, with the shared result reference, to InitStrategyConfigLambda on the
 * IO dispatcher. Trace markers wrap the whole call.
 */
package app.ui

import kotlin.jvm.internal.Ref

class StrategyConfigInitContinuation(
    private val prefetchResult: PreScheduleLoader?,
    private val qualityCenter: StreamQualityCenter
) {
    suspend fun invokeSuspend() {
        TraceLogger.begin("GameStreamQualityCenterImpl@d868.initStrategyConfigWithoutProbe\$1")
        val resultRef = Ref.ObjectRef<Any?>()
        resultRef.element = PrefetchHelper.getPrefetchResult()

        val isEnableProbe = PrefetchHelper.isPrefetchEnabled() && resultRef.element != null

        Logger.logError(
            "GameSpeedTestPrefetchHelper",
            buildString {
                append("isPrefetchEnable: ")
                append(isEnableProbe)
                append(", enable: ")
                append(PrefetchHelper.isPrefetchEnabled())
                append(", result: ")
                append(resultRef.element)
            }
        )
        if (!isEnableProbe) {
            prefetchResult?.prepare()
            if (prefetchResult != null) {
                resultRef.element =
                    SuspendRunner.runScoped(StrategyConfigFetchBlock(prefetchResult, null))
            } else {
                resultRef.element = null
            }
            PrefetchHelper.startPrefetch()
            // The casts assume the element is a PreScheduleResult or null; any other type throws
            // ClassCastException.
            PrefetchHelper.applyPrefetch(resultRef.element as PreScheduleResult?)
        }
        val copiedResult = qualityCenter.copyPreScheduleResult(resultRef.element as PreScheduleResult?)

        CoroutineLauncher.launchWithContext(
            IoDispatcher,
            InitStrategyConfigLambda(
                resultRef,
                qualityCenter,
                copiedResult,
                null
            )
        )
        TraceLogger.end("GameStreamQualityCenterImpl@d868.initStrategyConfigWithoutProbe\$1")
    }
}
