/*
 * Sends strategy performance metrics to EventTracker43 as string-keyed parameter maps, each tagged
 * with whether it ran on the main thread. Decision-process reports are sampled against a
 * configured rate. Handle-data reports are sent on every call, unless the scene list cannot be
 * serialized to JSON.
 */
package app.ui

import android.os.Looper
import com.ss.android.ugc.aweme.im.strategy.experiment.StrategyConfigurationConfig

object StrategyPerformanceReporter {

    /**
     * Compares the current thread with the main looper's thread.
     */
    fun isMainThread(): Boolean = ViewUtils5.currentThread() == Looper.getMainLooper().thread

    fun reportDecisionProcess(
        scene: String,
        fromPath: String,
        type: String,
        timeMs: Long,
        hasException: Boolean
    ) {
        val isMain = isMainThread()
        // The sample value is 0 to 99. With a rate of 10, a timestamp ending in 07 reports and one
        // ending in 42 does not, so about 10 percent of calls are sent.
        val random = System.currentTimeMillis() % 100
        // The cast throws if the lazy config is not a StrategyConfigurationConfig.
        val config = ImStrategyConfigHolder.strategyConfigLazy.getValue() as StrategyConfigurationConfig
        val rate = config.sampleRateOfDecisionProcess
        if (random < rate) {
            val tracker = ServiceLocator15.instance
            // The tracker is initialised before any event is sent.
            tracker.ensureInitialized()
            val params = mutableMapOf<String, String>().apply {
                put("is_main_thread", isMain.toString())
                put("scene", scene)
                put("from_path", fromPath)
                put("type", type)
                put("time_ms", timeMs.toString())
                put("has_exception", hasException.toString())
            }
            EventTracker43.trackEventAll("strategy_performance_decision_process", params)
        }
    }

    fun reportHandleData(
        process: String,
        sceneList: List<out Any?>,
        hasException: Boolean,
        timeMs: Long
    ) {
        val isMain = isMainThread()
        val safeSceneList = ListUtils17.copyList(sceneList)
        // A serialization exception is logged and the report is dropped.
        val sceneListJson = try {
            GsonUtils6.toJson(safeSceneList, false)
        } catch (e: Exception) {
            ViewUtils5.logError(e)
            return
        }
        // A null JSON result also sends nothing.
        if (sceneListJson != null) {
            val tracker = ServiceLocator15.instance
            tracker.ensureInitialized()
            val params = mutableMapOf<String, String>().apply {
                put("is_main_thread", isMain.toString())
                put("process", process)
                put("scene_list", sceneListJson)
                put("has_exception", hasException.toString())
                put("time_ms", timeMs.toString())
            }
            EventTracker43.trackEventAll("strategy_performance_handle_data", params)
        }
    }
}
