/*
 * Builds and runs a task graph that compiles the edited media and saves it locally. For logged-in
 * users who entered from DM, the graph also gets auth-key, original-frame upload and, outside
 * photo mode, a separate watermark step. prepareGraph wires the node dependencies and attaches
 * models, ids, the scheduler callback, the recorder and the executors as extras. It then registers
 * listeners that flag errors, report task starts to the perf manager and call finish once the
 * simulated target steps are reached. start builds and launches the graph only when the context
 * has a record task. reStart rebuilds the graph after a FinishableTask state and otherwise
 * relaunches it.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.wavepublish.experiment.EnableParallelPublishSchedulerV2Exp

class SaveLocalPublisher(
    private val publishContext: PublishContext,
    private val publishKey: String,
    scheduler: PublishScheduler,
) : WavePublisherBase(scheduler) {
    private var listener: PublishListener? = null
    /**
     * The scheduler, kept under another name. It is added as an extra, receives prepare() before
     * each executor is created and is given to the simulate listener.
     */
    private val callback = scheduler
    private val editModelContainer: EditModelContainer
    @Volatile
    private var task: WaveGraph? = null
    /**
     * Created on first use when prepareGraph adds it as an extra. Each start and reStart records
     * EDIT_SAVE_LOCAL on it.
     */
    private val recorder by lazy { TaskClickInvokerWrapper(null, false) }
    @Volatile
    private var cancelled = false

    init {
        val editModel = publishContext.model.editModel as VideoPublishEditModel
        editModelContainer = EditModelContainer(editModel)
    }

    private fun prepareGraph() {
        // Copies the context's publish id onto the model before any node is built.
        publishContext.model.publishId = publishContext.publishId
        val isClickMobStyle = PublishEditHelper3.hasNowsShoot(editModelContainer.model)
        val compileNode = TaskNode(
            task = { CompileTask(editModelContainer) },
            step = PublishStep.COMPILE,
        )
        compileNode.callback = CompileDefaults.DEFAULT_OPTION
        // The watermark node reuses this same option object. The cast throws if the default option
        // is not a CompileOption.
        val compileOption = compileNode.callback as CompileOption

        val saveLocalNode = TaskNode(
            task = { SaveLocalTask() },
            step = PublishStep.SAVE_LOCAL,
        )
        val aiAndReportNode = TaskNode(
            task = { UpdateAigcInfoTask() },
            step = PublishStep.UPDATE_AIGC_INFO_BEFORE_SAVE_LOCAL,
        )
        // In every branch, local save waits for the AIGC info update, and also for AIGC auth when
        // that setting is on.
        saveLocalNode.addDepends(aiAndReportNode)

        val frameNode = TaskNode(
            task = { OriginalFrameUploadTask() },
            step = PublishStep.ORIGINAL_FRAME_UPLOAD,
        )
        val authNode = TaskNode(
            task = { AuthKeyTask() },
            step = PublishStep.AUTH_KEY,
        )
        // authNode goes to the builder, and frameNode becomes a dependency of local save, only in
        // the logged-in DM branch.
        frameNode.addDepends(authNode)

        // The setting defaults to true, so the AIGC auth node is added unless the setting turns it
        // off.
        val needAigcAuth = SettingsManager.getInstance().getBoolean(31744, "aikit_aigc_auth", true, true)
        val aigcAuthNode = if (needAigcAuth) TaskNode(
            task = { AigcAuthTask(publishContext) },
            step = PublishStep.AIGC_AUTH,
        ).also { saveLocalNode.addDepends(it) } else null

        val builder: WaveBuilder
        // Logged-in DM entry adds auth and frame upload. Every other case only compiles, updates
        // AIGC info and saves.
        if (DmChecker.isDmEnter(editModelContainer.model.isEnterFromDM) && ServiceLocator.get().accountService.isLogin) {
            // In photo mode, compile feeds both the AIGC update and local save, which also waits
            // for frame upload. The compiled watermark is turned off for AI self content.
            if (PublishEditHelper3.isPhotoCreationMode(editModelContainer.model)) {
                aiAndReportNode.addDepends(compileNode)
                saveLocalNode.addDepends(compileNode, frameNode)
                val saveLocalModel = editModelContainer.model.creativeModel.editSaveLocalModel
                saveLocalModel.compileWatermark = !saveLocalModel.isAiSelf
                builder = buildTask(compileNode, authNode, aigcAuthNode)
            } else {
                // Other DM media compile a separate watermark after the main compile. Local save
                // then waits for the watermark, the AIGC update and the frame upload.
                val watermarkNode = TaskNode(
                    task = { WatermarkCompileTask() },
                    step = PublishStep.INDEPENDENT_WATERMARK_COMPILE,
                )
                watermarkNode.callback = compileOption
                watermarkNode.addDepends(compileNode)
                aiAndReportNode.addDepends(watermarkNode)
                saveLocalNode.addDepends(watermarkNode, aiAndReportNode, frameNode)
                builder = buildTask(compileNode, authNode, aigcAuthNode)
            }
        } else {
            aiAndReportNode.addDepends(compileNode)
            saveLocalNode.addDepends(compileNode)
            builder = buildTask(compileNode, aigcAuthNode)
        }

        builder.extras.add(editModelContainer)
        builder.extras.add(PublishModelContainer(publishContext.model))

        builder.extras.add(PublishIdHolder(publishContext.publishId))

        // Photo creation mode adds no PublishId2. Other modes pass the output file when it can be
        // used, otherwise the parallel upload output, together with publishKey.
        if (!PublishEditHelper3.isPhotoCreationMode(editModelContainer.model)) {
            builder.extras.add(
                PublishId2(
                    if (FileUtils2.canUseOutputFile()) {
                        editModelContainer.model.outputFile
                    } else {
                        editModelContainer.model.parallelUploadOutputFile
                    }, publishKey
                )
            )
        }
        builder.extras.add(callback)
        builder.extras.add(recorder)
        builder.extras.add(PublishStateWrapper(isClickMobStyle, RtlUtils.isRtl()))

        builder.parallelEnabled = EnableParallelPublishSchedulerV2Exp.get().enable
        builder.deviceInfo = PublishDeviceInfo.get()

        callback.prepare()
        val primaryExecutor = ExecutorProvider2.primaryExecutor(publishContext)
        builder.primaryExecutor = WaveExecutor(primaryExecutor)

        callback.prepare()
        val secondaryExecutor = ExecutorProvider2.secondaryExecutor()
        builder.secondaryExecutor = WaveExecutor(secondaryExecutor)

        callback.prepare()
        val tertiaryExecutor = ExecutorProvider2.tertiaryExecutor()
        builder.tertiaryExecutor = WaveExecutor(tertiaryExecutor)

        task = builder.build()

        // 未登录时模拟到合成为止，登录后模拟到原帧上传为止
        val filter = if (!ServiceLocator.get().accountService.isLogin) {
            // The two filters differ only in the step of their first target.
            arrayListOf(
                TaskTarget(98, PublishStep.COMPILE),
                TaskTarget(2, PublishStep.SAVE_LOCAL)
            )
        } else {
            arrayListOf(
                TaskTarget(98, PublishStep.ORIGINAL_FRAME_UPLOAD),
                TaskTarget(2, PublishStep.SAVE_LOCAL)
            )
        }

        task!!.addListener(TaskCompleteListener())
        // Any task error marks the publisher as cancelled.
        task!!.addListener(TaskErrorListener {
            cancelled = true
        })
        task!!.addListener(TaskTag("SaveLocalPublisher"))
        // Once the simulated targets are reached, the publisher calls finish() and the callback
        // returns true.
        task!!.addListener(
            SimulateTaskModel(
                filter, callback, "SaveLocalPublisher"
            ) { task, _ ->
                finish()
                return@SimulateTaskModel true
            },
        )
        // Reports each task start to the perf manager when one is present.
        task!!.addListener(TaskStartListener {
            publishContext.artPerfManager?.onTaskStart(task!!)
            return@TaskStartListener true
        })
    }

    override fun start(listener: PublishListener?) {
        this.listener = listener
        // Without a record task, the graph is never built and only an error is reported. An
        // IllegalArgumentException from building or starting is reported with the same message.
        if (publishContext.recordTask != null) {
            try {
                prepareGraph()
                recorder.record(TaskType.EDIT_SAVE_LOCAL)

                task!!.startNet()
            } catch (e: IllegalArgumentException) {
                ErrorReporter.reportError(
                    Throwable(), "EditSaveLocalPublisher record task is null"
                )
            }
        } else {
            ErrorReporter.reportError(
                Throwable(), "EditSaveLocalPublisher record task is null"
            )
        }
    }

    override fun reStart() {
        // A graph that reached a FinishableTask state is rebuilt from scratch; otherwise the
        // existing graph is relaunched. This needs start to have built a graph first.
        if (task!!.currentState is FinishableTask) {
            prepareGraph()
        }
        recorder.record(TaskType.EDIT_SAVE_LOCAL)
        task!!.startNet()
    }

    override fun isCancelled(): Boolean = cancelled

    /**
     * Events sent before a graph exists are dropped.
     */
    override fun dispatchEvent(event: PublishEvent<*>?) {
        task?.dispatchEvent(event)
    }

    companion object {

        /**
         * Null nodes are filtered out. For example, buildTask(compileNode, null) yields a builder
         * holding only compileNode.
         */
        @JvmStatic
        fun buildTask(vararg t: TaskNode?): WaveBuilder {
            return WaveBuilder("SaveLocalPublisher", *t.filterNotNull().toTypedArray())
        }
    }
}
