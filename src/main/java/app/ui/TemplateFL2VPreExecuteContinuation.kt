package app.ui

import Y.AsyncTaskFlowCollector
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import kotlin.Pair

/**
 * Suspend lambda inside `TemplateFL2VPreTask.execute`.
 * Submits an FL2V task for each slot pair, then collects the task flow of the creation.
 */
internal suspend fun TemplateFl2vPreTaskContinuation(
    pairs: List<Pair<NLETrackSlot, NLETrackSlot>>,
    creativeInfo: CreativeInfo,
    task: TemplateFl2vTask,
    draftDir: String,
    ctx: TaskContext
) {
    ALog.begin("TemplateFL2VPreTask@ddb5.execute\$2")
    // Submissions run one after another and all finish before the flow is collected.
    for (pair in pairs) {
        task.submitFl2vTask(creativeInfo, draftDir, "", "", pair)
    }
    val monitorFlow = AsyncTaskManagerHolder.get()?.getTaskFlow(creativeInfo.creationId)
    // Without a task manager, collection is skipped and the function ends right after submitting.
    if (monitorFlow != null) {
        // Suspends until the flow completes, so the log span stays open for the whole collection.
        monitorFlow.collect(AsyncTaskFlowCollector(task, ctx))
    }
    ALog.end("TemplateFL2VPreTask@ddb5.execute\$2")
}
