package app.ui

import com.ss.android.common.lib.AppLogNewUtils

import java.util.concurrent.atomic.AtomicBoolean

import kotlin.jvm.internal.AFwS178S0000000_4

import org.json.JSONException
import org.json.JSONObject

object StarshipStrategyReporter {

    @JvmField
    val started = AtomicBoolean(false)
    @JvmField
    val bridgeLazy: DeferredValue2<*> = LazyFactory2.lazy(LazyValueFunction())
    @JvmField
    val metricsHolder: TestDataProvider = TestDataProvider()
    @JvmField
    val counter: TestDataStore = TestDataStore()
    @JvmField
    var loggingEnabled: Boolean = false
    @JvmField
    var launchCount: Int = 0
    @JvmField
    val configLazy: DeferredValue2<*> = LazyFactory2.lazy(StarshipInitTask())
    @JvmField
    val tagLazy: DeferredValue2<*> = LazyFactory2.lazy(AFwS178S0000000_4.`get$arr$`(221))

    /**
     * Reports a starship cpp strategy run event.
     */
    @JvmStatic
    @Throws(JSONException::class)
    fun reportStrategyRun(timeCost: Long, strategyName: String, result: String) {
        val logData = try {
            JSONObject(result)
        } catch (e: Exception) {
            JSONObject().apply {
                put("error_msg", "parse result error")
                put("result", null)
            }
        }
        logData.put("time_cost", timeCost)
        logData.put("strategy_name", strategyName)
        AppLogNewUtils.onEventV3("starship_cpp_strategy_run", logData)
    }
}
