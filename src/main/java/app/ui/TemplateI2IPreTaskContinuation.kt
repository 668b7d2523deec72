/*
 * Submits one I2I task per slot, in list order, each with the same prompt and two empty strings.
 * It then collects the creation's async task flow.
 */
package app.ui

import Y.AsyncTaskFlowCollector
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.android.ugc.aweme.creative.model.CreativeInfo

/**
 * 模板 I2I 预生成任务：逐个 slot 提交 I2I 任务，然后收集该创作的异步任务流
 * 对应 lambda: TemplateI2IPreTask.execute$2
 */
suspend fun runTemplateI2IPreTask(
    slots: List<NLETrackSlot>,
    creativeInfo: CreativeInfo,
    processor: TemplateI2iTask,
    prompt: String,
    taskContext: TaskContext
) {
    TraceLogger.begin("TemplateI2IPreTask@63f9.execute\$2")
    for (slot in slots) {
        processor.submitI2iTask(creativeInfo, prompt, "", "", slot)
    }

    // Suspends until the flow finishes. With no manager or no flow it returns at once, and it
    // still collects when slots is empty.
    CreationAsyncTaskManagerProvider.getManager()
        ?.getTaskFlow(creativeInfo.creationId)
        ?.collect(
            AsyncTaskFlowCollector(processor, taskContext, 15)
        )

    TraceLogger.end("TemplateI2IPreTask@63f9.execute\$2")
}
