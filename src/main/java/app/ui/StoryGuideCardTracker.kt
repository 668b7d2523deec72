/*
 * Builds tracking event parameters with a caller-supplied JSONObject builder. The result is
 * submitted as a StoryGuideTrackingTask on TaskExecutor9 only when building succeeds.
 */
package app.ui

import org.json.JSONObject

/**
 * 故事引导卡的埋点工具类
 */
object StoryGuideCardTracker {
    val strictMode by lazyMode { StoryGuideConstants.config.strictMode }

    fun trackMobEvent(s: String, function: JSONObject.() -> Unit) {
        val jsonObject = JSONObject()

        runCatching {
            function(jsonObject)
        }.onFailure { e ->
            if (strictMode) {
                Logger3.error("StoryGuideCardTracker", "error occurs when assembling mob params", e)
                throw e
            }
        }.onSuccess {
            TaskExecutor9.submit(StoryGuideTrackingTask(s, jsonObject))
        }
    }
}
