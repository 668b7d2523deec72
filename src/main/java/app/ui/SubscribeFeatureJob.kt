/*
 * Subscribes to the feature decision flow for key in the stable-mode scope. The flow is wrapped in
 * a filter driven by isFirst, and the result is collected into a collector that takes the
 * callback, name and 0. The work sits between begin and end trace markers.
 */
package app.ui

import Y.ModuleFeatureCollector
import com.bytedance.android.live.broadcast.stablemode.ModuleDecision

// 订阅功能决策流的作业类
class SubscribeFeatureJob(
    private val key: String,
    private val name: String,
    // 回调，参数为 Boolean 和 ModuleDecision
    private val callback: (Boolean, ModuleDecision) -> Unit,
    // isFirst 标志
    private val isFirst: Boolean
) {
    suspend fun subscribe() {
        TraceLogger.begin("LiveAnchorDowngradeBus@2e07.subscribeFeature\$job\$1")
        FeatureDecisionFilterFlow(FeatureDecisionFlow(key, StableModeManager.scope), isFirst)
            .collect(ModuleFeatureCollector(callback, name, 0))
        TraceLogger.end("LiveAnchorDowngradeBus@2e07.subscribeFeature\$job\$1")
    }
}
