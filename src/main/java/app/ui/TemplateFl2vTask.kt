/*
 * Searches a template for AI slots that need an FL2V async task and starts one such task per
 * entry, then leaves the base flow waiting. handleResult builds a list of (start slot, optional
 * end slot) pairs. If the template's feature codes do not include UGC_NEW_AI_CREATE, or no slot
 * qualifies, it calls runTask at once. Otherwise it stores creationId and launches one coroutine
 * on the task's own scope that calls createFl2vTask for each pair in turn. runTask, onTaskFailed
 * and cancel all cancel that coroutine, and cancel also launches cancelPretaskCreation for the
 * stored creationId.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.aigc.asynctask.I2VTaskInput
import com.ss.android.ugc.aweme.aigc.asynctask.Source
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import org.json.JSONObject

/**
 * TemplateFl2vTask
 */
class TemplateFl2vTask : BaseTask() {

    /**
     * Coroutines started by this task run on Dispatchers.Default under this scope's own Job, not
     * the caller's.
     */
    private val scope = CoroutineScopeFactory.create(Dispatchers.Default + Job())
    /**
     * This is the submission coroutine from handleResult. It stays null when handleResult falls
     * back to runTask.
     */
    private var job: Job? = null
    /**
     * It is set only after creativeInfo passes validation. cancel() reads it to decide whether
     * pre-task creation must be cancelled.
     */
    private var creationId: String? = null

    private val PROGRESS_WEIGHT = 80

    companion object {
        /**
         * The result is also true when the slot has no template model, because a null taskType
         * equals neither string.
         */
        private fun isOtherAigcSlot(slot: NLETrackSlot) : Boolean {
            return AigcSlotHelper.instance.getTemplateModel(slot)?.taskType != "image2image" && AigcSlotHelper.instance.getTemplateModel(slot)?.taskType != "text2image"
        }
    }
    override fun getProgressWeight(): Int = PROGRESS_WEIGHT

    override fun handleResult(taskContext: TaskContext): Boolean {

        if (!super.handleResult(taskContext)) {
            return false
        }
        taskContext.templateModel?.let { template ->
            val featureCodes = FeatureCodeParser.getFeatureCodes(template)
            // A null feature-code list is handled the same as a list without the code, so it takes
            // the runTask branch.
            if (featureCodes?.contains(FeatureCode.UGC_NEW_AI_CREATE.value) == true) {
                val wholeSlotList = mutableListOf<Pair<NLETrackSlot, NLETrackSlot?>>()
                template.run {
                    for (i in 0 until this.tracks.size) {
                        val track = tracks[i]
                        track.LJIIZILJ()
                        for (j in 0 until track.LJIIZILJ().size) {
                            val trackSlot = track.LJIIZILJ()[j]
                            // A pair can start here when the slot has a template model, LJJIFFI()
                            // is null and the model has exactly two image paths.
                            if (AigcSlotHelper.instance.getTemplateModel(trackSlot) != null  && trackSlot.LJJIFFI() == null
                                && AigcSlotHelper.instance.getTemplateModel(trackSlot)?.imagePaths?.size == 2 &&
                                isOtherAigcSlot(trackSlot) // 排除text2image
                            ) {
                                // The end slot is always the next slot on the same track. For
                                // example, slots [A(2 paths), B] give Pair(A, B). A two-path slot
                                // that is last on its track adds nothing.
                                if (j+1 <track.LJIIZILJ().size) {
                                    wholeSlotList.add(Pair(trackSlot,track.LJIIZILJ()[j+1]))
                                }
                            }
                            // This check is independent of the pair check, so the slot after a
                            // pair start can also qualify here on its own. It requires exactly one
                            // image path, and that path must be non-empty.
                            if (AigcSlotHelper.instance.getTemplateModel(trackSlot) != null &&
                                trackSlot.LJJIFFI() == null && AigcSlotHelper.instance.getTemplateModel(trackSlot)?.imagePaths?.size == 1
                                && ListProtector.get(AigcSlotHelper.instance.getTemplateModel(trackSlot)?.imagePaths, 0)?.isNotEmpty() == true &&
                                isOtherAigcSlot(trackSlot) // 排除text2image
                            ) {
                                wholeSlotList.add(Pair(trackSlot, null))
                            }
                        }
                    }
                }
                // If no slot qualifies, no async task is created and the base flow continues
                // straight away.
                if (!wholeSlotList.isNotEmpty()) {
                    runTask(taskContext, null)
                    return false
                }

                val templateId = taskContext.templateId ?: return false
                val creativeInfo = CreativeInfoHelper.resolve(taskContext.creativeSource)
                // When creativeInfo is invalid, the task fails with code 10001 before creationId
                // is stored or any coroutine starts.
                if (!creativeInfo.isValid()) {
                    onTaskFailed(TaskError(10001, "creativeInfo is invalid."))
                    return false
                }
                creationId = creativeInfo.creationId

                // The pairs are submitted in list order inside a single coroutine. handleResult
                // returns false without waiting for them.
                job = CoroutineLauncher.launch(scope) {
                    wholeSlotList.forEach { slotPair ->
                        createFl2vTask(creativeInfo, templateId, taskContext.enterFrom, taskContext.shootWay, slotPair)
                    }
                }
                return false

            } else {
                runTask(taskContext, null)
                return false
            }
        }
        runTask(taskContext, null)
        return  false
    }


    override fun runTask(taskContext: TaskContext, result: TaskResult?) {
        // The submission coroutine is cancelled before the base class moves the flow forward.
        job?.cancel()
        super.runTask(taskContext, result)
    }

    override fun onTaskFailed(error: TaskError) {
        job?.cancel()
        super.onTaskFailed(error)
    }

    suspend fun createFl2vTask(
        creativeInfo: CreativeInfo,
        templateId: String,
        enterFrom: String,
        shootWay: String,
        slotPair: Pair<NLETrackSlot, NLETrackSlot?>
    ) {
        // When no manager or task is available, the method returns quietly and the slot gets no
        // task id.
        val taskManager = AsyncTaskManagerProvider.get() ?: return
        val task = taskManager.createTask(TaskType.TEMPLATE_FL2V) ?: return
        val firstSlot = slotPair.first
        // Only the first slot of a pair gets the task id. The end slot adds only its resource
        // path.
        AigcSlotTaskUtils.setTaskId(firstSlot, task.taskId)
        val extra = JSONObject()
        extra.put("creation_id", creativeInfo.creationId)
        extra.put("from_asset_id", templateId)
        // The extra JSON is serialized into extraParams: the creation id, the template id as the
        // source asset, and an asset type of 18.
        extra.put("from_asset_type", 18)
        AsyncTaskManagerProvider.get()?.let { manager ->
            val uuid = firstSlot.uuid
            // Every request field is read from the first slot's template model. A missing model or
            // field becomes an empty string.
            val bizScene = AigcSlotHelper.instance.getTemplateModel(firstSlot)?.bizScene ?: ""
            val reqKey = AigcSlotHelper.instance.getTemplateModel(firstSlot)?.algoRaw?.reqKey ?: ""
            val reqJson = AigcSlotHelper.instance.getTemplateModel(firstSlot)?.algoRaw?.reqJson ?: ""
            val source = Source.TEMPLATE
            val taskType = AigcSlotHelper.instance.getTemplateModel(firstSlot)?.taskType ?: ""
            val prompt = AigcSlotHelper.instance.getTemplateModel(firstSlot)?.prompt ?: ""
            val extraParams = JsonUtils.toJsonString(extra)
            // Resource paths of the start slot and, if present, the end slot
            val imageUrls = ArrayList<String>()
            // toList() gives both elements of the pair. A null end slot, or a null anywhere in the
            // call chain, adds nothing, so imageUrls holds 0, 1 or 2 entries.
            for (slot in slotPair.toList()) {
                slot?.LJIJJLI()?.LIZIZ()?.LIZJ()?.let { imageUrls.add(it) }
            }
            manager.startTask(
                task,
                I2VTaskInput(
                    creativeInfo = creativeInfo,
                    slotUuid = uuid,
                    enterFrom = enterFrom,
                    shootWay = shootWay,
                    fromAssetId = templateId,
                    prompt = prompt,
                    source = source,
                    reqKey = reqKey,
                    reqJson = reqJson,
                    extraParams = extraParams,
                    imageUrls = imageUrls,
                    bizScene = bizScene,
                    taskType = taskType
                )
            )
        }
    }

    override fun cancel() {
        super.cancel()
        // The pre-task cancellation is launched on this task's scope and is not awaited. It
        // happens only if handleResult got as far as storing creationId.
        creationId?.let {
            CoroutineLauncher.launch(scope) {
                cancelPretaskCreation(it)
            }
        }
        job?.cancel()
    }


    override fun getTaskName(): String = "TEMPLATE_FL2V"
}
