/*
 * Decides whether one rerank pass should run for a feed position and, if so, builds its inputs and
 * starts a chain of rank handlers. submitReRankTask applies drop gates in order: PitayaManager
 * readiness, a minimum interval that several scenes bypass, and a free-memory floor, with each
 * drop reported with a reason. It then gathers rank models for a window of awemeList, snapshots
 * and clears the candidate store under its lock, may cancel a task still running for the scene,
 * registers a new RankTask and hands it to the first handler. Passes that clear the gates then
 * reschedule the controller's timer.
 */
package app.ui

import com.bytedance.ies.ugc.aweme.commercialize.intelligence.feed.expirement.AdPitayaReRankClientAb
import com.bytedance.ies.ugc.aweme.commercialize.intelligence.pitaya.handler.PrepareItemDataHandler
import com.bytedance.ies.ugc.aweme.commercialize.intelligence.pitaya.model.BaseRankModel
import com.bytedance.ies.ugc.aweme.commercialize.intelligence.pitaya.model.CandidateAdData
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.structure.api.ICommerceService
import kotlin.jvm.internal.Ref

/**
 * index is the feed position that triggered the pass and sets the incremental window; awemeList is
 * only read here, never changed.
 */
class SubmitReRankContinuation(
    private val scene: RerankAction,
    private val index: Int,
    private val controller: RerankController,
    private val awemeList: List<Aweme>,
) {
    open fun submitReRankTask() {
        /**
         * 如果 pitaya 不可用，则 return 不进行任何操作
         */
        if (PitayaManager.isReady().not()) {
            RerankReporter.reportDrop(scene.ordinal, index, "pitaya_not_ready")
            Logger.logDebug(TAG, "$LOG_PREFIX scene=${scene.name}, drop, reason=PITAYA_NOT_READY, return.")
            return
        }
        /**
         * 控制最小间隔，距离上次触发未超过最小间隔（部分场景除外），则返回
         */
        val ordinal = scene.ordinal
        // e.g. lastRunTime 10,000, now 12,000 and minInterval 5,000 leave a 2,000 ms gap, so
        // ON_TIMER_TASK, which is not in the exempt list, is dropped while ON_LOAD_MORE goes on.
        if (System.currentTimeMillis() - controller.lastRunTime < controller.minInterval.value &&
            ordinal != RerankAction.ON_ASYNC_API.ordinal &&
            ordinal != RerankAction.ON_BEFORE_GET_POSTROLL.ordinal &&
            ordinal != RerankAction.ON_GET_POSTROLL.ordinal &&
            ordinal != RerankAction.ON_SHOW_POSTROLL.ordinal &&
            ordinal != RerankAction.ON_DISLIKE.ordinal &&
            ordinal != RerankAction.ON_REPORT.ordinal &&
            ordinal != RerankAction.ON_LOAD_MORE.ordinal
        ) {
            RerankReporter.reportDrop(scene.ordinal, index, "min_run_interval")
            Logger.logDebug(TAG, "$LOG_PREFIX scene=${scene.name}, drop, reason=MIN_RUN_INTERVAL, return.")
            return
        }
        // 可用内存（MB）不高于阈值时不触发重排
        if (controller.lowMemoryThreshold.value > 0L) {
            // shr 20 turns bytes into MB, e.g. 3,221,225,472 becomes 3072; a reading of zero or
            // less skips the check instead of dropping.
            val availableMemory = DeviceMemoryUtils.getAvailableMemory(AppContextProvider.getContext()) shr 20
            if (availableMemory > 0L) {
                Logger.logDebug(
                    TAG,
                    "[isLowAvailableMemory] availableMemory=$availableMemory, threshold=${controller.lowMemoryThreshold.value}"
                )
                if (availableMemory <= controller.lowMemoryThreshold.value) {
                    RerankReporter.reportDrop(scene.ordinal, index, "low_memory")
                    Logger.logDebug(TAG, "$LOG_PREFIX low memory, abort trigger rerank, return.")
                    return
                }
            }
        }
        Logger.logDebug(
            TAG,
            "$LOG_PREFIX " +
                "trigger=${scene.name}(${scene.ordinal}), " +
                if (controller.lastRunTime > 0L) {
                    "interval=${(System.currentTimeMillis() - controller.lastRunTime) / 1000f}s, "
                } else {
                    ""
                } +
                "minInterval=${controller.minInterval.value / 1000f}s"
        )
        // Stamped once the gates are passed and before any model is gathered, so a pass later
        // abandoned over duplicates still restarts the minimum interval.
        controller.lastRunTime = System.currentTimeMillis()
        // Starts the RerankPerfTracer timeline that computeTotal and the print methods measure
        // from.
        RerankPerfTracer.startTime = System.currentTimeMillis()

        val modelMap = controller.rankModelMap
        val rerankList = ArrayList<BaseRankModel>()
        if (controller.isIncrementalMode()) {
            // The window runs from lookBackCount - 1 items before index to the list end; e.g.
            // index 7 and lookBackCount 3 give start 5, and index 1 gives -1, clamped to 0.
            var start = index - controller.lookBackCount.value + 1
            if (start < 0) {
                start = 0
            }
            val size = awemeList.size
            for (i in start until size) {
                val aid = ListProtector.get(awemeList, i).aid
                val model = modelMap[aid]
                // Items with no model in rankModelMap are skipped, so rerankList can be shorter
                // than the window.
                if (model != null) {
                    rerankList.add(model)
                }
            }
        } else {
            // Otherwise the window is the last recentPitayaCount items, or the whole list if it is
            // shorter.
            for (aweme in awemeList.takeLast(AdPitayaReRankClientAb.get().recentPitayaCount)) {
                val aid = aweme.aid
                val model = modelMap[aid]
                if (model != null) {
                    rerankList.add(model)
                }
            }
        }
        // Labelled block: the duplicate check leaves it with return@startTask, which skips task
        // creation but still reaches the timer rescheduling at the end.
        run startTask@{
            // 重排列表中存在重复 id 时放弃本次重排
            if (controller.checkDuplicate.value) {
                val ids = HashSet<Any?>()
                for (model in rerankList) {
                    if (ids.contains(model.id)) {
                        RerankReporter.reportDrop(scene.ordinal, index, "exist_duplicate_videos")
                        Logger.logError(
                            TAG,
                            "[startReRankTask] rerank list has duplicate item id, return! rerankList=${rerankList}."
                        )
                        return@startTask
                    }
                    ids.add(model.id)
                }
            }
            val taskInfo: RerankTaskInfo
            // Incremental tasks repeat the same clamped start index and add the last ad show and
            // end-show stamps; the other branch passes abParams instead.
            if (controller.isIncrementalMode()) {
                val triggerSource = scene.ordinal
                val tag = controller.rankTag
                var startIndex = index - controller.lookBackCount.value + 1
                if (startIndex < 0) {
                    startIndex = 0
                }
                val size = awemeList.size
                // With the controller's feature center enabled, the stamp comes from its numeric
                // feature, or 0 if that is absent or not a number; a null or disabled center falls
                // back to AdShowTimeRecorder.
                val lastAdShowTime = if (controller.featureCenter.value?.isEnabled() == true) {
                    val feature = controller.featureCenter.value?.getFeature("last_ad_show_time_stamp", null)
                    if (feature is NumberFeatureValue) feature.value.toLong() else 0L
                } else {
                    AdShowTimeRecorder.lastShowTime()
                }
                val lastAdEndShowTime = if (controller.featureCenter.value?.isEnabled() == true) {
                    val feature = controller.featureCenter.value?.getFeature("last_ad_end_show_time_stamp", null)
                    if (feature is NumberFeatureValue) feature.value.toLong() else 0L
                } else {
                    AdShowTimeRecorder.lastEndShowTime()
                }
                taskInfo = RerankTaskInfo(
                    triggerSource,
                    tag,
                    startIndex = startIndex,
                    itemCount = size,
                    lastAdShowTime = lastAdShowTime,
                    lastAdEndShowTime = lastAdEndShowTime
                )
            } else {
                val triggerSource = scene.ordinal
                val tag = controller.rankTag
                // abParams is filled from the AB config on first need and kept on the controller
                // for later passes.
                if (controller.abParams.isNullOrBlank()) {
                    controller.abParams = AdPitayaReRankClientAb.get().pitayaReRankAbParams.toString()
                }
                val abParams = controller.abParams
                // Start index is the list size minus the models found, e.g. 20 items and 5 models
                // give 15.
                val startIndex = awemeList.size - rerankList.size
                val size = awemeList.size
                taskInfo = RerankTaskInfo(triggerSource, tag, abParams, startIndex, size)
            }
            val itemCount = awemeList.size
            val aidList = awemeList.map { it.aid }
            // The formatted list is built only outside incremental mode.
            val listDigest = if (controller.isIncrementalMode()) "" else AwemeListFormatter.format(awemeList)
            val lastRunTime = controller.lastRunTime
            taskInfo.feedSnapshot = FeedSnapshot(itemCount, index, listDigest, lastRunTime, aidList)
            val rankParams = controller.rankParams
            val resultLimit = controller.resultLimit.value
            val rankModelMap = controller.rankModelMap
            controller.pitayaScene.name
            val reportResult = controller.reportResult.value
            // The callback keeps the rerankList instance itself, while the handler context below
            // gets a copy.
            val callback = RerankCallback(
                taskInfo, rankParams, resultLimit, rerankList, rankModelMap, controller, reportResult
            )
            val candidateStore = controller.candidateStore
            val candidateList: ArrayList<CandidateAdData>
            val candidateSnapshot: CandidateSnapshot
            // Copying the candidates and reading the request fields under the store's lock yields
            // one consistent snapshot; in compactMode each copy drops feedStatus and the recent
            // history list is added instead.
            synchronized(candidateStore) {
                candidateList = ArrayList()
                for (data in candidateStore.candidates.values) {
                    val feedStatus = if (candidateStore.compactMode.value) null else data.feedStatus
                    val source = data.source
                    val feedActionData = data.feedActionData
                    val rankData = data.rankData
                    candidateList.add(CandidateAdData(feedStatus, source, feedActionData, rankData))
                }
                val service = pluggableSpi(ICommerceService::class.java)
                val featureCenter = service?.getFeatureCenter()
                // This feature center comes from the ICommerceService SPI, not the controller; a
                // missing service or a disabled center falls back to the store's own request
                // times.
                val lastReqTime = if (featureCenter != null && featureCenter.isEnabled()) {
                    val feature = featureCenter.getFeature("last_req_time", null)
                    if (feature is NumberFeatureValue) feature.value.toLong() else 0L
                } else {
                    candidateStore.lastReqTime
                }
                val lastAsyncReqTime = if (featureCenter != null && featureCenter.isEnabled()) {
                    val feature = featureCenter.getFeature("last_async_req_time", null)
                    if (feature is NumberFeatureValue) feature.value.toLong() else 0L
                } else {
                    candidateStore.lastAsyncReqTime
                }
                val lastReqId = candidateStore.lastReqId
                val reqCount = candidateStore.reqCount
                val recentList = if (candidateStore.compactMode.value) candidateStore.history.items.toList() else null
                candidateSnapshot = CandidateSnapshot(
                    lastReqTime, lastAsyncReqTime, lastReqId, candidateList, reqCount, recentList
                )
            }
            // The store is emptied before the task starts, so this holds even if the task later
            // fails or is canceled.
            controller.candidateStore.clear()
            val extraInfo = controller.extraInfoProvider.provide(scene)
            // 上一次重排任务仍在运行时取消它
            if (controller.cancelRunningTask.value) {
                val runningHolder = RankTaskRegistry.scenes[controller.pitayaScene.name]
                if (runningHolder != null) {
                    val runningTasks = runningHolder.runningTasks
                    // The whole scene is canceled through RankTaskRegistry and reported both as a
                    // status event and as a drop, but the new task is still started.
                    if (!runningTasks.isNullOrEmpty()) {
                        Logger.logError(TAG, "[startReRankTask] pre task is running, cancel!")
                        RankTaskRegistry.cancel(controller.pitayaScene.name)
                        val params = ReportParams()
                        params.putString("status", "last_rerank_task_run_error")
                        RerankReporter.reportEvent(params, taskInfo)
                        RerankReporter.reportDrop(scene.ordinal, index, "other_rerank_running")
                    }
                }
            }
            // Looked up again after a possible cancel; with no holder the callback fails and no
            // task is registered.
            val holder = RankTaskRegistry.scenes[controller.pitayaScene.name]
            if (holder == null) {
                callback.onFailed("Sense not found.")
                "start Error:${System.currentTimeMillis()}"
            } else {
                // The start stamp lives in a LongRef so that HandlerCallback and the catch block
                // read the same value.
                val startTime = Ref.LongRef()
                startTime.element = System.currentTimeMillis()
                val params = ReportParams()
                params.putString("status", "start_request")
                params.putNumber(taskInfo.triggerSource, "trigger_source")
                val feedSnapshot = taskInfo.feedSnapshot
                if (feedSnapshot != null) {
                    params.putNumber(feedSnapshot.itemCount, "item_count")
                    params.putNumber(feedSnapshot.curIndex, "cur_index")
                    // The full item list is sent only when simplified reporting is off.
                    if (!RerankReporter.isSimplifiedReport()) {
                        params.putValue("cur_item_list", feedSnapshot.curItemList)
                    }
                }
                RerankReporter.reportEvent(params, taskInfo)
                // Only the first handler is invoked here, so the order of this list decides where
                // the chain begins.
                val handlers = ArrayList<RankHandler>()
                handlers.add(PreCheckHandler())
                handlers.add(PrepareItemDataHandler())
                handlers.add(ModelRunHandler())
                handlers.add(ResultHandler())
                val sceneConfig = holder.sceneConfig
                val businessName = sceneConfig.businessName
                val context = RankTaskContext(sceneConfig, businessName)
                val chain = HandlerChain(context)
                chain.handlers.addAll(handlers)
                // The current time in milliseconds, as a string, is both the task id and its key
                // among the scene's running tasks.
                val taskId = System.currentTimeMillis().toString()
                val task = RankTask(context, taskId)
                task.handlers = chain.handlers
                // Registering before the first handler runs lets a later pass with
                // cancelRunningTask see this task as running.
                holder.runningTasks[taskId] = task
                context.taskInfo = taskInfo
                context.rankList = ArrayList(rerankList)
                context.candidates = candidateSnapshot
                if (extraInfo != null) {
                    context.extraInfo = extraInfo
                }
                Logger.logInfo(
                    "RankService",
                    "Process 1(prepare list): list=(size=${rerankList.size})$rerankList, candidateList=$candidateList"
                )
                try {
                    val requestTime = System.currentTimeMillis()
                    val handlerCallback = HandlerCallback(startTime, holder, taskInfo, requestTime, callback)
                    // An empty handler list starts nothing and calls no callback; a context
                    // already canceled reports code -1 through HandlerCallback instead of running
                    // the first handler.
                    if (!task.handlers.isEmpty()) {
                        val firstHandler = ListProtector.get(task.handlers, 0)
                        if (context.canceled) {
                            handlerCallback.onError(-1, "This task was canceled.", task)
                        } else {
                            firstHandler.handle(task, handlerCallback)
                        }
                    }
                } catch (e: Exception) {
                    // Only exceptions thrown on this thread while starting the chain land here;
                    // the callback fails with the exception message, or an empty string when it
                    // has none.
                    CrashReporter.report(e)
                    val message = e.message
                    callback.onFailed(message ?: "")
                    Logger.logDebug(
                        "RankService",
                        "[onFailed] time cost=${System.currentTimeMillis() - startTime.element}ms"
                    )
                }
            }
        }
        // 重新调度定时重排任务
        if (!controller.timerOnlyReschedule.value || scene == RerankAction.ON_TIMER_TASK) {
            // With timerOnlyReschedule on, only the timer scene reschedules; otherwise every pass
            // past the gates does, even one abandoned over duplicates. Removing first leaves a
            // single pending timerRunnable rather than stacking delays.
            MainThreadHandler.removeCallbacks(controller.timerRunnable.value)
            val runnable = controller.timerRunnable.value
            MainThreadHandler.postDelayed(controller.timerInterval.value, runnable)
        }
    }

    companion object {
        @JvmStatic
        private val TAG = "AdReRankImpl"

        @JvmStatic
        private val LOG_PREFIX = "[submitReRankTask]"
    }
}
