/*
 * Fetches strategies for the given scenes and times the request. It reports the scene list,
 * duration, status code, origin path and any exception info as a strategy_performance_api_request
 * event. A failed fetch yields a null response instead of an exception.
 */
package app.ui

import com.ss.android.ugc.aweme.base.api.BaseResponse
import com.ss.android.ugc.aweme.im.strategy.api.StrategyApi

class StrategyRequestTask(
    private val scenes: Array<String>,
    private val fromPath: String,
) {

    suspend fun run(): BaseResponse? {
        TraceLogger.begin("StrategyRequestManager@cf48.fetchApi\$1")
        // Empty scenes return null with no request or event, and the trace is closed before
        // returning.
        if (scenes.isEmpty()) {
            TraceLogger.end("StrategyRequestManager@cf48.fetchApi\$1")
            return null
        }

        val start = System.currentTimeMillis()
        for (scene in scenes) {
        }
        var baseResponse: BaseResponse? = null
        var expInfo: String? = null
        try {
            baseResponse = StrategyApi.fetchStrategies(scenes)
        } catch (e: Exception) {
            expInfo = ExceptionHelper.toInfoString(e)
        }

        // Cost spans the fetch whether or not it failed; for example, a start of 1000 and an end
        // of 1250 give 250 ms.
        val cost = System.currentTimeMillis() - start
        val sceneList = ArrayUtils.toList(scenes)
        // A failed fetch leaves no response, so the status is reported as -1.
        val statusCode: Int = baseResponse?.status_code ?: -1
        val normalizedList = ListUtils17.normalized(sceneList)
        var sceneListString: String? = null
        try {
            // If serializing the scene list throws, the error is logged and no event is sent, but
            // the response is still returned.
            sceneListString = normalizedList.fromArrayToString(false)
        } catch (e: Exception) {
            ExceptionLogger.log(e)
        }
        if (sceneListString != null) {
            with(ServiceLocator15.instance) {
                eventTracker().trackEventAll(
                    event_name = "strategy_performance_api_request",
                    mapOfPairs(
                        "scene_list" to sceneListString,
                        "time_ms" to cost.toString(),
                        "status_code" to statusCode.toString(),
                        "from_path" to fromPath,
                        "exception_info" to expInfo,
                    ),
                )
            }
        }

        TraceLogger.end("StrategyRequestManager@cf48.fetchApi\$1")
        return baseResponse
    }
}
