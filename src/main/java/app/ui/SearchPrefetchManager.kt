package app.ui

import app.tasks.FeedRecordRunnable
import app.tasks.ResultStatusRunnable
import android.os.SystemClock
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.pumbaa.utility.method_id.MethodIDManager
import com.ss.android.ugc.aweme.feed.model.isPhotoMode
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeedList
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.internal.AFwS183S0000000_9
import kotlin.jvm.internal.AFwS281S0000000_4
import kotlin.jvm.internal.AwS20S0600000_1

/**
 * SearchPrefetchManager - 搜索 Feed 预加载管理器
 * 
 * 搜索 Feed 图片预加载管理器。
 */
object SearchPrefetchManager {

    var lastScrollTimeMs: Long = 0L

    val pendingUrlList = mutableListOf<String>()

    val prefetchedUrls = mutableListOf<String>()

    var isInitialBatch = true

    var statusFlag = false

    private const val PHOTO_EMPTY_VALUE = 0

    fun handleResultStatus(resultList: SearchMixFeedList?) {
        resultList ?: return
        when (resultList.resultStatus) {
            2 -> {
                hasRefreshed = true
                ExecutorHolder.resultExecutor.execute(ResultStatusRunnable(resultList, 148))
            }
            3 -> {
                ExecutorHolder.resultExecutor.execute(ResultStatusRunnable(resultList, 149))
            }
            40 -> {
                ExecutorHolder.resultExecutor.execute(ResultStatusRunnable(resultList, 149))
            }
        }
    }

    var prefetchedUpTo = PHOTO_EMPTY_VALUE

    var lastDataSize = PHOTO_EMPTY_VALUE

    fun handleFeedResponse(resultList: SearchMixFeedList?) {
        resultList ?: return
        if (isInitialBatch) {
            val isLoadMore = resultList.ack == 1
            val isMemoryPrediction = ConfigGate.isEnabled()
            if (!isMemoryPrediction && PrefetchFlagSetting.setting.value != 0) {
                SearchImageMonitor.cursor = resultList.cursor
                val globalDoodleConfig = resultList.globalDoodleConfig
                SearchImageMonitor.enableImageRecord =
                        globalDoodleConfig?.enableImageRecord ?: false
                ExecutorHolder.prefetchExecutor.execute(FeedRecordRunnable(resultList, isLoadMore, 6))
            }
        }

        when (resultList.ack) {
            0 -> isInitialBatch = false
            1 -> isInitialBatch = false
        }

        if (resultList.resultStatus == 4 && isInitialBatch) {
            isInitialBatch = false
        }
    }

    fun prefetchImage(url: String?, priority: PrefetchPriority?): ActiveTaskBuilder? {
        if (url.isNullOrEmpty()) return null
        val config = PriorityPrefetchSetting.setting.value
        if (config == 1) {
            val actualPriority = priority ?: PrefetchPriority.P0_VISIBLE_MAIN_CONTENT
            val priorityEnum = actualPriority.toFrescoPriority()
            val completionCallback = AFwS281S0000000_4.`get$arr$`(3)
            val executor = PrefetchCallbackExecutor.executor
            val firstResultCallback = AFwS183S0000000_9.`get$arr$`(599)
            val secondResultCallback = AFwS183S0000000_9.`get$arr$`(600)
            val downloadTask = ActiveTaskBuilder()
            val request = PrefetchRequestBuilder.fromUri(UriProtector.parse(url))
                .setImageLoadListener(
                    ImageLoadListeners.create(
                        SearchImageLoadListener(
                            -1,
                            null,
                            0,
                            "",
                            true,
                            0.0f
                        )
                    )
                )
            if (priorityEnum != null) {
                request.priority = priorityEnum
            } else if (SearchImageConfig.isHighPriorityEnabled()) {
                request.priority = ImagePriority.HIGH
            }
            if (SearchImageConfig.isSearchCacheEnabled()) {
                request.cacheChoice = ImageCacheChoice.CUSTOM
                request.cacheKey = "search_cache"
            }
            val finalRequest = request.build()
            val subscriber = AwS20S0600000_1(
                null,
                finalRequest,
                downloadTask,
                secondResultCallback,
                firstResultCallback,
                completionCallback,
                1
            )
            ImagePipelineProvider.getInstance().fetchCacheStatus(finalRequest)
                .subscribe(DataSubscriberAdapter(subscriber), executor)
            return downloadTask
        }
        val request = PrefetchRequestBuilder.fromUri(UriProtector.parse(url))
            .setImageLoadListener(
                ImageLoadListeners.create(
                    SearchImageLoadListener(
                        -1,
                        null,
                        0,
                        "",
                        true,
                        0.0f
                    )
                )
            )
        val requestPriority = priority?.toFrescoPriority()
        if (requestPriority != null) {
            request.priority = requestPriority
        } else if (SearchImageConfig.isHighPriorityEnabled()) {
            request.priority = ImagePriority.HIGH
        }
        if (SearchImageConfig.isSearchCacheEnabled()) {
            request.cacheChoice = ImageCacheChoice.CUSTOM
            request.cacheKey = "search_cache"
        }
        val finalRequest = request.build()

        val downloadTask = ActiveTaskBuilder()

        val dataSource = if (PrefetchModeSetting.setting.value == 1) {
            ImagePipelineProvider.getInstance().fetchDecodedImage(finalRequest, null)
        } else {
            ImagePipelineProvider.getInstance().fetchEncodedImage(finalRequest, null)
        }

        downloadTask.register(dataSource)
        return downloadTask
    }

    /**
     * 预加载图集条目的首张展示图。
     */
    fun prefetchPhotoModeImages(items: List<SearchFeedItem>?, excludeUrls: List<String>) {
        items ?: return

        val shouldPrefetch = PhotoPrefetchSetting.getThreshold() == 2 || PhotoPrefetchSetting.getThreshold() == 4
        if (!shouldPrefetch) return

        val enhancedEnabled = SearchPrefetchExperiment.isPrefetchEnabled()

        items.forEachIndexed { index, item ->
            val aweme = item.aweme ?: return@forEachIndexed

            if (!aweme.isPhotoMode) return@forEachIndexed

            val actualAweme = item.aweme ?: return@forEachIndexed
            val photoImageInfo = actualAweme.photoModeImageInfo ?: return@forEachIndexed
            val layerType = PhotoModeUrlResolver.resolveLayerType(actualAweme)

            val url = when (layerType) {
                LayerType.OUTFLOW -> {
                    val displayImageUrl = photoImageInfo.searchOutflowDisplayImage
                    displayImageUrl?.displayImageNoWatermark?.getUrlList()?.let {
                        it.firstOrNull()
                    } ?: return@forEachIndexed
                }

                LayerType.COVER -> {
                    val displayImageUrl = photoImageInfo.imagePostCover
                    displayImageUrl?.displayImageNoWatermark?.getUrlList()?.let {
                        it.firstOrNull()
                    } ?: return@forEachIndexed
                }

                LayerType.IMAGE_LIST -> {
                    val displayImageUrl = photoImageInfo.imageList?.let {
                        it.firstOrNull()
                    }
                    displayImageUrl?.displayImageNoWatermark?.getUrlList()?.let {
                        it.firstOrNull()
                    } ?: return@forEachIndexed
                }
            }

            if (url.isEmpty() || excludeUrls.contains(url)) return@forEachIndexed

            val priority = if (enhancedEnabled) {
                getPriorityForPosition(index)
            } else null

            prefetchImage(url, priority)
        }
    }

    fun getPriorityForPosition(position: Int): PrefetchPriority {
        return when {
            position < 4 -> PrefetchPriority.P0_VISIBLE_MAIN_CONTENT
            position < 8 -> PrefetchPriority.P1_NEXT_ROW_MAIN_CONTENT
            else -> PrefetchPriority.P3_PREFETCH_AHEAD
        }
    }

    var hasRefreshed = false

    // Tracks each prefetched position's list of download tasks for targeted cancellation.
    val prefetchTasksByPosition = ConcurrentHashMap<Int, MutableList<ActiveTaskBuilder>>()

    @Volatile
    var prefetchSequence: Long = 0

    var lastVisiblePosition = 0

    fun cancelAllPrefetchTasks() {
        for (tasks in prefetchTasksByPosition.values) {
            for (task in tasks) {
                task.cancel()
            }
        }
        prefetchTasksByPosition.clear()
    }

    fun prefetchTop1MultiImages(feedItems: List<*>?) {
        if (ImageFlagSetting.setting.value != 1) return
        runCatching {
            val top1MultiSummary = (feedItems
                ?.firstOrNull { (it as SearchMixFeed).top1MultiSummary != null } as SearchMixFeed?)
                ?.top1MultiSummary ?: return

            val multiVideo = top1MultiSummary.multiVideo ?: return

            val allImages = multiVideo.flatMap { video ->
                video.subImages?.mapNotNull { image ->
                    image.imageUrl?.takeIf { ImageUrlValidator.isValid(it) }
                } ?: emptyList()
            }

            val top3Images = allImages.take(3)

            top3Images.forEach { url ->
                val finalUrl = ImageCropUtils.normalizeUrl(url)
                prefetchedUrls.add(finalUrl)
            }
        }
    }

    fun prefetchImageList(
        urlList: List<String>?,
        priority: PrefetchPriority? = null,
        cycleId: String,
        priorityMapper: ((Int) -> PrefetchPriority?)? = null
    ) {
        if (urlList.isNullOrEmpty()) return
        val enhancedEnabled = SearchPrefetchExperiment.isPrefetchEnabled()

        urlList.forEachIndexed { index, url ->
            if (enhancedEnabled) {
                val finalPriority = priorityMapper?.invoke(index)
                    ?: priority
                    ?: PrefetchPriority.P0_VISIBLE_MAIN_CONTENT
                prefetchImage(url, finalPriority)
            } else {
                prefetchImage(url, null)
            }
        }
    }

    fun prefetchVisibleItems(
        adapter: BaseListAdapter?,
        recyclerView: RecyclerView?,
        forceRefresh: Boolean
    ) {
        val shouldRecord = MethodIDManager.shouldRecord(137211)
        run prefetch@{
            val layoutManager = recyclerView?.layoutManager
            if (layoutManager !is LinearLayoutManager) return@prefetch

            var lastVisible = layoutManager.findLastVisibleItemPosition()

            val feedList = adapter?.data ?: return@prefetch

            if (!forceRefresh && SearchPrefetchExperiment.isPrefetchViewportEnabled()) {
                val now = SystemClock.elapsedRealtime()
                val elapsed = now - lastScrollTimeMs
                val throttleMs = SearchPrefetchExperiment.getConfig().throttleIntervalMs
                if (elapsed < throttleMs) {
                    return@prefetch
                }
                lastScrollTimeMs = now
            }

            if (lastVisible < 0) lastVisible = 0

            var targetPosition = lastVisible + PrefetchCountConfig.getConfig().prefetchCount
            if (targetPosition >= feedList.size) {
                targetPosition = feedList.size - 1
            }

            if (lastDataSize != 0 && lastDataSize < feedList.size) {
                lastDataSize = feedList.size
                targetPosition++
            }

            if (targetPosition <= prefetchedUpTo) {
                // Already prefetched this far; only a large forward jump of the viewport restarts from it.
                if (SearchPrefetchExperiment.isPrefetchViewportEnabled()) {
                    val threshold = SearchPrefetchExperiment.getConfig().viewportJumpThreshold
                    val wasPrefetchedUpTo = prefetchedUpTo
                    if (wasPrefetchedUpTo > 0 && lastVisible > wasPrefetchedUpTo + threshold) {
                        prefetchedUpTo = lastVisible
                        targetPosition = lastVisible + PrefetchCountConfig.getConfig().prefetchCount
                        if (targetPosition >= feedList.size) {
                            targetPosition = feedList.size - 1
                        }
                    } else {
                        return@prefetch
                    }
                } else {
                    return@prefetch
                }
            }

            if (SearchPrefetchExperiment.isPrefetchViewportEnabled()) {
                val threshold = SearchPrefetchExperiment.getConfig().viewportJumpThreshold
                val wasPrefetchedUpTo = prefetchedUpTo
                if (wasPrefetchedUpTo > 0 && lastVisible > wasPrefetchedUpTo + threshold) {
                    prefetchedUpTo = lastVisible
                }
            }

            lastVisiblePosition = if (prefetchedUpTo == 0) lastVisible else prefetchedUpTo

            if (prefetchTasksByPosition.isNotEmpty()) {
                val keysToRemove = prefetchTasksByPosition.keys
                    .filter { it < lastVisiblePosition || it > targetPosition }
                for (key in keysToRemove) {
                    prefetchTasksByPosition.remove(key)?.forEach { it.cancel() }
                }
            }

            val task = PrefetchTask(
                startPosition = lastVisiblePosition,
                feedList = feedList,
                endPosition = targetPosition,
                sequence = if (SearchPrefetchExperiment.isPrefetchViewportEnabled()) ++prefetchSequence else 0L
            )

            prefetchedUpTo = targetPosition
            ExecutorHolder.prefetchExecutor.execute(task)
        }
        if (shouldRecord) {
            MethodIDManager.flush()
        }
    }
}
