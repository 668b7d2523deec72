/*
 * Subscribes to the decision flow for moduleEnum in the stable-mode scope, wrapped in a filter
 * driven by isFirst. The result is collected into a collector that gets the callback, and the work
 * sits between trace markers.
 */
package app.ui

import Y.EffectEventCollector
import com.bytedance.android.live.broadcast.stablemode.ModuleDecision

// 订阅 ModuleEnum 决策流的作业类
class SubscribeModuleJob(
    private val moduleEnum: ModuleEnum,
    private val isFirst: Boolean,
    private val callback: (ModuleDecision) -> Unit
) {
    suspend fun subscribe() {
        TraceLogger.begin("LiveAnchorDowngradeBus@2e07.subscribeModule\$1")
        ModuleDecisionFilterFlow(ModuleDecisionFlow(StableModeManager.scope, moduleEnum, 1), isFirst)
            .collect(EffectEventCollector(callback, 10))
        TraceLogger.end("LiveAnchorDowngradeBus@2e07.subscribeModule\$1")
    }
}
