/*
 * Applies a magic template to the editor and reports the outcome. Construction loads a native
 * resource library and starts audio resource loading with one adapter, built from the creative
 * info, serving every resource type. applyTemplate picks async or sync callbacks by the
 * UGC_ASYNC_I2V feature, suspends, and hands its continuation, callback and flags to a
 * ProgressScaleFlag started on the shared TemplateTaskManager. status is checked to refuse
 * re-entry while processing and repeat cancels, and cancel stops both the manager's tasks and the
 * stored job.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.aweme.creative.model.CreativeModel
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.interfaces.ITemplateMobService
import com.ss.ugc.android.davinciresource.DavinciResourceLibraryLoader
import kotlin.coroutines.suspendCoroutine

class TemplateMagicApplyTask(
    val creativeInfo: CreativeInfo,
    val taskName: String,
    val templateType: Int?,
    val templateId: String,
    val extraId: String,
    val creativeModel: CreativeModel
) {

    /**
     * Handle from the template result flow, set by ApplyTaskLauncher and stopped by cancel.
     */
    var job: Cancellable? = null
    var status: TaskStatus = TaskStatus.NONE
    val scope = CoroutineScopeFactory.create(
        CoroutineDispatchers.mainDispatcher.plus(DispatcherProvider.get())
    )
    /**
     * One frame's length at the handler's frame rate; a rate of 30 gives about 0.0333.
     */
    val frameDuration = 1f / CutOptimizedVideoChosenHandler.frameRate
    /**
     * Non-null gate for loading resources, starting manager tasks and cancelling them.
     */
    var sourceUtils: TemplateSourceUtils? = TemplateSourceUtils()

    init {
        // Library is loaded before any resource loading below.
        DavinciResourceLibraryLoader.loadLibrary()
        // All three hooks are empty, so engine events during loading are ignored.
        val callback = object : EngineCallback {
            override fun renderInitCallback(i2: Int, str: String?, i3: Int) {

            }

            override fun onDestroy() {

            }

            override fun nleSetupCallback(i2: Int, str: String?, i3: Int) {

            }
        }
        val context = AppContextHolder.get()

        sourceUtils?.let {
            // One adapter serves audio, text, effect, sticker and video resources.
            val adapter = CreativeInfoAdapter(context, creativeInfo)
            TemplateSourceUtils.loadAudioResource(
                context,
                ResourceAdapterBuilder().apply {
                    audioAdapter = adapter
                    textAdapter = adapter
                    effectAdapter = adapter
                    stickerAdapter = adapter
                    videoAdapter = adapter
                }.build(),
                callback
            )
        }
    }


    fun cancel() {
        // A repeat cancel only logs and returns, so the manager and job are cancelled once.
        if (status == TaskStatus.CANCELED) {
            ToolsLog.logTagged(
                EditorLogTag.taskTag,
                TAG,
                " cancel. status=$status"
            )
            return
        }
        ToolsLog.logTagged(
            EditorLogTag.taskTag,
            TAG,
            " cancel"
        )

        // The manager's tasks are cancelled before status changes and the job is stopped.
        sourceUtils?.let {
            (NleInitializer.taskManager.value as TemplateTaskManager).cancelTasks()
        }
        status = TaskStatus.CANCELED
        job?.cancel()
    }

    fun reportTaskResult(
        taskContext: TaskContext,
        duration: Long,
        success: Boolean,
        error: Int,
        errorMessage: String?
    ) {
        // The magic event gets status 0 and blank error fields on success, 1 with the error
        // otherwise; the template event gets the raw values.
        ServiceManager.get().getService(ITemplateMobService::class.java)?.reportMagicEvent(
            taskContext.creativeId,
            taskContext.sourceType,
            duration,
            if (success) 0 else 1,
            if (success) 0 else error,
            if (success) null else errorMessage,
            taskContext.extra
        )
        ServiceManager.get().getService(ITemplateMobService::class.java).reportTemplateEvent(
            taskName, templateType, templateId, extraId,
            "task_magic_v1", duration, success, error, false, errorMessage, null, null, null, null,
            mutableMapOf()
        )
    }

    suspend fun applyTemplate(taskContext: TaskContext, switchFinish: Function1<*, *>?): ChoosePageOptions {
        // No template model counts as an immediate successful switch.
        val model = taskContext.templateModel
            ?: return ChoosePageOptions(isSwitchSuccess = true)
        // A call while processing logs and returns a failed switch instead of starting another
        // application.
        if (status == TaskStatus.PROCESSING) {
            ToolsLog.logTagged(
                LogTag.taskTag,
                TAG,
                " start"
            )
            return ChoosePageOptions(isSwitchSuccess = false)
        }
        val startTime = System.currentTimeMillis()
        // Async callback when features include UGC_ASYNC_I2V, otherwise sync; a null feature list
        // picks sync.
        val callback: ApplyCallback = if (taskContext.features?.contains("UGC_ASYNC_I2V") == true) {
            AsyncApplyCallback(this, switchFinish)
        } else {
            SyncApplyCallback(this, switchFinish)
        }
        callback.onStart()
        // The effect algorithm counts only when UGC_MAGIC_V2 or UGC_ASYNC_I2V is present and the
        // model is a magic template.
        val effectResource = taskContext.features?.firstOrNull {
            it == "UGC_MAGIC_V2" || it == "UGC_ASYNC_I2V"
        }
        val withEffectAlgorithm = if (effectResource == null) {
            false
        } else {
            UgcTemplateHelper.isMagicTemplate(model)
        }
        // The audio check result is passed on to the progress flag.
        val withAudio = ModelUtils.checkModel(model, true)
        // Suspends here; the continuation goes into ProgressScaleFlag with the callback, start
        // time and flags for the manager's task.
        return suspendCoroutine { continuation ->
            if (sourceUtils != null) {
                val progressScaleInstance = ProgressScaleFlag(
                    callback,
                    withEffectAlgorithm,
                    startTime,
                    this@TemplateMagicApplyTask,
                    taskContext,
                    withAudio,
                    continuation
                )
                (NleInitializer.taskManager.value as TemplateTaskManager).startTask(
                    model,
                    progressScaleInstance
                )
            }
        }
    }

    companion object {
        private const val TAG = "TemplateMagicApplyTask"
    }
}
