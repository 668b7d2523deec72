/*
 * Schedules background preloading of images for slide-style (photo mode) posts in a vertical
 * pager. attachContext binds to the pager ability and its adapter, copies the adapter's aweme list
 * and selects the current page. onVerticalPageSelected widens a [rangeStart, rangeEnd) window and
 * posts a copy of that slice. collectData turns the slice into DetailPreloadInfo entries keyed by
 * aid. collectNeedPreloadTask and checkHorizontalPreload turn those entries into DetailPreloadTask
 * items in priorityTaskQueue, scored by calcPriority. triggerPreload moves as many tasks as the
 * pool allows into committedTasks and starts them, driven by a render-first-frame observer or by
 * buffer-progress events; detachContext resets everything.
 */
package app.ui

import app.lambda.PreloadCallable
import app.lambda.PreloadTaskRunnable
import app.lambda.PreloadValueRunnable
import app.lambda.RenderFrameObserver

import X._0sld

import android.os.SystemClock
import android.util.Log

import com.ss.android.ugc.aweme.ability.IPhotoSlidesEventDispatchAbility
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.isPhotoMode
import com.ss.android.ugc.aweme.service.IPhotosViewHolderType
import com.ss.android.ugc.feed.platform.container.scope.VideoCellScope
import com.ss.android.ugc.feed.platform.panel.viewpager.IViewPagerComponentAbility

import java.util.LinkedList

import kotlin.math.abs
import kotlin.math.absoluteValue

class SlideDetailPresenter : PreloadLifecycle {

    /**
     * Caps how many tasks can sit in committedTasks at once; triggerPreload starts only poolSize
     * minus committed tasks. The floor of 1 keeps at least one slot even if the configured size is
     * zero or negative.
     */
    val preloadPoolSize =
        PreloadConfigHolder.config().preloadPoolSize.coerceAtLeast(1).toInt()

    /**
     * Set in attachContext and cleared in detachContext. Its awemeId decides which progress events
     * onVideoProgressEvent accepts.
     */
    var detailParams: EnterInfo2? = null

    var viewPagerAbility: IViewPagerComponentAbility? = null
    var photoAdapter: AbstractFeedAdapter? = null

    /**
     * Keyed by aid. The linked map keeps insertion order, so checkNeedTriggerPreload picks
     * firstTask from the earliest-added post that qualifies.
     */
    val preloadInfoMap by lazy { LinkedHashMap<String, DetailPreloadInfo>() }

    /**
     * taskCommitted and firstTask gate checkNeedTriggerPreload: it returns early while either is
     * set. Only collectNeedPreloadTask resets both.
     */
    var taskCommitted: Boolean = false
    var firstTask: Runnable? = null
    val priorityTaskQueue by lazy { LinkedList<SortableTask>() }
    val pendingTasks by lazy { LinkedList<SortableTask>() }
    /**
     * Tasks already handed to the executor. Its size against preloadPoolSize limits how many more
     * tasks triggerPreload starts.
     */
    val committedTasks by lazy { LinkedList<SortableTask>() }
    /**
     * Matches the configured taskTriggerType against the enum values. An unknown value falls back
     * to RENDER_FIRST_FRAME.
     */
    val taskTrigger =
        PreloadTaskTrigger.values().firstOrNull { it.value == PreloadConfigHolder.config().taskTriggerType } ?: PreloadTaskTrigger.RENDER_FIRST_FRAME

    /**
     * A post within this many pages of the current one, at an image index within
     * horizontalPreloadRange, is counted as loaded by the view pager itself and gets no task.
     */
    val verticalPreloadRange = 1
    val horizontalPreloadRange = 1
    val groupRangeSize = PreloadConfigHolder.config().detailGroupRangeSize
    val verticalLoadHorizontalCount = PreloadConfigHolder.config().detailVerticalLoadHorizontalCount
    val verticalTriggerDelta = PreloadConfigHolder.config().detailVerticalTriggerDelta
    val horizontalLoadCount = PreloadConfigHolder.config().detailHorizontalLoadCount
    val pageSelectListener = PageSelectListener(this)

    /**
     * Half-open window into awemeList. -1 means no window yet; onVerticalPageSelected only ever
     * widens it.
     */
    var rangeStart = -1
    var rangeEnd = -1
    var currentVerticalPos = -1

    /**
     * Throttle state for onVideoProgressEvent. The first qualifying event fires at once, and later
     * ones are spaced by elapsed realtime.
     */
    var isFirstBufferEvent = true
    var lastBufferTime = 0L
    val delayTimeMills = PreloadConfigHolder.config().delayTimeMills

    val awemeList = mutableListOf<Aweme>()
    var dataSetObserver: DetailPreloadObserver? = null
    var componentChangeListener: PageChangeDispatcher6? = null
    /**
     * Keyed by System.identityHashCode of the page-info object, so equal but distinct page infos
     * get separate entries.
     */
    val abilityCache = mutableMapOf<Int, IPhotoSlidesEventDispatchAbility>()
    var slidesTarget: PageInfo4? = null

    /**
     * Unregisters from the event bus first, so no progress event can run against state that is
     * half cleared.
     */
    override fun detachContext() {
        ErrorReporter5.log(Log.ERROR, "DetailBufferPreload", "PhotoStrategy->detachContext remove all task")

        EventBusHelper.unregister(this)

        detailParams = null

        // The pager ability and adapter are released only under either flag; otherwise they stay
        // set until the next attachContext overwrites them.
        if (FlagHolder.isEnabled() || HollowSetting.isEnabled()) {
            viewPagerAbility = null
            photoAdapter = null

        }

        // Removes the observer instances that attachOpt keeps in fields. Failures are caught so
        // the rest of the reset still runs.
        if (HollowSetting.isEnabled()) {
            // 解除 AwemeList 数据观察者
            try {
                dataSetObserver?.let { photoAdapter?.unregisterDataSetObserver(it) }
            } catch (t: Exception) {
                "unregisterDataSetObserver error: ${t.message}"
            }
            try {
                componentChangeListener?.let { viewPagerAbility?.removeOnComponentChangeListener(it) }
            } catch (t: Exception) {
                "removeOnComponentChangeListener error: ${t.message}"
            }
            pageSelectListener.holder = null
            slidesTarget = null
            dataSetObserver = null
            componentChangeListener = null
            detailParams = null
        }

        // Clearing the window and position back to -1 lets the next attachContext re-run
        // onVerticalPageSelected for the pager's current item.
        abilityCache.clear()
        slidesTarget = null

        preloadInfoMap.clear()
        awemeList.clear()
        priorityTaskQueue.clear()
        pendingTasks.clear()
        committedTasks.clear()

        rangeStart = -1
        rangeEnd = -1
        currentVerticalPos = -1

        firstTask = null
    }

    override fun attachContext(param: EnterInfo2) {
        // Registers fresh observer instances on every call and does not store them in fields.
        fun attachNotOpt() {
            photoAdapter?.registerDataSetObserver(DetailBufferObserver(this@SlideDetailPresenter))
            viewPagerAbility?.addOnComponentChangeListener(PageChangeDispatcher6(this@SlideDetailPresenter, 1))
        }

        // Reuses existing observer instances through the elvis checks, so repeated attaches
        // register the same objects.
        fun attachOpt() {
            dataSetObserver = dataSetObserver ?: DetailPreloadObserver(this@SlideDetailPresenter)
            componentChangeListener = componentChangeListener ?: PageChangeDispatcher6(this@SlideDetailPresenter, 0)
            dataSetObserver?.let { photoAdapter?.registerDataSetObserver(it) }
            componentChangeListener?.let { viewPagerAbility?.addOnComponentChangeListener(it) }
        }
        detailParams = param

        // Resolves the pager ability through the fragment's host. A null fragment gives a null
        // ability and a null adapter, and the calls below then do nothing.
        viewPagerAbility = (param.fragment)
                .let { it?.let { fragment -> AbilityGuard.findHost(fragment) } }
                ?.let { it1 -> AbilityRegistry.getAbility(it1, IViewPagerComponentAbility::class.java, null) }

        // A safe cast: any other adapter type leaves photoAdapter null, and refreshAwemeList then
        // copies nothing.
        photoAdapter = viewPagerAbility?.pagerAdapter as? AbstractFeedAdapter

        if (HollowSetting.isEnabled()) {
            attachOpt()
        } else {
            attachNotOpt()
        }

        // Filling awemeList first lets onVerticalPageSelected clamp its window end to the real
        // list size.
        refreshAwemeList()

        // Runs only when no page has been selected since construction or the last detachContext.
        // Errors are reported so the event-bus registration below still happens.
        if (currentVerticalPos == -1) {
            viewPagerAbility?.let { ability ->
                val currentItem = ability.currentItem
                try {
                    onVerticalPageSelected(currentItem)
                } catch (t: Exception) {
                    ErrorReporter22.report(t)
                }
            }
        }

        EventBusHelper.register(this)

        // In render-first-frame mode, hooks RenderFrameObserver onto the panel component's event
        // center for the first-frame event.
        if (taskTrigger == PreloadTaskTrigger.RENDER_FIRST_FRAME)
            if (taskTrigger == PreloadTaskTrigger.RENDER_FIRST_FRAME)
                detailParams?.fragment
                    ?.let { AbilityGuard.findPanelComponent(it)?.eventCenter }
                    ?.observe("event_on_render_first_frame", RenderFrameObserver(this, 12), false)
    }

    /**
     * Despite the parameter name, verticalPos offsets image indexes within one post. Example:
     * verticalPos 0, horizontalLoadCount 3, four images gives startIndex 2 and endIndex min(5, 4)
     * = 4, so images 2 and 3. Indexes already in horizontalIndexes are skipped. A queued task for
     * the same info and index gets its priority raised to the horizontal score instead of being
     * duplicated.
     */
    fun checkHorizontalPreload(preloadInfo: DetailPreloadInfo, verticalPos: Int) {
        val startIndex = verticalPos + 2
        val endIndex =
            minOf(startIndex + horizontalLoadCount, preloadInfo.aweme.photoModeImageInfo?.imageList?.size ?: 0)

        ErrorReporter5.log(Log.INFO, "DetailBufferPreload", "checkHorizontalPreload >> startIndex $startIndex,  endIndex $endIndex")

        var haveTes = false

        for (i in startIndex until endIndex) {
            if (i in preloadInfo.horizontalIndexes) {
                continue
            }

            haveTes = true

            // The lookup runs only on a non-empty queue. An NPE during the scan is reported and
            // treated as no match, so a new task is queued.
            val commitedTask = if (priorityTaskQueue.isNotEmpty())
                try {
                    priorityTaskQueue.firstOrNull { task ->
                        if (task is DetailPreloadTask) {
                            task.info == preloadInfo && task.position == i
                        } else {
                            false
                        }
                    }?.also { task ->
                        task.priority = calcPriority(preloadInfo.position, i, true)
                    }
                } catch (npe: NullPointerException) {
                    ErrorReporter22.report(npe)
                    null
                }
            else
                null

            if (commitedTask == null) {
                val task = DetailPreloadTask(
                    this,
                    preloadInfo,
                    i
                ).apply { priority = calcPriority(preloadInfo.position, i, true) }

                priorityTaskQueue.add(task)

                ErrorReporter5.log(Log.INFO, "DetailBufferPreload", "checkHorizontalPreload >> index $i,  task $task")

            }
        }

        // Sorting and triggering happen only when at least one index was not skipped.
        if (haveTes) {
            try {
                if (priorityTaskQueue.isNotEmpty())
                    priorityTaskQueue.sortWith(TaskPriorityComparator3)
            } catch (e: Exception) {
                ErrorReporter22.report(e)
            }

            triggerPreload()
        }
    }

    /**
     * Drops queued tasks for posts above the current page. It then marks every post within
     * verticalTriggerDelta as vertically triggered, and only the first one becomes firstTask.
     * Example: current 3, delta 2 marks positions 1 through 5.
     */
    fun checkNeedTriggerPreload() {
        // 没有新增的预加载任务
        if (priorityTaskQueue.isEmpty() || taskCommitted || firstTask != null) {
            ErrorReporter5.log(
                Log.INFO,
                "DetailBufferPreload",
                "PhotoStrategy->checkNeedTriggerPreload return, priorityTask.isEmpty() ${priorityTaskQueue.isEmpty()}, taskCommited: ${taskCommitted}, FirstTask: ${firstTask}"
            )
            return
        }
        priorityTaskQueue.run {
            // filter builds a separate list, so removeAll does not change the queue while it is
            // being scanned.
            val dontNeedPreloadTask = filter { it is DetailPreloadTask && it.info.position < currentVerticalPos }
            if (dontNeedPreloadTask.isNotEmpty()) {
                ErrorReporter5.log(Log.INFO, "DetailBufferPreload", "remove dontNeedPreloadTask ${dontNeedPreloadTask.size}")
                removeAll(dontNeedPreloadTask)
            }
        }

        preloadInfoMap.forEach { entry ->
            val preloadInfo = entry.value
            val triggerDelta = preloadInfo.position - currentVerticalPos

            ErrorReporter5.log(
                Log.INFO,
                "DetailBufferPreload",
                "check vertical preload delta:${triggerDelta}, curPos:${currentVerticalPos}, dataPos:${preloadInfo.position}"
            )

            if (!preloadInfo.verticalTriggered && triggerDelta.absoluteValue <= verticalTriggerDelta) {
                if (firstTask == null) {
                    firstTask = PreloadValueRunnable(this, entry, 14)
                }
                entry.value.verticalTriggered = true
            }
        }
    }

    /**
     * With the experiment on (its default is true), the adapter list is copied right away.
     * Otherwise a runnable is posted, and submitPreloadRange below sees the list as it stands now.
     */
    fun refreshAwemeList() {

        if (ExperimentStore.getInstance().getBooleanValue(31744, "photomode_detail_preload_v3_exp", true, false)) {
            awemeList.clear()
            photoAdapter?.awemeList?.let { awemeList.addAll(it) }
            ErrorReporter5.log(Log.INFO, "DetailBufferPreload",
                "collectDataWhenDataChange ---> originalItems --> ${photoAdapter?.awemeList?.size}, awemeList --> ${awemeList.size}")
        } else {
            MainExecutor3.post(PreloadTaskRunnable(this, 62))
        }

        try {
            submitPreloadRange()
        } catch (t: Exception) {
            ErrorReporter22.report(t)
        }
    }

    /**
     * originalItems is the slice starting at rangeStart, so iterIdx + rangeStart is the absolute
     * page. Example: rangeStart 4, iterIdx 2 gives pos 6. Only photo-mode items with image info
     * strictly below the current page are kept. Existing entries keep their flags and only move
     * position.
     */
    fun collectData(originalItems: List<Aweme>?) {
        val newItems = mutableSetOf<String>()
        originalItems?.forEachIndexed { iterIdx, aweme ->

            if (aweme?.isPhotoMode() == true) {
                if (aweme.photoModeImageInfo != null) {
                    val pos = iterIdx + rangeStart
                    if(pos > currentVerticalPos) {
                        newItems.add(aweme.aid)
                        if(aweme.photoModeImageInfo != null) {
                            if(preloadInfoMap.containsKey(aweme.aid)){
                                preloadInfoMap[aweme.aid]?.let {
                                    ErrorReporter5.log(Log.INFO, "DetailBufferPreload",
                                        "collectData>>> aid:${aweme.aid}, oldPos:${it.position}, newPos:${pos}")
                                   preloadInfoMap[aweme.aid]?.position = pos
                                }

                            } else preloadInfoMap[aweme.aid] = DetailPreloadInfo(aweme, pos).also {
                                ErrorReporter5.log(Log.INFO, "DetailBufferPreload", "collectData>>> aid:${aweme.aid}, pos:${pos}")
                            }
                        }
                    }
                }
            }
        }

        // Every aid not kept this round is dropped along with its queued tasks. The key list is
        // copied by filter before removal starts.
        preloadInfoMap.keys.filter { it !in newItems }.forEach { aid ->
            if (preloadInfoMap.remove(aid) != null) {
                priorityTaskQueue.removeAll { task -> task is DetailPreloadTask && task.info.aweme.aid == aid }
            }
        }
    }

    /**
     * For each info not yet collected, walks the first min(verticalLoadHorizontalCount,
     * imageCount) images. Example: current 2, post at 3, count 3 records images 0 and 1 as
     * pager-loaded and queues a task for image 2. A post with no images never gets
     * needPreloadCollected set, so it is revisited on later calls.
     */
    fun collectNeedPreloadTask() {
        preloadInfoMap.values.forEach { preloadInfo ->
            if (preloadInfo.needPreloadCollected) {
                return@forEach
            }
            preloadInfo.aweme.photoModeImageInfo
                ?.imageList
                ?.indices
                ?.let { indices ->
                    minOf(
                        verticalLoadHorizontalCount,
                        indices.count()
                    ).let { preLoadSize ->
                        for (verticalPreloadIndex in 0 until preLoadSize) {
                            val imageWillAutoLoadByViewPager =
                                preloadInfo.position.let {

                                    val pos = it - currentVerticalPos
                                    pos.absoluteValue <= verticalPreloadRange
                                } && verticalPreloadIndex <= horizontalPreloadRange

                            ErrorReporter5.log(Log.INFO, "DetailBufferPreload",
                                "collectNeedPreloadTask >>> imageWillAutoLoadByViewPager $imageWillAutoLoadByViewPager, preloadInfo ${preloadInfo.aweme.aid}")

                            if (imageWillAutoLoadByViewPager) {
                                preloadInfo.horizontalIndexes.add(verticalPreloadIndex)
                            } else {
                                priorityTaskQueue.add(
                                    DetailPreloadTask(
                                        this,
                                        preloadInfo,
                                        verticalPreloadIndex
                                    ).apply {
                                        priority = calcPriority(preloadInfo.position,
                                            verticalPreloadIndex,
                                            occurHorizontal = false)
                                    }
                                )
                            }
                            preloadInfo.needPreloadCollected = true
                        }
                    }
                }

        }
        // 预处理任务数据
        try {
            if (priorityTaskQueue.isNotEmpty()) {
                priorityTaskQueue.sortWith(TaskPriorityComparator3)
            }
        } catch (t: Exception) {
            ErrorReporter22.report(t)
        }

        // Reopens the gate in checkNeedTriggerPreload for the freshly sorted queue.
        firstTask = null
        taskCommitted = false
    }

    /**
     * Rejects an empty or inverted window, including the initial -1, -1. The end is clamped to the
     * list. Example: size 5 and range 3 to 8 posts items 3 and 4. map copies the slice, so a later
     * awemeList.clear cannot alter the posted list.
     */
    fun submitPreloadRange() {
        if (rangeStart >= rangeEnd
            || rangeStart >= awemeList.size
            || awemeList.isEmpty()
        ) return

        MainExecutor3.post(
            PreloadValueRunnable(this, awemeList.subList(rangeStart, minOf(rangeEnd, awemeList.size))
                .map { it },
                15)
        )
    }

    /**
     * Horizontal scores stay above any vertical score for non-negative image indexes. Example:
     * current 5, post 7, image 0 gives (10000 - 2) + 100 * 10000 = 1009998, while image 2 of a
     * horizontal task gives 99000098. Within vertical tasks, the image index outweighs distance.
     */
    fun calcPriority(rOffset: Int, cOffset: Int, occurHorizontal: Boolean): Int {
        // 水平方向必须高于垂直方向
        return if (occurHorizontal) {
            // 水平
            99000100 - cOffset
        } else {
            // 垂直
            (10000 - abs(currentVerticalPos - rOffset)) + (100 - cOffset) * 10000
        }
    }

    /**
     * When FlagHolder442.hasLevel holds, the scope-based lookup is tried first, and getAbility
     * runs only if it returns null.
     */
    private fun findSlideAbility(holder: SearchTreeEntry): IPhotoSlidesEventDispatchAbility? {

        val scopeClass = VideoCellScope::class
        val abilityClass = IPhotoSlidesEventDispatchAbility::class
        return if (FlagHolder442.hasLevel()) {
            AbilityRegistry.findAbility(holder, scopeClass, abilityClass) ?: run {
                "photoAbility $scopeClass, $abilityClass"
                RuntimeException("require di ability ${IPhotoSlidesEventDispatchAbility::class.java} but get null")
                AbilityRegistry.getAbility(holder, IPhotoSlidesEventDispatchAbility::class.java, null)
            }
        } else {
            AbilityRegistry.getAbility(holder, IPhotoSlidesEventDispatchAbility::class.java, null)
        }
    }

    /**
     * The window only grows: start takes the smaller and end the larger of the old and new bounds.
     * Example: range 5 to 8, select 3 with groupRangeSize 3 gives 3 to 8. Selecting 6 then gives 5
     * to 9. A slice is posted only when the bounds change.
     */
    fun onVerticalPageSelected(verticalPos: Int) {
        currentVerticalPos = verticalPos

        var startIndex = verticalPos
        var endIndex = minOf(verticalPos + groupRangeSize, awemeList.size)
        ErrorReporter5.log(
            Log.ERROR,
            "DetailBufferPreload",
            "DetailBufferPhotoStrategy->onVerticalPageSelected $verticalPos, start: $verticalPos, " +
                    "end: $endIndex, range $rangeStart, $rangeEnd"
        )
        if (rangeStart != -1) {
            startIndex = minOf(startIndex, rangeStart)
        }
        if (rangeEnd != -1) {
            endIndex = maxOf(rangeEnd, endIndex)
        }

        if (startIndex != rangeStart || endIndex != rangeEnd) {
            rangeStart = startIndex
            rangeEnd = endIndex
            ErrorReporter5.log(Log.ERROR, "DetailBufferPreload", "DetailBufferPhotoStrategy->onVerticalPageSelected range: $rangeStart - $rangeEnd")
            try {

                submitPreloadRange()
            } catch (t: Exception) {
                ErrorReporter22.report(t)
            }
        }

        // 从上一个页面解除监听
        slidesTarget?.let { targetInfo ->
            val idHashCode = System.identityHashCode(targetInfo)
            val ability = abilityCache[idHashCode] ?: run {
                slidesTarget?.let { target -> CellHolderAdapters.resolveCellHolder(target) }?.let { holder -> findSlideAbility(holder) }
            }
            if (ability != null) {
                ability.removeListener(pageSelectListener)
            }
            pageSelectListener.holder = null
            slidesTarget = null
        }

        // Only photo pages whose aid already has a DetailPreloadInfo get the listener. Otherwise
        // holder stays null after the reset above.
        if (viewPagerAbility?.currentPageInfo is IPhotosViewHolderType) {

            val aweme = photoAdapter?.awemeList?.getOrNull(currentVerticalPos)

            val info = aweme?.aid?.let { preloadInfoMap[it] }

            if (info != null) {
                pageSelectListener.holder = info

                slidesTarget = viewPagerAbility?.currentPageInfo
                val idHashCode = System.identityHashCode(slidesTarget)
                val cachedAbility = abilityCache[idHashCode]
                if (cachedAbility != null) {
                    cachedAbility.addListener(pageSelectListener)
                } else {
                    // A newly resolved ability is cached under the page info's identity hash, so
                    // reselecting the same page info skips resolution.
                    val ability = slidesTarget?.let { targetInfo -> CellHolderAdapters.resolveCellHolder(targetInfo) }?.let { holder -> findSlideAbility(holder) }
                    if (ability != null) {
                        ability.addListener(pageSelectListener)
                        abilityCache[System.identityHashCode(slidesTarget)] = ability
                    }
                }
                MainExecutor3.post(
                    PreloadValueRunnable(
                        this,
                        info,
                        16))
            }
        }
        MainExecutor3.post(PreloadTaskRunnable(this, 63))

        // Immediately reports image 0 to the listener, so the first slide is handled without
        // waiting for a swipe.
        if (pageSelectListener.holder != null) {
            pageSelectListener.onPageSelected(0)
        }
    }

    /**
     * Free slots are preloadPoolSize minus committedTasks. Example: pool 3, one committed and five
     * queued takes the first two queued tasks. If committed reaches or passes the pool size, the
     * range is empty and the method returns.
     */
    fun triggerPreload() {
        (if (priorityTaskQueue.isNotEmpty() && committedTasks.size != preloadPoolSize) {
            val dtaProcessSize = preloadPoolSize - committedTasks.size
            val toProcessSize = minOf(priorityTaskQueue.size, dtaProcessSize)
            val tasks = ArrayList<SortableTask>()
            for (index in 0 until toProcessSize) {
                try {
                    priorityTaskQueue.removeFirstOrNull()?.let { task -> tasks.add(task) }
                } catch (e: IndexOutOfBoundsException) {
                    ErrorReporter22.report(e)
                } catch (t: NullPointerException) {
                    ErrorReporter22.report(t)
                    ErrorReporter5.log(Log.ERROR, "DetailBufferPreload",
                        "PhotoPreloadTask npe exception $t, enterFrom => ${detailParams?.awemeId}")
                }
            }
            tasks
        } else emptyList())
            .apply {
                if (isEmpty()) {
                    return
                }
            }
            .forEach { task ->
                ErrorReporter5.log(Log.INFO, "DetailBufferPreload", "start preload task $task")
                // Each task is recorded as committed before it is handed to _0sld.LJJJIL inside
                // PreloadCallable, with ResultSubscriber and PreloadErrorConsumer attached.
                committedTasks.add(task)
                _0sld.LJJJIL(PreloadCallable(task, 2))
                    .LJIIL(ResultSubscriber<Int>(task))
                    .LIZJ(PreloadErrorConsumer())
            }
    }

    @Subscribe
    fun onVideoProgressEvent(event: PanelTimedEvent) {
        // Runs only in BUFFER trigger mode and only for the post this presenter was entered with.
        if (taskTrigger != PreloadTaskTrigger.BUFFER) {
            return
        }
        if (detailParams?.awemeId == event.awemeId) {
            if (priorityTaskQueue.isEmpty()) {
                ErrorReporter5.log(Log.INFO, "DetailBufferPreload", "onVideoProgressEvent task empty")
                return
            }
            val panel = event.panel ?: event.panelRef?.get() ?: return
            val manager = panel.playerManager ?: return

            val currentPosition = manager.currentPosition
            val bufferedPosition = event.bufferedPosition

            ErrorReporter5.log(
                Log.INFO,
                "DetailBufferPreload",
                "onVideoProgressEvent currentPosition: $currentPosition, bufferedPosition: $bufferedPosition, dis: ${bufferedPosition - currentPosition}"
            )

            // The buffered lead over the play position must reach BufferDistanceFlag's value
            // before any preload starts.
            val delay = (bufferedPosition - currentPosition)
            if (delay < BufferDistanceFlag.lazyValue.value) {
                return
            }

            // The first qualifying event fires at once without setting lastBufferTime, so the
            // second qualifying event also fires.
            if (isFirstBufferEvent) {
                isFirstBufferEvent = false
                // 第一次触发兜底
                triggerPreload()
                ErrorReporter5.log(Log.INFO, "DetailBufferPreload", "onVideoProgressEvent isFirstBufferEvent triggerPreload")
                return
            }

            val now = SystemClock.elapsedRealtime()
            // Later events need at least PredictIntervalFlag's value in milliseconds since the
            // last trigger. Example: interval 1000, last 5000, now 5600 skips.
            if (lastBufferTime != 0L) {
                val during = now - lastBufferTime
                if (during < PredictIntervalFlag.lazyValue.value) {
                    return
                }
            }
            lastBufferTime = now
            triggerPreload()

            ErrorReporter5.log(Log.INFO, "DetailBufferPreload", "onVideoProgressEvent buffer safe triggerPreload")
        }
    }

}
