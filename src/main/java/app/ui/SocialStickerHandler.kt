/*
 * Prepares the data for a social-event story sticker, then opens the video editor through the
 * router. The constructor builds one StorySocialEventPrepareData that every later step reads and
 * fills. configure registers the preparation tasks on resultObserver. prepare logs an entry event
 * and branches on state: a finished run opens the editor at once, while a pending or failed run
 * shows a loading dialog and starts runPreparation on the IO scope. cancel reports a failed total
 * result, resets state to PENDING and launches CancelTask. Dismissal of the loading dialog can be
 * deferred to the activity lifecycle when LifecycleDismissSetting is enabled.
 */
package app.ui

import android.content.Context
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.creative.model.story.stickercreate.StoryCommonStickerModel
import com.ss.android.ugc.aweme.creative.model.story.stickercreate.StorySocialEventStickerMobParam
import com.ss.android.ugc.aweme.creative.model.story.stickercreate.StorySocialEventStickerModel
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.mob.record.IRecordMobService
import com.ss.android.ugc.aweme.social.sticker.model.StorySocialEventPrepareData
import com.ss.android.ugc.aweme.social.sticker.model.StorySocialEventStickerData
import com.ss.android.ugc.tiktok.lite.R
import runnables.TimeoutRunnable
import java.lang.ref.WeakReference
import java.util.UUID

open class SocialStickerHandler(
    val celebrationType: Int,
    val timeoutMs: Long,
    var context: Context?
) : StorySocialEventPreparer {

    /**
     * IO-dispatcher scope shared by the coroutine that runPreparation launches and by
     * resultObserver.
     */
    val scope: ScopeHolder = CoroutineScopeFactory2.create(CoroutineDispatchers.ioDispatcher)

    /**
     * Starts at PENDING. runPreparation sets RUNNING and cancel sets PENDING again, and prepare
     * picks its branch from whatever value is current.
     */
    var state: TaskState4 = TaskState4.PENDING

    val prepareData: StorySocialEventPrepareData

    init {
        // Every nested model starts empty or with fixed values, and each handler instance gets a
        // fresh random UUID string. The configure callback and the preparation tasks fill in the
        // rest later.
        val eventData = StorySocialEventPrepareData(
            StorySocialEventStickerData(),
            UUID.randomUUID().toString(),
            StorySocialEventStickerModel(
                true,
                0,
                StoryCommonStickerModel(
                    720,
                    1280,
                    null,
                    "",
                    ArrayList(),
                    ArrayList(),
                    false,
                    null
                ),
                null,
                null,
                StorySocialEventStickerMobParam("", "", "")
            ),
            ""
        )
        // The context is held weakly so the shared data does not keep it alive. StickerJsonLoader
        // reads it back and skips its font work when the context has been cleared.
        eventData.context = WeakReference(context)
        eventData.enterEditParam.celebrationType = celebrationType
        prepareData = eventData
    }

    /**
     * configure and StreakStickerController both reach the loader and background tasks through
     * these holders, both to register them and to wire their dependency keys.
     */
    val fontLoaderLazy: DeferredValue2<StorySocialEventPrepareTask> = DeferredFactory4.createLazy { StickerJsonLoader() }

    val backgroundLazy: DeferredValue2<TaskDefinition> = DeferredFactory4.createLazy { StickerResourceTask() }

    /**
     * Scheduler that holds the preparation tasks and the dependency edges between them. Subclasses
     * add more tasks to it in configure.
     */
    val resultObserver: TaskScheduler8 = TaskScheduler8(scope)

    /**
     * cancel subtracts this from the current time to get the reported duration, then resets it to
     * 0.
     */
    var startTimeMillis: Long = 0
    var loadingDialog: LoadingDialog3? = null
    /**
     * Set to true by showLoadingDialog and cleared by dismissLoading.
     */
    var waitingForLifecycle: Boolean = false

    fun isDialogShowing(): Boolean {
        val dialog = loadingDialog
        // With the setting on, a dialog whose dismissal has already been handed to the lifecycle
        // counts as not showing, because dismissLoading(true) clears waitingForLifecycle before it
        // defers.
        return if (LifecycleDismissSetting.enabled.value) {
            dialog != null && dialog.isShowing && waitingForLifecycle
        } else {
            dialog != null && dialog.isShowing
        }
    }

    /**
     * The caller's callback sees prepareData before the performance metadata is attached. flowId
     * starts as the creation id, and preload stays true until prepare has to run the work itself.
     */
    override fun configure(repo: ((StorySocialEventPrepareData) -> Unit)?) {
        repo?.invoke(prepareData)
        prepareData.performanceMetaData = StickerPerformanceMetaData().apply {
            flowId = prepareData.creationId
            preload = true
        }
        val scheduler = resultObserver
        scheduler.addTask(fontLoaderLazy.getValue())
        scheduler.addTask(backgroundLazy.getValue())
        // Links the background task's key to the loader's dependency key in the scheduler.
        scheduler.addDependency(backgroundLazy.getValue().key, fontLoaderLazy.getValue().dependencyKey)
    }

    final override fun cancel(posterTask: Boolean) {
        // Returning to PENDING makes the next prepare call start a new runPreparation.
        state = TaskState4.PENDING
        val elapsed = System.currentTimeMillis() - startTimeMillis
        val handled = !isDialogShowing()
        // The error code depends only on posterTask: true reports 1004 and false reports 1003.
        // deferred is true when isDialogShowing returns false.
        val reason = if (posterTask) 1004 else 1003
        val result = TaskRunResult(
            key = TaskKey2("total"),
            status = TaskState4.FAILED,
            duration = elapsed,
            errorCode = reason,
            deferred = handled
        )
        TaskMonitorReporter.reportPrepareResult(result, prepareData)
        startTimeMillis = 0L
        // CancelTask runs on a newly created IO scope rather than on the handler's own scope.
        CoroutineLauncher6.launch(
            CoroutineScopeFactory2.create(CoroutineDispatchers.ioDispatcher),
            null,
            null,
            CancelTask(this, null),
            3
        )
    }

    final override fun prepare(context: Context?, posterTask: (() -> Unit)?) {
        val mobParam = prepareData.enterEditParam.mobData
        val params = EventParams3()
        // The entry event is logged on every call, before the state check.
        params.putSanitized("enter_method", mobParam.enterMethod)
        val streakModel = prepareData.enterEditParam.storyStreakModel
        // A missing streak model logs the text "null", because toString on a null receiver returns
        // that string.
        params.putSanitized("streak_level", streakModel?.streakLevel.toString())
        params.putSanitized("story_theme", celebrationType.toString())
        // Hook for subclasses to add parameters before the event is sent.
        addExtraParams(params)
        val eventData = params.params
        val stickerService = pluggableSpi(IRecordMobService::class.java)
        stickerService?.recordStickerEnter(
            RecordMobParams(prepareData.creationId, mobParam.shootWay, mobParam.enterFrom),
            eventData
        )

        // A null argument keeps the earlier context, which showLoadingDialog falls back on and
        // openVideoEdit uses.
        if (context != null) {
            this.context = context
        }

        when (state) {
            // Preparation has already finished, so the result is reported as recovered and the
            // editor opens without waiting.
            TaskState4.SUCCESS -> {
                val result = TaskRunResult(
                    key = TaskKey2("total"),
                    status = TaskState4.SUCCESS,
                    recovered = true,
                    deferred = false
                )
                TaskMonitorReporter.reportPrepareResult(result, prepareData)
                // With the setting on, the dialog is shown and then immediately passed to the
                // lifecycle-aware dismissal.
                if (LifecycleDismissSetting.enabled.value) {
                    showLoadingDialog(context)
                    dismissLoading(true)
                }
                openVideoEdit(posterTask)
            }
            // No usable result exists yet, so preparation starts now and the run is marked as not
            // preloaded.
            TaskState4.FAILED, TaskState4.PENDING -> {
                showLoadingDialog(context)
                prepareData.performanceMetaData?.preload = false
                // Appending '+' marks that this flow did not come from the preload. For example, a
                // flowId of abc becomes abc+.
                prepareData.performanceMetaData?.let { meta ->
                    val sb = StringBuilderUtils.newBuilder()
                    sb.append(prepareData.performanceMetaData?.flowId)
                    sb.append('+')
                    meta.flowId = StringBuilderUtils.toStringBuilder(sb)
                }
                runPreparation(posterTask, null)
            }
            else -> {
                prepareData.performanceMetaData?.preload = false
                showLoadingDialog(context)
            }
        }
    }

    final override fun runPreparation(posterTask: (() -> Unit)?, repo: ((Boolean) -> Unit)?) {
        // Keeps a second coroutine from being launched. state is set before the launch, so a call
        // arriving right afterwards also returns here.
        if (state == TaskState4.RUNNING) {
            return
        }
        state = TaskState4.RUNNING
        CoroutineLauncher6.launch(scope, null, null, PreloadTask27(this, repo, posterTask, null), 3)
    }

    open fun addExtraParams(params: EventParams3) {}

    fun showLoadingDialog(context: Context?) {
        val dialog = loadingDialog
        // Returning early while the dialog is up means no second timeout is posted and
        // waitingForLifecycle is not set again.
        if (dialog != null && dialog.isShowing) return

        var ctx = loadingDialog
        // The dialog is created once and then reused. Its context comes from the argument, or from
        // the stored context when the argument is null.
        if (ctx == null) {
            val activityContext = context ?: this.context
            val newDialog = LoadingDialog3(activityContext)
            newDialog.setLoadingText(R.string.suq)
            loadingDialog = newDialog
        }

        ctx = loadingDialog
        if (ctx != null) {
            ViewUtils5.showDialog(ctx)
        }

        waitingForLifecycle = true
        val delay = timeoutMs
        // A timeout of zero or less posts no TimeoutRunnable, so the dialog stays until something
        // dismisses it.
        if (delay <= 0L) return
        ViewUtils5.postDelayed(delay, MainThreadUtils.mainHandler, TimeoutRunnable(this, 97))
    }

    fun dismissLoading(lifecycleAware: Boolean) {
        // Only the lifecycle-aware call with the setting on tries to defer. The flag is cleared
        // first so that isDialogShowing stops counting the dialog.
        if (LifecycleDismissSetting.enabled.value && lifecycleAware) {
            waitingForLifecycle = false
            // runCatching is inline, so the return below exits dismissLoading. A failure while
            // finding the activity, or an activity without a LifecycleState, falls through to an
            // immediate dismiss.
            runCatching {
                val activity = ActivityResolver2.findActivity(context)
                if (activity is LifecycleOwnerActivity) {
                    val lifecycle = activity.lifecycle
                    if (lifecycle is LifecycleState) {
                        // Dismissal is left to the lifecycle callback
                        lifecycle.runInStage(LifecycleFlag.ADD_OBSERVER) { dismissLoading(false) }
                        return
                    }
                }
            }
        }

        // Dismisses the dialog only if it is showing, and clears the flag on every path that is
        // not deferred.
        val dialog = loadingDialog
        if (dialog != null && dialog.isShowing) {
            val loading = loadingDialog
            if (loading != null) {
                DialogUtils2.dismiss(loading)
            }
        }
        waitingForLifecycle = false
    }

    fun openVideoEdit(posterTask: (() -> Unit)?) {
        // The caller's callback runs before the cache cleanup and the navigation.
        posterTask?.invoke()
        // Drop cache entries registered by this handler
        val stickerMap = CelebrationStickerCache.getStickerMap()
        // Matches are collected first and removed in a second pass, so the map is not changed
        // while it is being iterated.
        val matching = LinkedHashMap<Any, Any>()
        for ((key, value) in stickerMap) {
            if (value.hashCode() == this.hashCode()) {
                matching[key] = value
            }
        }
        for ((key, value) in matching) {
            CelebrationStickerCache.getStickerMap().remove(key)
        }
        // With the switch on, the preload entry for the creation id is removed and
        // ClearPreloadBlock is launched. Any error is swallowed, so navigation still happens.
        if (LazyBoolSwitchP.isEnabled()) {
            val key = prepareData.creationId
            runCatching {
                PreloadTracker2.getPreloadMap().remove(key)
                CoroutineLauncher6.launch(
                    CoroutineScopeFactory2.create(CoroutineDispatchers.ioDispatcher),
                    null,
                    null,
                    ClearPreloadBlock(PreloadTracker2, null),
                    3
                )
            }
        }
        val builder = SmartRouter.buildRoute(context, "//openVideoEdit")
        builder.withParam("shoot_way", prepareData.enterEditParam.mobData.shootWay)
        // media_path prefers the resource whose id is "background", then the resource named by the
        // sticker data's background resId, and otherwise an empty string. For example, with no
        // "background" entry and a resId of bg1, the localPath of bg1 is used.
        val backgroundResource = prepareData.stickerData.resources.firstOrNull { it.id == "background" }
        var path = backgroundResource?.localPath
        if (path == null) {
            val colorStyle = prepareData.stickerData.data?.background
            val resId = colorStyle?.resId
            if (resId != null) {
                val r = prepareData.stickerData.resources.firstOrNull { it.id == resId }
                path = r?.localPath
            }
        }
        builder.withParam("media_path", path ?: "")
        builder.withParam("creation_id", prepareData.creationId)
        builder.withParam("story_event_sticker_data", prepareData.enterEditParamString)
        builder.open()
    }
}
