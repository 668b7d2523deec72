/*
 * Runs auto-cut AI work for each template and reports its progress to the loading panel. Each
 * template id maps to an AutoCutTaskGroup in taskGroups, which can hold an AI-create async task
 * (started by startPreload and awaited by launchTask) and a magic edit pass (started by
 * startEditing). startAutoCut creates or resumes a group and its ProgressTimer. Every status
 * change goes through refreshTask, which publishes all statuses to the item StateFlow, maps
 * progress into the loading state and lets settleTask fire the caller's callbacks once. All
 * coroutines run in one main-dispatcher scope that onDestroy cancels after refreshPanel has torn
 * the groups down.
 */
package app.ui

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLERenderProxySegment
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.bytedance.ies.nle.editor_jni.NLETemplateModel
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.android.ugc.aweme.api.ITemplateService
import com.ss.android.ugc.aweme.creative.model.AutoCutThemeData
import com.ss.android.ugc.aweme.shortvideo.autocut.EditAutoCutApi
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.gamora.editor.VEAutoPlayInterceptorApi
import com.ss.android.ugc.gamora.editor.preview.TiktokEditPreviewApi
import com.ss.android.ugc.gamora.ugctemplate.TemplateMagicProcessApi
import com.ss.android.vesdk.VEEditor
import java.util.ServiceLoader
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import ui.slot.UISlotComponent

public class TemplateAutoCutComponent(
    editorApiHostHolder: SceneHost,
    private val diContainer: DiContainer
) : UISlotComponent<AutoCutView, AutoCutLoadingState, AutoCutDataSource, TemplateAutoCutAIAction>(editorApiHostHolder),
    AutoCutView, ApiComponentOwner {
    /**
     * Parent of every coroutine launched here. As a SupervisorJob, a failing child does not cancel
     * its siblings. Cancelling it in onDestroy stops all timers, collectors, preload jobs and edit
     * jobs at once.
     */
    private val lifecycleHolder = SupervisorJob()
    /**
     * Coroutines start on Dispatchers.Main, so the timer collectors that call setState run on the
     * main thread.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main.plus(lifecycleHolder))
    /**
     * The optional APIs are injected nullable and always used through ?., so a missing API turns
     * its step into a no-op. With no magicProcessApi, magicJson stays null and the magic pass
     * fails.
     */
    val magicProcessApi: TemplateMagicProcessApi? by
        DiProvider.injectOrNull(getDiContainer(), TemplateMagicProcessApi::class.java, null)
    val editPreviewApi: TiktokEditPreviewApi? by
        DiProvider.injectOrNull(getDiContainer(), TiktokEditPreviewApi::class.java, null)
    private val editAutoCutApi: EditAutoCutApi? by
        DiProvider.injectOrNull(getDiContainer(), EditAutoCutApi::class.java, null)
    private val veAutoPlayInterceptorApi: VEAutoPlayInterceptorApi? by
        DiProvider.injectOrNull(getDiContainer(), VEAutoPlayInterceptorApi::class.java, null)
    private val editModel: VideoPublishEditModel by
        DiProvider.inject(getDiContainer(), VideoPublishEditModel::class.java, null)
    val activity: FragmentActivity by DiProvider.inject(getDiContainer(), FragmentActivity::class.java, null)
    private val taskListener = TaskListener()
    /**
     * One group per template id. A group holds the status snapshot, timing, models, requests and
     * the caller's callbacks. Entries are removed only by refreshPanel.
     */
    private val taskGroups = mutableMapOf<String, AutoCutTaskGroup>() // 全流程状态管理
    /**
     * Holds only the latest magic edit coroutine. setCategory and refreshPanel cancel it through
     * this reference.
     */
    private var editJob: Job? = null
    /**
     * Template id to status snapshot. publishTaskStates replaces the whole map, so the StateFlow
     * emits a new value on each refresh.
     */
    private val taskStates = MutableStateFlow(emptyMap<String, AutoCutItemInfo>())
    private val taskStatesFlow = taskStates.asStateFlow()
    /**
     * Keeps taskListener registered on the interceptor at most once, until
     * unregisterTaskStatesIfNeeded clears it.
     */
    private var isRegistered = false
    /**
     * Template id to the coroutine that awaits the AI-create task. While it is active,
     * startPreload resumes the task instead of sending a new request.
     */
    private val preloadJobs = mutableMapOf<String, Job>()
    /**
     * Holds two kinds of key: a bare template id for task timers, and "preload-<id>" for the
     * theme-selection timer, so both can exist for one template.
     */
    private val timers = mutableMapOf<String, ProgressTimer>()

    /**
     * The ServiceLoader lookup runs once, on first use, and keeps the first provider or null.
     */
    private val templateServiceLazy = lazy {
        ServiceLoader.load(ITemplateService::class.java).firstOrNull()
    }

    private fun getTemplateService(): ITemplateService? = templateServiceLazy.value

    /** 将 slot 主视频片段的原始资源路径保存到 slot extra data，已保存过则跳过 */
    private fun saveOriginResourceToSlot(slot: NLETrackSlot) {
        // Returns without writing when LJJIIZ yields no video segment or the segment has no
        // resource node.
        val segment = NLESegmentVideo.LJJIIZ(slot.LJIJJLI())
        if (segment == null) return
        val resourceNode = segment.LIZIZ()
        if (resourceNode == null) return

        // 如果已保存过则不重复写入
        val existingPath = slot.getExtra("autocut_ai_origin_resource_file")
        if (!existingPath.isNullOrEmpty()) return

        // The path is written only when non-null. The type is written separately and only when
        // present, so a slot can end up with a path but no type.
        val originalPath = resourceNode.LIZJ()
        if (originalPath != null) {
            slot.setExtra("autocut_ai_origin_resource_file", originalPath)
            val resourceType = resourceNode.LJFF()
            if (resourceType != null) {
                slot.setExtra(
                    "autocut_ai_origin_resource_type",
                    resourceType.swigValue().toString()
                )
            }
            ToolsLog.info(
                LogTags.EDIT,
                "TemplateAutoCutAIComponent",
                buildString {
                    append("saveOriginResourceToSlot: slotId=")
                    append(slot.getUUID())
                    append(", originalPath=")
                    append(originalPath)
                }
            )
        }
    }

    /**
     * Closes the open magic interval before notifying, so the FAIL event carries its duration. It
     * then hands the backup model back to the editor. Setting FAILED before refreshTask lets
     * settleTask cancel the timer and fire errorCallback.
     */
    fun onTaskFailed(templateId: String, state: AutoCutTaskGroup) {
        val duration = recordElapsedTime(state)
        notifyTaskEvent(state, MagicStatus.FAIL, duration)
        releaseEditorModel(state)
        state.status = state.status.copy(magicStatus = TaskStatus.FAILED)
        refreshTask(templateId)
    }

    /** 暂停正在进行的 magic 任务：停止计时、取消编辑任务并恢复编辑器模型 */
    override fun setCategory(templateId: String) {
        // Runs for every call, even when there is no group or the task is not running.
        unregisterTaskStatesIfNeeded()

        val group = taskGroups[templateId] ?: return

        // Only a running magic pass is paused. Any other status leaves the group untouched.
        if (group.status.magicStatus == TaskStatus.RUNNING) {
            // Stores the elapsed time so updateTimer can continue from the same point. For
            // example, a timer started at 10000 and paused at 14000 keeps elapsed 4000.
            timers[templateId]?.let { timer ->
                if (timer.job?.isActive == true && !timer.paused) {
                    timer.paused = true
                    timer.elapsed = System.currentTimeMillis() - timer.startTime
                    timer.job?.cancel()
                    timer.job = null
                }
            }
            editJob?.cancel()
            editJob = null

            // The interval is closed before the PAUSE event, so the event carries the time spent
            // in this run.
            val duration = recordElapsedTime(group)
            notifyTaskEvent(group, MagicStatus.PAUSE, duration)

            // A PAUSED status makes the next startAutoCut rerun startEditing for this template.
            group.status = group.status.copy(magicStatus = TaskStatus.PAUSED)

            releaseEditorModel(group)
            refreshTask(templateId)
        }
    }

    /**
     * Closes the open magic interval: it appends (start, now) and zeroes the start. A second call
     * therefore returns 0 and adds nothing. With start 1000 and now 1600, it adds (1000, 1600) and
     * returns 600. A start of 0 or below means no interval is open.
     */
    fun recordElapsedTime(state: AutoCutTaskGroup): Long {
        val startTime = state.timing.magicStartTime
        if (startTime <= 0L) {
            return 0L
        }
        val now = System.currentTimeMillis()
        state.timing.magicIntervals.add(startTime to now)
        state.timing.magicStartTime = 0L
        return now - startTime
    }

    /**
     * Does nothing when the group has no status callback. The event carries the template id from
     * the status.
     */
    fun notifyTaskEvent(state: AutoCutTaskGroup, status: MagicStatus, duration: Long) {
        val event = MagicStatusChangedEvent(state.status.templateId, status, duration)
        state.statusCallback?.invoke(event)
    }

    /**
     * Without a backupModel, nothing happens, not even the playback changes. Otherwise the backup
     * goes to LJIILJJIL, LIZJ is called on the same nleEditor, the auto start/stop arbiter is
     * started and preview auto-resume is turned off. backupModel is not cleared, so a later call
     * passes the same model again.
     */
    fun releaseEditorModel(state: AutoCutTaskGroup) {
        val model = state.backupModel ?: return
        editPreviewApi?.getEditorData()?.getValue()?.let { holder ->
            EditorHolder.getSession(holder)?.nleEditor?.LJIILJJIL(model)
        }
        editPreviewApi?.getEditorData()?.getValue()?.let { holder ->
            EditorHolder.getSession(holder)?.nleEditor?.LIZJ()
        }

        editPreviewApi?.getAutoStartStopArbiter()?.getValue()?.start(false, true, true)
        editPreviewApi?.getEditorData()?.getValue()?.let { holder ->
            EditorHolder.getSession(holder)?.player?.getPreviewController()?.setAutoResume(false)
        }
    }

    /**
     * True while any group with magic work has that pass running.
     */
    override fun isPanelShowing(): Boolean {
        return taskGroups.values.any { state ->
            state.status.hasMagic && state.status.magicStatus == TaskStatus.RUNNING
        }
    }

    /**
     * Shows the panel and starts the 3 s preload timer for this theme. It then copies the theme's
     * group and last progress into the UI state.
     */
    override fun setThemeSelected(themeId: String, isSelected: Boolean) {
        show()
        schedulePreload(themeId)
        val group = taskGroups[themeId]
        val lastProgress = group?.lastProgress
        setState {
            copy(
                selectedThemeId = themeId,
                selectedTaskGroup = group,
                isSelected = isSelected,
                lastProgress = lastProgress
            )
        }
    }

    /**
     * At most one preload timer per theme. A second selection returns early until cancelTimer
     * removes the key.
     */
    private fun schedulePreload(themeId: String) {
        // 避免重复预加载
        val preloadKey = buildPreloadKey(themeId)
        if (timers[preloadKey] != null) return

        // The 3000 ms timer's progress feeds updateProgressValue, which applies it only while this
        // theme is the current template.
        val timer = ProgressTimer(3000L, coroutineScope)
        timers[preloadKey] = timer
        timer.start()
        coroutineScope.launch {
            timer.progress.collect { progress ->
                updateProgressValue(themeId, progress)
            }
        }
    }

    /**
     * Removes only the "preload-<id>" timer, not the task timer. It resets the displayed progress
     * to 0 whichever template is shown.
     */
    private fun cancelTimer(templateId: String) {
        val preloadKey = buildPreloadKey(templateId)
        timers[preloadKey]?.cancel()
        timers.remove(preloadKey)
        setState { copy(progress = 0) }
    }

    private fun buildPreloadKey(themeId: String): String {
        return "preload-$themeId"
    }

    /**
     * The start time is reset on every attempt, so aiCreateDuration measures only the latest run.
     * Registering the listener and marking RUNNING happen before both the resume path and the
     * new-request path.
     */
    private fun startPreload(templateId: String, state: AutoCutTaskGroup) {
        state.timing.aiCreateStartTime = System.currentTimeMillis()
        registerTaskStates()
        state.status = state.status.copy(aiCreateStatus = TaskStatus.RUNNING)
        // An active preload job means the async task already exists. It is resumed by taskId
        // instead of sending a second request.
        if (preloadJobs[templateId]?.isActive == true) {
            // Dropping lastProgress lets the panel take progress from the timer again.
            state.lastProgress = null
            AsyncTaskManagerHolder.get()?.resumeTask(state.taskId)
            return
        }

        // The request is kept on the group. launchTask awaits it, reportConsumeEvent reads its
        // consumeScene, and applyI2IResultToNLEModel reads its templateModel.
        val request = createRequest(state)
        state.aiCreateRequest = request
        getTemplateService()?.startAICreateTask(request)

        launchTask(templateId, state)
    }

    /**
     * If a timer exists, it is restarted only when paused; a running or finished timer is left as
     * is. On resume, startTime moves back by elapsed. For example, with elapsed 4000 and duration
     * 20000, after another 1000 ms progress is 5000*100/20000 = 25. The loop caps progress at 99;
     * only settleTask sets 100.
     */
    private fun updateTimer(templateId: String, isAICreateRunning: Boolean) {
        val existing = timers[templateId]
        if (existing != null) {
            if (existing.paused) {
                existing.paused = false
                existing.startTime = System.currentTimeMillis() - existing.elapsed
                existing.job = existing.scope.launch {
                    while (isActive && existing.progress.value < 99) {
                        delay(100L)
                        val elapsed = System.currentTimeMillis() - existing.startTime
                        existing.progress.value = (elapsed * 100 / existing.duration).toInt().coerceAtMost(99)
                    }
                }
            }
            return
        }
        // AI Create 任务计时 180s，否则 20s
        val duration = if (isAICreateRunning) 180000L else 20000L
        // A fresh timer gets its own collector, which keeps feeding updateProgressValue until the
        // scope is cancelled.
        val timer = ProgressTimer(duration, coroutineScope)
        timers[templateId] = timer
        timer.start()
        observeTimer(templateId, timer)
    }

    /**
     * Success is true only when a request exists and awaitTemplateTask returns true, so a missing
     * request counts as a failure. The job is stored for startPreload's active check. settleTask
     * cancels and removes it once AI create is COMPLETED.
     */
    private fun launchTask(templateId: String, state: AutoCutTaskGroup) {
        val job = coroutineScope.launch {
            val success = state.aiCreateRequest?.let { awaitTemplateTask(it) } == true
            // Measured from the aiCreateStartTime set in startPreload. settleTask uses this value
            // to build the AI-create interval.
            state.timing.aiCreateDuration = System.currentTimeMillis() - state.timing.aiCreateStartTime
            state.status = state.status.copy(
                aiCreateStatus = if (success) TaskStatus.COMPLETED else TaskStatus.FAILED
            )
            refreshTask(templateId)
        }
        preloadJobs[templateId] = job
    }

    /**
     * Starts one collector per timer created in updateTimer. Collectors end only when the scope is
     * cancelled.
     */
    private fun observeTimer(templateId: String, timer: ProgressTimer) {
        coroutineScope.launch {
            timer.progress.collect { progress ->
                updateProgressValue(templateId, progress)
            }
        }
    }

    /**
     * Sends the "aicreate_consume" event with counts and error data supplied by the caller.
     * Duration is the last aiCreateDuration stored by launchTask. putInt and putLong take the
     * value first, while putString takes the key first.
     */
    fun reportConsumeEvent(
        state: AutoCutTaskGroup,
        count: Int,
        status: Int,
        errorCode: Int,
        errorMsg: String?
    ) {
        val template = state.themeData
        val duration = state.timing.aiCreateDuration
        val shootWay = editModel.mShootWay
        val creationId = editModel.getCreationId()
        val consumeType = template.templateType
        val templateId = template.templateId
        val consumeScene = state.aiCreateRequest?.consumeScene

        EventLogger.onEvent("aicreate_consume", EventParams().apply {
            putInt(status, "status")
            putLong(duration, "duration")
            putString("shoot_way", shootWay)
            putString("creation_id", creationId)
            putInt(consumeType, "template_type")
            putString("template_id", templateId)
            putString("consume_scene", consumeScene)
            putInt(count, "count")
            putInt(errorCode, "error_code")
            putString("error_msg", errorMsg)
        }.params)
    }

    /**
     * processMagic receives a deep-cloned draft, while the templateModel is built from the group's
     * own model. The edit request is created once and reused on retries, with both slot lists
     * cleared each time. The current editor model is captured as backupModel before RUNNING is
     * set, so releaseEditorModel can hand it back.
     */
    private fun startEditing(templateId: String, state: AutoCutTaskGroup) {
        val model = state.model
        val draft = NLEModel.dynamicCast(model.deepClone())
        var context = state.magicRequest
        if (context == null) {
            context = createEditRequest(state)
            state.magicRequest = context
        }

        context.pendingSlots.clear()
        context.resultSlots.clear()
        context.templateModel = NLETemplateModel.createFromDraft(model)
        context.magicJson = magicProcessApi?.processMagic(draft, false, context)

        val result = editPreviewApi?.getEditorData()?.getValue()?.let { layer ->
            EditorHolder.getSession(layer)?.nleEditor?.LJIIIIZZ()
        }
        state.backupModel = result

        state.timing.magicStartTime = System.currentTimeMillis()
        state.status = state.status.copy(magicStatus = TaskStatus.RUNNING)

        // processMagic has already returned before this coroutine starts; the coroutine only
        // checks its result. A null magicJson fails the task. Otherwise the result paths are
        // collected, the interval is closed and the pass is marked COMPLETED.
        editJob = coroutineScope.launch {
            if (context.magicJson == null) {
                onTaskFailed(templateId, state)
                return@launch
            }
            collectI2iResourcePaths(context)
            recordElapsedTime(state)
            state.status = state.status.copy(magicStatus = TaskStatus.COMPLETED)
            refreshTask(templateId)
        }
    }

    /**
     * Builds the AI-create request from the group's template id and model. Its async config uses
     * the group's taskId, which is what resumeTask and cancelTask use.
     */
    private fun createRequest(state: AutoCutTaskGroup): TaskContext {
        val context = TaskContext()
        context.templateId = state.status.templateId
        context.templateModel = NLETemplateModel.createFromDraft(state.model)
        context.consumeScene = "autocut"
        context.asyncTaskConfig = AsyncTaskConfig(state.taskId, 4)
        return context
    }

    /**
     * Unlike createRequest, this request also carries the template type, shoot way, parsed source
     * data and the editor session objects. Each session field is null when editPreviewApi, its
     * value or the session is missing.
     */
    private fun createEditRequest(state: AutoCutTaskGroup): TaskContext {
        val themeData = state.themeData
        val context = TaskContext()
        context.templateId = themeData.templateId
        context.templateType = themeData.templateType
        context.shootWay = editModel.mShootWay
        context.asyncTaskConfig = AsyncTaskConfig(state.taskId, 4)
        context.sourceData = AutoCutSourceInfoHelper.parse(editModel)?.data
        context.consumeScene = "autocut"
        val editorContext = EditorContext()
        editorContext.nleEditor = editPreviewApi?.getEditorData()?.getValue()?.let { layer ->
            EditorHolder.getSession(layer)
        }?.nleEditor
        editorContext.player = editPreviewApi?.getEditorData()?.getValue()?.let { layer ->
            EditorHolder.getSession(layer)
        }?.player
        editorContext.playerController = editPreviewApi?.getEditorData()?.getValue()?.let { layer ->
            EditorHolder.getSession(layer)
        }?.player?.getPlayerController()
        context.editorContext = editorContext
        return context
    }

    /**
     * An unknown template id returns before publishing. The order matters: statuses are published
     * and progress is updated before settleTask fires callbacks.
     */
    fun refreshTask(templateId: String) {
        taskGroups[templateId] ?: return
        publishTaskStates()
        updateProgress(taskGroups[templateId]!!)
        settleTask(templateId)
    }

    /** Sync all task states into the tooltip flow. */
    private fun publishTaskStates() {
        // mapValues builds a new map, so the StateFlow sees a distinct value and emits it.
        this.taskStates.value = taskGroups.mapValues { (_, state) -> state.status }
    }

    /**
     * Propagate progress for the current theme to the loading state.
     * Only updates if the task belongs to the current theme.
     */
    private fun updateProgress(state: AutoCutTaskGroup) {
        // Ignores groups other than the current template. A failed status switches the panel to
        // RETRY, and any other status shows LOADING.
        if (state.status.templateId != getState().templateId) return
        val percentage = if (state.status.isFailed()) {
            LoadState.RETRY
        } else {
            LoadState.LOADING
        }
        // Maps task progress 0..100 onto 20..100 with integer math. 0 gives 20, 50 gives
        // 20+200/5=60, 33 gives 20+132/5=46, and 100 gives 100.
        val progress = 20 + state.status.progress * 4 / 5

        setState { copy(loadState = percentage, progress = progress) }
    }

    /** 任务完成或失败时结算：上报耗时并回调 */
    private fun settleTask(templateId: String) {
        // A completed AI create drops its preload job even while magic may still be running. The
        // callbacks below fire only for overall completion or failure.
        val group = taskGroups[templateId] ?: return
        if (group.status.aiCreateStatus == TaskStatus.COMPLETED) {
            preloadJobs[templateId]?.cancel()
            preloadJobs.remove(templateId)
        }
        // Stops the task timer and pins it at 100 so the bar ends full.
        if (group.status.isCompleted()) {
            timers[templateId]?.let { timer ->
                timer.job?.cancel()
                timer.job = null
                timer.paused = false
                timer.progress.value = 100
            }
            val timing = group.timing
            val intervals = ArrayList<Pair<Long, Long>>()
            // The AI-create span is counted only when both its start time and duration are
            // positive.
            if (timing.aiCreateDuration > 0L && timing.aiCreateStartTime > 0L) {
                intervals.add(timing.aiCreateStartTime to timing.aiCreateStartTime + timing.aiCreateDuration)
            }
            intervals.addAll(timing.magicIntervals)
            if (intervals.isNotEmpty()) {
                // 合并重叠的耗时区间后求总时长
                val sorted = intervals.sortedBy { it.first }
                val merged = ArrayList<Pair<Long, Long>>()
                // Example: AI create (1000, 5000), magic (3000, 4000) and (6000, 7000). After
                // sorting, the first two merge into (1000, 5000), the third stays separate, and
                // the total is 4000+1000 = 5000.
                var current = sorted[0]
                for (i in 1 until sorted.size) {
                    val next = sorted[i]
                    if (next.first <= current.second) {
                        current = current.first to maxOf(current.second, next.second)
                    } else {
                        merged.add(current)
                        current = next
                    }
                }
                merged.add(current)
                var total = 0L
                for (interval in merged) {
                    total += interval.second - interval.first
                }
                // The callback runs only for a positive total and is cleared afterwards, so it
                // fires at most once per registration.
                if (total > 0L) {
                    group.layerInfoCallback?.invoke(AutoCutLayerInfo(templateId, total))
                    group.layerInfoCallback = null
                }
            }
            // Cleared after use, so later refreshes of a completed group fire nothing more until
            // startAutoCut sets a new callback.
            group.completionCallback?.invoke(templateId)
            group.completionCallback = null
        } else if (group.status.isFailed()) {
            // The failed timer is removed, so the next updateTimer creates a fresh one instead of
            // resuming it.
            timers[templateId]?.cancel()
            timers.remove(templateId)
            group.errorCallback?.invoke(templateId, group.errorMessage)
            group.errorCallback = null
        }
    }

    /**
     * Read-only view of the map that publishTaskStates replaces on each refresh.
     */
    override fun observeThemeItems(): StateFlow<Map<String, AutoCutItemInfo>> {
        return taskStatesFlow
    }

    override fun isThemeTaskCompleted(themeId: String): Boolean {
        val group = taskGroups[themeId] ?: return false
        return group.status.isCompleted()
    }

    /** 恢复已完成的任务组 */
    override fun applyTheme(autoCutThemeData: AutoCutThemeData, nleModel: NLEModel) {
        // Does nothing when a group already exists or the model has no AI slots. The restored
        // group gets COMPLETED or IDLE statuses. It starts no timer, job or request and has no
        // callbacks, so only the published state changes.
        apply {
            val templateId = autoCutThemeData.templateId
            if (templateId in taskGroups) {
                ToolsLog.log(
                    LogTags.EDIT,
                    buildString {
                        append("TemplateAutoCutAIComponent#restoreCompletedTaskGroup: taskGroup already exists for ")
                        append(templateId)
                    }
                )
                return
            }

            // Slot detection matches createTaskGroup: magic slots that carry the "UGC_ASYNC_I2V"
            // feature do not count.
            val hasAutoCreateI2I = nleModel.getTracks()
                ?.flatMap { it.LJIILLIIL() }?.any { AICreateSlotUtils.isAICreateI2ISlot(it) } == true
            val hasMagicI2I = nleModel.getTracks()
                ?.flatMap { it.LJIILLIIL() }?.any {
                    MagicSlotUtils.isMagicSlot(it) && !it.getFeatureList().contains("UGC_ASYNC_I2V")
                } == true
            if (!hasAutoCreateI2I && !hasMagicI2I) {
                ToolsLog.log(
                    LogTags.EDIT,
                    buildString {
                        append("TemplateAutoCutAIComponent#restoreCompletedTaskGroup: no AI tasks for ")
                        append(templateId)
                    }
                )
                return
            }

            // The taskId joins template id and creation id, for example "t1" and "c9" give
            // "t1-c9".
            val state = AutoCutTaskGroup(
                templateId = templateId,
                hasAICreateI2I = hasAutoCreateI2I,
                hasMagicI2I = hasMagicI2I,
                nleModel = nleModel,
                autoCutThemeData = autoCutThemeData,
                taskId = "${templateId}-${editModel.getCreationId()}"
            )

            state.status = state.status.copy(
                aiCreateStatus = if (hasAutoCreateI2I) TaskStatus.COMPLETED else TaskStatus.IDLE,
                magicStatus = if (hasMagicI2I) TaskStatus.COMPLETED else TaskStatus.IDLE
            )
            state.magicCompleted = hasMagicI2I
            state.magicApplied = hasMagicI2I

            taskGroups[templateId] = state
            publishTaskStates()

            ToolsLog.log(
                LogTags.EDIT,
                buildString {
                    append("TemplateAutoCutAIComponent#restoreCompletedTaskGroup: ")
                    append("restored taskGroup for ")
                    append(templateId)
                    append(", hasAICreateI2I=")
                    append(hasAutoCreateI2I)
                    append(" hasMagicI2I=")
                    append(hasMagicI2I)
                }
            )
        }
    }

    /**
     * 将已完成的 I2I 任务结果应用到原始 NLEModel
     */
    fun applyI2IResultToNLEModel(
        task: AutoCutTaskGroup,
        aiCreateTasks: List<CreationAsyncTaskInfo>
    ) {
        // A group restored by applyTheme has no aiCreateRequest, so this returns without changes.
        val context = task.aiCreateRequest ?: return
        val magicTemplateModel = context.templateModel ?: return

        val originalModel = task.model
        // Only tasks with status "FINISHED" are applied. A task is skipped when its segment is not
        // found by taskId in the template model, or when no slot in the original model has that
        // segment's UUID.
        val succeededTasks = aiCreateTasks.filter { it.status == "FINISHED" }
        succeededTasks.forEach { asyncTask ->
            val segment = AIGCSlotUtils.findNodeByTaskId(magicTemplateModel, asyncTask.taskId) ?: return@forEach
            val slot = ModelUtils.findSlotById(originalModel, segment.getUUID()) ?: return@forEach

            ToolsLog.info(
                LogTags.EDIT, "TemplateAutoCutAIComponent",
                buildString {
                    append("applyI2IResultToNLEModel: ")
                    append("templateId=")
                    append(task.status.templateId)
                    append(", slotId=")
                    append(segment.getUUID())
                    append(", param=")
                    append(asyncTask.resultPath)
                }
            )

            // The origin is saved before the resource is replaced, and saveOriginResourceToSlot
            // skips slots that already have one. The first original path therefore survives
            // repeated applications.
            saveOriginResourceToSlot(slot)
            AIGCSlotUtils.replaceSlotResource(slot, asyncTask.resultPath)

            // 将 I2I 结果路径加入 creativeModel.autoCutModel.i2iResourcePaths
            asyncTask.resultPath?.takeIf { it.isNotBlank() }?.let {
                editModel.creativeModel.autoCutModel.i2iResourcePaths.add(it)
            }

            // Removing the task id extra stops findNodeByTaskId from matching this segment again.
            segment.removeExtraWithKey("creation_async_task_id")
        }
    }

    /**
     * Progress from timers of other templates is dropped.
     */
    fun updateProgressValue(templateId: String, progress: Int) {
        if (templateId != getState().templateId) return
        setState { copy(progress = progress) }
    }

    /**
     * The listener stays registered while the panel is showing.
     */
    fun unregisterTaskStatesIfNeeded() {
        if (!isShowing() && isRegistered) {
            veAutoPlayInterceptorApi?.removeInterceptor(taskListener)
            isRegistered = false
        }
    }

    fun registerTaskStates() {
        if (!isRegistered) {
            veAutoPlayInterceptorApi?.addInterceptor(taskListener)
            isRegistered = true
        }
    }

    /**
     * Returns false at once when no template service is found. Otherwise it suspends until the
     * success or the failure callback resumes it; the third callback does nothing. If neither
     * callback fires, the caller waits until its job is cancelled.
     */
    suspend fun awaitTemplateTask(context: TaskContext): Boolean {
        val templateService = getTemplateService() ?: return false
        return suspendCancellableCoroutine { cont ->
            templateService.runTemplateTask(
                context,
                { cont.resume(true) },
                { cont.resume(false) },
                {}
            )
        }
    }

    override fun startAutoCut(
        autoCutThemeData: AutoCutThemeData,
        nleModel: NLEModel,
        onCompletion: (String) -> Unit,
        onError: (String, String?) -> Unit,
        onStatusChanged: (MagicStatusChangedEvent) -> Unit,
        onThemeResolved: (AutoCutLayerInfo) -> Unit
    ) {
        val templateId = autoCutThemeData.templateId
        // The preload timer is dropped and playback stops before any task starts or resumes.
        cancelTimer(templateId)
        pausePlay()

        val existingState = taskGroups[templateId]

        // An existing group takes the new callbacks and clears its last error. A paused or failed
        // magic pass is rerun, and a failed AI create is sent again. A running AI create
        // re-registers the listener. updateTimer then resumes a paused timer or creates one, with
        // 180 s or 20 s depending on whether AI create is running.
        val group = if (existingState != null) {
            existingState.apply {
                completionCallback = onCompletion
                errorCallback = onError
                statusCallback = onStatusChanged
                layerInfoCallback = onThemeResolved
                errorMessage = null

                val magicStatus = status.magicStatus
                if (magicStatus == TaskStatus.PAUSED || magicStatus == TaskStatus.FAILED) {
                    startEditing(templateId, this)
                }
                if (status.aiCreateStatus == TaskStatus.FAILED) {
                    startPreload(templateId, this)
                }
                if (status.aiCreateStatus == TaskStatus.RUNNING) {
                    registerTaskStates()
                }
                updateTimer(templateId, status.aiCreateStatus == TaskStatus.RUNNING)
            }
        } else {
            // The new group gets a timer only if it has AI work: 180 s when AI create is present,
            // otherwise 20 s. Preload starts before the magic pass.
            val newTask = createTaskGroup(autoCutThemeData, nleModel).apply {
                completionCallback = onCompletion
                errorCallback = onError
                statusCallback = onStatusChanged
                layerInfoCallback = onThemeResolved
            }
            taskGroups[templateId] = newTask
            if (newTask.status.hasAICreate || newTask.status.hasMagic) {
                updateTimer(templateId, newTask.status.hasAICreate)
            }
            if (newTask.status.hasAICreate) {
                startPreload(templateId, newTask)
            }
            if (newTask.status.hasMagic) {
                startEditing(templateId, newTask)
            }
            newTask
        }
        // refreshTask can settle the group at once. A group with neither kind of AI work completes
        // directly here, and the panel is hidden.
        refreshTask(templateId)
        if (!group.status.hasAICreate && !group.status.hasMagic) {
            group.completionCallback?.invoke(templateId)
            group.completionCallback = null
            hide()
        }
    }

    /**
     * The taskId formed here is the key for resuming and cancelling this group's async task.
     */
    private fun createTaskGroup(autoCutThemeData: AutoCutThemeData, nleModel: NLEModel): AutoCutTaskGroup {
        val hasAutoCreateI2I = nleModel.getTracks()
            ?.flatMap { it.LJIILLIIL() }?.any { AICreateSlotUtils.isAICreateI2ISlot(it) } == true
        val hasMagicI2I = nleModel.getTracks()
            ?.flatMap { it.LJIILLIIL() }?.any {
                MagicSlotUtils.isMagicSlot(it) && !it.getFeatureList().contains("UGC_ASYNC_I2V")
            } == true
        return AutoCutTaskGroup(
            templateId = autoCutThemeData.templateId,
            hasAICreateI2I = hasAutoCreateI2I,
            hasMagicI2I = hasMagicI2I,
            nleModel = nleModel,
            autoCutThemeData = autoCutThemeData,
            taskId = "${autoCutThemeData.templateId}-${editModel.getCreationId()}"
        )
    }

    /**
     * Cancels each AI-create async task by taskId, then drops all groups, jobs and timers.
     * Publishing afterwards emits an empty map.
     */
    override fun refreshPanel() {
        editJob?.cancel()
        editJob = null
        for (group in taskGroups.values) {
            if (group.status.hasAICreate) {
                AsyncTaskManagerHolder.get()?.cancelTask(group.taskId)
            }
        }
        taskGroups.clear()
        preloadJobs.values.forEach { it.cancel() }
        preloadJobs.clear()
        timers.values.forEach { it.cancel() }
        timers.clear()
        hide()
        publishTaskStates()
    }

    /**
     * refreshPanel runs first so async tasks are cancelled by id before the scope's coroutines are
     * cancelled.
     */
    override fun onDestroy() {
        super.onDestroy()

        refreshPanel()
        lifecycleHolder.cancel()
    }

    override fun dismissLoading() {
        hide()
    }

    /**
     * If the current template's magic pass is running, auto-resume is turned off and playback is
     * stopped 10 ms later on the main looper. Otherwise, when the editor is PAUSED, the player
     * seeks to its current position.
     */
    override fun onResume() {
        super.onResume()

        val task = taskGroups[getState().templateId]

        if (task?.status?.magicStatus == TaskStatus.RUNNING) {
            val previewController = editPreviewApi?.getEditorData()?.getValue()?.let { layer ->
                EditorHolder.getSession(layer)?.player?.getPreviewController()
            }
            previewController?.setAutoResume(false)

            val mainHandler = BPEAHandler(Looper.getMainLooper())
            HandlerUtils.postDelayed(
                10L,
                mainHandler,
                Runnable { pausePlay() }
            )
        } else {
            val editSession = editPreviewApi?.getEditorData()?.getValue()
            val magicState = editSession?.getState()
            if (magicState == VEEditor.VEState.PAUSED) {
                editSession
                    ?.let { layer -> EditorHolder.getSession(layer) }
                    ?.player?.getPlayerController()
                    ?.let { playbackController ->
                        playbackController.seekTo(playbackController.getCurrentPosition())
                    }
            }
        }
    }

    /**
     * True while any group with AI-create work has it running.
     */
    override fun isLoading(): Boolean {
        return taskGroups.values.any { state ->
            state.status.hasAICreate && state.status.aiCreateStatus == TaskStatus.RUNNING
        }
    }

    override val stateProvider: () -> TemplateAutoCutAIAction = {
        TemplateAutoCutAIAction(this)
    }

    /**
     * Returns the group's timing object itself, or null for an unknown theme.
     */
    override fun getThemeState(themeId: String): AutoCutThemeState? {
        return taskGroups[themeId]?.timing
    }

    override fun getThemeItem(themeId: String): AutoCutItemInfo? {
        return taskGroups[themeId]?.status
    }

    override val autoCutData: AutoCutDataSource
        get() = getState()

    /**
     * 收集 magic 结果中各 slot 的资源路径，加入 creativeModel.autoCutModel.i2iResourcePaths
     */
    fun collectI2iResourcePaths(context: TaskContext) {
        // A result slot is skipped when any step yields null, or when the final path is blank.
        context.resultSlots.forEach { img ->
            val slot = img.node.LJJIFFI()
            val segment = slot?.LJIJJLI()
            val proxy = NLERenderProxySegment.LIZLLL(segment)
            val resourceNode = proxy?.LJ()
            val path = resourceNode?.LIZJ()
            if (!path.isNullOrBlank()) {
                editModel.creativeModel.autoCutModel.i2iResourcePaths.add(path)
            }
        }
    }

    fun changeTemplateId(templateId: String) {
        val autoCutApi = editAutoCutApi
        autoCutApi?.switchTemplate(templateId)
    }

    /**
     * Stops the auto start/stop arbiter. Nothing happens when editPreviewApi or its value is
     * missing.
     */
    private fun pausePlay() {
        val playbackController = editPreviewApi?.getAutoStartStopArbiter()?.getValue()
        playbackController?.stop()
    }

    /**
     * True when at least one slot in any track has both the "UGC_ASYNC_I2V" and the
     * "TEMPLATE_MATTING" features. A model with no tracks returns false.
     */
    fun hasMattingTask(nLEModel: NLEModel): Boolean {
        nLEModel.getTracks()?.mapNotNull { track ->
            track.LJIILLIIL().filter { slot ->
                slot.getFeatureList().contains("UGC_ASYNC_I2V") && slot.getFeatureList().contains("TEMPLATE_MATTING")
            }.takeIf { it.isNotEmpty() }
        }?.takeIf { it.isNotEmpty() }?.let { return true }
        return false
    }

    /**
     * Each call builds a new AutoCutDataSource.
     */
    private val paramsProvider: () -> AutoCutDataSource = {
        AutoCutDataSource()
    }

    override fun getParamsProvider(): () -> AutoCutDataSource =
        paramsProvider

    override fun getDiContainer(): DiContainer = diContainer
}
