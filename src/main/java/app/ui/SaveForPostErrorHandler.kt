package app.ui

import kotlinx.coroutines.flow.FlowCollector

/**
 * saveForPost 流程失败时记录日志并发送失败状态
 */
class SaveForPostErrorHandler {
    /**
     * Logs the throwable, then emits InitialResult carrying it so collectors see the failure.
     */
    suspend operator fun invoke(collector: FlowCollector<Any?>, e: Throwable) {
        com.bytedance.tracing.js.MethodTracer.begin("AiChatSaveComponent@8e0a.saveForPost\$job\$1\$2")
        AiChatLogger.error("AiChatSaveComponent", "Flow failed", e)
        // 发送失败事件
        collector.emit(InitialResult(e, 2))
        com.bytedance.tracing.js.MethodTracer.end("AiChatSaveComponent@8e0a.saveForPost\$job\$1\$2")
    }
}
