/*
 * Finds image2image AI slots in a template and starts one TEMPLATE_I2I async task per slot, then
 * leaves the base flow waiting. handleResult collects the slots. If the template lacks
 * UGC_NEW_AI_CREATE_I2I, or no slot qualifies, it calls runTask directly. Otherwise it validates
 * creativeInfo, stores creationId and launches a single coroutine that calls createI2iTask for
 * each slot in order. runTask, onTaskFailed and cancel cancel that coroutine, and cancel also
 * launches cancelPretaskCreation for the stored creationId.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.android.ugc.aweme.aigc.asynctask.I2VTaskInput
import com.ss.android.ugc.aweme.aigc.asynctask.Source
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import org.json.JSONObject

/**
 * TemplateI2iTask
 */
class TemplateI2iTask : BaseTask() {

    /**
     * Coroutines started by this task run on Dispatchers.Default under this scope's own Job.
     */
    private val scope = CoroutineScopeFactory.create(Dispatchers.Default + Job())
    /**
     * This holds the submission coroutine from handleResult and is null until a qualifying
     * template is found.
     */
    private var job: Job? = null
    /**
     * It is set after validation so that cancel() can later cancel pre-task creation for this
     * creation.
     */
    private var creationId: String? = null

    private val PROGRESS_WEIGHT = 80

    override fun getProgressWeight(): Int = PROGRESS_WEIGHT

    override fun handleResult(taskContext: TaskContext): Boolean {
        if (!super.handleResult(taskContext)) {
            return false
        }
        taskContext.templateModel?.let { template ->
            val featureCodes = FeatureCodeParser.getFeatureCodes(template)
            // A null feature-code list is handled the same as a list without the I2I code.
            if (featureCodes?.contains(FeatureCode.UGC_NEW_AI_CREATE_I2I.value) == true) {
                val imageList = mutableListOf<NLETrackSlot>()
                template.run {
                    for (i in 0 until tracks.size) {
                        val track = tracks[i]
                        track.LJIIZILJ()
                        for (j in 0 until track.LJIIZILJ().size) {
                            val trackSlot = track.LJIIZILJ()[j]
                            // A slot qualifies only when every condition below holds. The image
                            // string from LJIJJLI()?.LIZIZ()?.LIZJ() must be non-empty, and
                            // createI2iTask later sends that same value as the single image URL.
                            if (AigcSlotHelper.instance.getTemplateModel(trackSlot) != null
                                && trackSlot.LJJIFFI() == null &&
                                AigcSlotHelper.instance.getTemplateModel(trackSlot)?.taskType == "image2image"
                                && AigcSlotHelper.instance.getTemplateModel(trackSlot)?.imagePaths?.size == 1
                                && trackSlot.LJIJJLI()?.LIZIZ()?.LIZJ()?.isNotEmpty() == true
                            ) {
                                imageList.add(trackSlot)
                            }
                        }
                    }
                }
                // If no image2image slot qualifies, the base flow continues without creating any
                // async task.
                if (imageList.isEmpty()) {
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

                // The slots are submitted one after another in one coroutine. handleResult returns
                // false without waiting.
                job = CoroutineLauncher.launch(scope) {
                    imageList.forEach { slot ->
                        createI2iTask(creativeInfo, templateId, taskContext.enterFrom, taskContext.shootWay, slot)
                    }
                }
                return false

            } else {
                runTask(taskContext, null)
                return false
            }
        }
        runTask(taskContext, null)
        return false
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

    suspend fun createI2iTask(
        creativeInfo: CreativeInfo,
        templateId: String,
        enterFrom: String,
        shootWay: String,
        slot: NLETrackSlot
    ) {
        // When no manager or task is available, the method returns quietly and the slot gets no
        // task id.
        val taskManager = AsyncTaskManagerProvider.get() ?: return
        val task = taskManager.createTask(TaskType.TEMPLATE_I2I) ?: return
        // The task id is stored on the slot before the request is built and started.
        AigcSlotTaskUtils.setTaskId(slot, task.taskId)
        val extra = JSONObject()
        extra.put("creation_id", creativeInfo.creationId)
        extra.put("from_asset_id", templateId)
        // The extra JSON becomes extraParams: the creation id, the template id as the source
        // asset, and an asset type of 18.
        extra.put("from_asset_type", 18)
        AsyncTaskManagerProvider.get()?.let { manager ->
            val uuid = slot.uuid
            // Request fields come from the slot's template model. Missing values become empty
            // strings.
            val bizScene = AigcSlotHelper.instance.getTemplateModel(slot)?.bizScene ?: ""
            val reqKey = AigcSlotHelper.instance.getTemplateModel(slot)?.algoRaw?.reqKey ?: ""
            val reqJson = AigcSlotHelper.instance.getTemplateModel(slot)?.algoRaw?.reqJson ?: ""
            val source = Source.TEMPLATE
            val taskType = AigcSlotHelper.instance.getTemplateModel(slot)?.taskType ?: ""
            val prompt = AigcSlotHelper.instance.getTemplateModel(slot)?.prompt ?: ""
            val extraParams = JsonUtils.toJsonString(extra)
            // The list holds the one image string checked in handleResult. It is empty if that
            // value is null by now.
            val imageUrls = listOfNotNull(slot.LJIJJLI()?.LIZIZ()?.LIZJ())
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

    /**
     * super.cancel() runs first. Then pre-task cancellation is launched without waiting, if a
     * creationId was stored. The submission coroutine is cancelled last.
     */
    override fun cancel() {
        super.cancel()
        creationId?.let {
            CoroutineLauncher.launch(scope) {
                cancelPretaskCreation(it)
            }
        }
        job?.cancel()
    }


    override fun getTaskName(): String = "TEMPLATE_I2I"
}
