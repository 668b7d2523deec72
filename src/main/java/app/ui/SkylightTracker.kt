package app.ui

import Y.ACallableS396S0100000_1

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import com.ss.android.ugc.aweme.inbox.skylight.plat.SkylightListViewModel
import com.ss.android.ugc.aweme.inbox.widget.multi.InboxHorizontalTopListCombinePod
import com.ss.android.ugc.aweme.inbox.widget.multi.horizontal.SkylightDataResponse
import com.ss.android.ugc.aweme.item.StoryCacheData
import com.ss.android.ugc.aweme.story.inbox.StoryInboxItem

import java.lang.ref.WeakReference

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.AFwS175S0000000_1
import kotlin.jvm.internal.AFwS176S0000000_2
import kotlin.jvm.internal.AFwS204S0000000_25
import kotlin.jvm.internal.AFwS259S0000000_25
import kotlin.jvm.internal.AwS587S0100000_25

object SkylightTracker {
    @JvmField
    var isRequestDataReady: Boolean = false
    @JvmField
    var showCallback: Function1<List<SkylightItem>, Unit>? = null
    @JvmField
    val preloadValue: LazyValue = LazyValues.create(AFwS175S0000000_1.`get$arr$`(216))
    @JvmField
    val preloadTimeTracker: PreloadTimeTracker = PreloadTimeTracker()
    @JvmField
    val statsLogger: PreloadStatsLogger = PreloadStatsLogger()

    @JvmField
    var viewHolderRef: WeakReference<SkylightContainer>? = null

    @JvmStatic
    fun createSkylightViewModel(owner: LifecycleOwner): SkylightListViewModel {
        val keyProducer = AFwS176S0000000_2.`get$arr$`(946)
        val viewModelClass = ClassReflection.kotlinClassOf(SkylightListViewModel::class.java)
        val extrasProducer = AFwS259S0000000_25.`get$arr$`(499)
        return CreateViewModelHolder(
            viewModelClass,
            keyProducer,
            InitialDelegates(),
            OwnerProducers.of(owner),
            FactoryProducers.of(owner as? HasDefaultViewModelProviderFactory),
            extrasProducer,
            null,
            null,
            null
        ).value as SkylightListViewModel
    }

    @JvmStatic
    fun preloadData(): SkylightDataResponse? {
        InboxLogger.info("SkylightController", "start preloadVH")
        val muf = MufCache.instance()
        var dataResponse: SkylightDataResponse? = null
        if (muf.hasData()) {
            dataResponse = MufCache.instance().getData()
        } else {
            InboxLogger.info("SkylightController", "can not use muf cache")
        }
        SkylightStatsRecorder.stats?.dataSize = dataResponse?.dataList?.size ?: 0
        return dataResponse
    }

    @JvmStatic
    fun getViewHolder(): SkylightContainer? {
        val ref = viewHolderRef
        return ref?.get()
    }

    @JvmStatic
    fun getSkylightView(): SkylightView? {
        val container = viewHolderRef?.get()
        val itemView = if (container is PowerViewHolder) {
            (container as RecyclerView.ViewHolder).itemView
        } else {
            null
        }
        if (itemView is SkylightView) {
            return itemView
        }
        return null
    }

    @JvmStatic
    fun getOrCreateViewHolder(context: Context, fragment: Fragment): SkylightContainer {
        val existingHolder = viewHolderRef?.get()
        if (existingHolder != null && UserIdChecker.isCurrentUser(existingHolder.getUid())) {
            return existingHolder
        }
        return createViewHolder(context, fragment)
    }

    @JvmStatic
    fun handleStoryCacheData(
        fragment: Fragment,
        context: Context,
        skylightData: SkylightDataResponse?,
        storyCacheData: StoryCacheData?,
        callback: Function0<Unit>?,
        isGdprChecked: Boolean
    ) {
        // Record the cache size and MUF / story cell state before merging.
        SkylightStatsRecorder.stats?.cacheCount = countCacheItems(storyCacheData)
        var mufState = -1
        if (SkylightFeatureGate.isSecondEnabled()) {
            mufState = if (MufCache.instance().getData() != null) {
                1
            } else if (MufCache.instance().hasData()) {
                2
            } else if (MufCache.instance().isExpired()) {
                -2
            } else {
                0
            }
        }
        var storyCellFlag = -1
        if (AppServices.service.getStoryInboxService().canShowStoryCell()) {
            storyCellFlag = if (storyCacheData != null) 1 else 0
        }
        SkylightStatsRecorder.stats?.let { stats ->
            stats.storyFlag = 0
            stats.mufState = mufState
            stats.storyCellFlag = storyCellFlag
        }

        MufCache.instance().clear()

        // Add the user's own story cell to a power-item cache.
        val mergedCache = mergeStoryCell(storyCacheData)

        val newData: InboxHorizontalTopListCombinePod
        val hasMixRank: Boolean

        if (mergedCache is StoryCacheData.ResponseCache) {
            val responseData = mergedCache.responseData
            val timestamp = mergedCache.extra.timestamp
            newData = InboxHorizontalTopListCombinePod(
                storyGetFeedByPageResponse = responseData,
                skylightData = skylightData,
                cacheTimestamp = timestamp
            )
            val first = newData.skylightData
            val firstList = first?.dataList
            if (firstList == null || !ConversationIdUtils.isNotEmpty(firstList)) {
                val second = newData.storyGetFeedByPageResponse
                if (second == null) {
                    hasMixRank = false
                } else {
                    val itemList = second.awemes
                    hasMixRank = itemList != null && ConversationIdUtils.isNotEmpty(itemList)
                }
            } else {
                hasMixRank = true
            }
        } else {
            if (mergedCache is StoryCacheData.MixRankResponseCache) {
                val mixRankRes = mergedCache.responseData
                val timestamp = mergedCache.extra.timestamp
                newData = InboxHorizontalTopListCombinePod(
                    skylightData = skylightData,
                    mixRankSkylightData = mixRankRes,
                    cacheTimestamp = timestamp
                )
            } else {
                if (mergedCache !is StoryCacheData.PowerItemCache && mergedCache != null) {
                    throw NoWhenBranchException()
                }
                val cacheTimestamp = mergedCache?.extra?.timestamp ?: 0L
                newData = InboxHorizontalTopListCombinePod(
                    skylightData = skylightData,
                    cacheTimestamp = cacheTimestamp
                )
            }

            if (mergedCache is StoryCacheData.MixRankResponseCache) {
                val first2 = newData.mixRankSkylightData
                if (first2 == null) {
                    hasMixRank = false
                } else {
                    val itemList2 = first2.skylightItems
                    hasMixRank = itemList2 != null && ConversationIdUtils.isNotEmpty(itemList2)
                }
            } else if (mergedCache !is StoryCacheData.PowerItemCache) {
                if (mergedCache != null) {
                    throw NoWhenBranchException()
                }
                hasMixRank = false
            } else {
                val first3 = newData.skylightData
                val firstList3 = first3?.dataList
                if (firstList3 == null || !ConversationIdUtils.isNotEmpty(firstList3)) {
                    val itemList3 = mergedCache.powerItems
                    hasMixRank = ConversationIdUtils.isNotEmpty(itemList3)
                } else {
                    hasMixRank = true
                }
            }
        }

        val hasMufSkylight = PreloadDisabledGate.isDisabled().not() && MufCache.instance().hasData()
        val hasStoryData = StoryCreateHelper.isStoryEnabled() && !isGdprChecked

        if (hasMufSkylight || hasMixRank || hasStoryData) {
            val holder = viewHolderRef?.get() ?: createViewHolder(context, fragment)
            if (hasMixRank) {
                InboxLogger.info(
                    "InboxSkylightPreload",
                    StringBuilderPool.release(
                        StringBuilderPool.acquire().append("hasStoryCacheData, isRequestDataReturn: ")
                            .append(isRequestDataReady)
                    )
                )
                SkylightStatsRecorder.recordRequestReady(isRequestDataReady)
                if (isRequestDataReady) {
                    SkylightStatsRecorder.flush()
                } else {
                    holder.bindCacheData(
                        newData, mergedCache,
                        if (PreloadDisabledGate.isDisabled()) listOf(SkylightSource.STORY)
                        else ArrayUtils.asList(
                            arrayOf(SkylightSource.GENERAL, SkylightSource.STORY, SkylightSource.STORY_WIDGET)
                        ),
                        AwS587S0100000_25(callback, 365)
                    )
                }
            } else if (hasMufSkylight) {
                InboxLogger.info("InboxSkylightPreload", "loadCacheData")
                val loadData = AFwS204S0000000_25.`get$arr$`(464)
                val afterLoad = AwS587S0100000_25(callback, 366)
                TaskRunner.call(ACallableS396S0100000_1(loadData, 17), TaskRunner.backgroundExecutor, null)
                    .continueWith(FunctionConsumer(afterLoad, 16), TaskRunner.uiExecutor, null)
            } else {
                val mufItems = MufCache.instance().getCachedItems()
                SkylightStatsRecorder.recordRequestReady(isRequestDataReady)
                SkylightStatsRecorder.flush()
                if (isRequestDataReady.not()) {
                    showPreloadList(mufItems, callback)
                }
            }
        } else {
            InboxLogger.info("InboxSkylightPreload", "no any data cache, return")
        }
    }

    @JvmStatic
    fun handlePagedDiskCache(
        fragment: Fragment,
        context: Context,
        skylightData: SkylightDataResponse?,
        cache: StoryCacheData.PowerItemCache,
        callback: Function0<Unit>?
    ) {
        val items = cache.powerItems
        FeedServiceProvider.service.getSkylightCommonService().updateItems(3, items)

        if (cache.isIncrementalAppend.not()) {
            // First chunk
            val stats = SkylightStatsRecorder.stats
            if (stats != null) {
                stats.cacheCount = countCacheItems(cache)
            }
            var first2ndState = -1
            if (SkylightFeatureGate.isSecondEnabled()) {
                first2ndState = if (MufCache.instance().getData() != null) {
                    1
                } else if (MufCache.instance().hasData()) {
                    2
                } else if (MufCache.instance().isExpired()) {
                    -2
                } else {
                    0
                }
            }
            var firstStoryCellFlag = -1
            if (AppServices.service.getStoryInboxService().canShowStoryCell()) {
                firstStoryCellFlag = if (cache.powerItems.isNotEmpty()) 1 else 0
            }
            val firstStats = SkylightStatsRecorder.stats
            if (firstStats != null) {
                firstStats.storyFlag = 0
                firstStats.mufState = first2ndState
                firstStats.storyCellFlag = firstStoryCellFlag
            }

            MufCache.instance().clear()
            val mergedCache = mergeStoryCell(cache)
            (mergedCache as? StoryCacheData.PowerItemCache ?: cache).let { currentCache ->
                if (currentCache.powerItems.isEmpty()) {
                    InboxLogger.info("InboxSkylightPreload", "handlePagedDiskCache: first chunk empty")
                    return
                }
                if (viewHolderRef?.get() == null) {
                    createViewHolder(context, fragment)
                }
                InboxLogger.info(
                    "InboxSkylightPreload",
                    StringBuilderPool.release(
                        StringBuilderPool.acquire().append("handlePagedDiskCache: first chunk, isRequestDataReady: ")
                            .append(isRequestDataReady)
                    )
                )
                SkylightStatsRecorder.recordRequestReady(isRequestDataReady)
                if (!isRequestDataReady) {
                    showPreloadList(currentCache.powerItems, callback)
                    val shownStats = SkylightStatsRecorder.stats
                    if (shownStats != null) {
                        shownStats.powerItemCount = currentCache.powerItems.size
                    }
                }
                SkylightStatsRecorder.flush()
            }
        } else {
            InboxLogger.info(
                "InboxSkylightPreload",
                StringBuilderPool.release(
                    StringBuilderPool.acquire().append("handlePagedDiskCache: incremental chunk, size: ")
                        .append(items.size)
                )
            )
            if (items.isNotEmpty()) {
                getSkylightView()?.state?.appendList(items, null)
            }
        }

        if (cache.isLastChunk && PreloadDisabledGate.isDisabled().not() && MufCache.instance().hasData()) {
            InboxLogger.info("InboxSkylightPreload", "handlePagedDiskCache: last chunk, processing MUF")
            val viewToTrigger = getSkylightView()
            val context2 = viewToTrigger?.context
            if (context2 is LifecycleOwner) {
                val skylightViewModel = createSkylightViewModel(context2)
                val dataResponse = preloadData()
                val newData = InboxHorizontalTopListCombinePod(
                    skylightData = dataResponse ?: skylightData,
                    cacheTimestamp = cache.extra.timestamp
                )
                CoroutineLauncher.launch(
                    context2.lifecycleScope, null, null,
                    LoadSkylightDataBlock(skylightViewModel, newData, null), 3
                )
            }
        }
    }

    @JvmStatic
    fun createViewHolder(context: Context, fragment: Fragment): SkylightViewHolder {
        InboxLogger.info("SkylightController", "createViewHolderIfNeed")
        val isEmpty: Boolean
        if (PreloadAbSwitch.isInboxDiskCacheEnabled()) {
            val isMufEnabled = MufCache.instance().hasData()
            val isStoryEnabled = FeedServiceProvider.service.getSkylightStateProvider().hasStories()
            val isCreateEnabled = StoryCreateHelper.isStoryEnabled()
            isEmpty = !(isMufEnabled || isStoryEnabled || isCreateEnabled)
            InboxLogger.info(
                "InboxSkylightPreload",
                StringBuilderPool.release(
                    StringBuilderPool.acquire().append("createSkylightContainer, hasMuf: ").append(isMufEnabled)
                        .append(", hasStory: ").append(isStoryEnabled)
                        .append(", hasCreate: ").append(isCreateEnabled)
                )
            )
        } else {
            isEmpty = if (SkylightFeatureGate.isSecondEnabled()) {
                MufCache.instance().isEmptyResult()
            } else {
                true
            }
        }
        InboxLogger.info(
            "InboxSkylightPreload",
            StringBuilderPool.release(
                StringBuilderPool.acquire().append("createSkylightContainer, isEmpty: ").append(isEmpty)
            )
        )
        val viewHolder = SkylightViewHolder(SkylightView(context, null, 0), fragment, isEmpty)
        viewHolder.setIsRecyclable(false)
        viewHolderRef = WeakReference<SkylightContainer>(viewHolder)
        return viewHolder
    }

    @JvmStatic
    fun showPreloadList(list: List<SkylightItem>?, callback: Function0<Unit>?) {
        if (list == null) return

        val skylightView = getSkylightView()
        InboxLogger.info(
            "InboxSkylightPreload",
            StringBuilderPool.release(
                StringBuilderPool.acquire().append("start show, result: ").append(list.size)
                    .append(", list: ").append(skylightView)
            )
        )

        if (list.isNotEmpty()) {
            if (SkylightPreloadFlag.isEnabled() && SkylightDisplayFlag.isAllowed() && skylightView != null) {
                skylightView.state?.loadStrategy = LoadStrategy.BUFFER
            }

            InboxLogger.info(
                "InboxSkylightPreload",
                StringBuilderPool.release(
                    StringBuilderPool.acquire().append("add data(").append(list.size).append(") to list: ")
                        .append(skylightView).append(" directly")
                )
            )

            if (skylightView != null) {
                skylightView.state?.setList(list, null)
            }

            callback?.invoke()
            preloadTimeTracker.lastShowTime = System.currentTimeMillis()
            skylightView?.notifyBootFinish()
            showCallback?.invoke(list)
        } else {
            InboxLogger.info(
                "InboxSkylightPreload",
                StringBuilderPool.release(StringBuilderPool.acquire().append("abort show, list: ").append(skylightView))
            )
            viewHolderRef?.get()?.updateListHeight(true)
        }
    }

    @JvmStatic
    fun countCacheItems(data: StoryCacheData?): Int {
        if (data is StoryCacheData.ResponseCache) {
            val res = data.responseData
            return res.awemes?.size ?: 0
        } else if (data is StoryCacheData.MixRankResponseCache) {
            val res2 = data.responseData
            return res2.skylightItems.size
        } else if (data is StoryCacheData.PowerItemCache) {
            return data.powerItems.size
        } else if (data == null) {
            return 0
        } else {
            throw NoWhenBranchException()
        }
    }

    @JvmStatic
    fun mergeStoryCell(cache: StoryCacheData?): StoryCacheData? {
        if (cache is StoryCacheData.PowerItemCache) {
            if (cache.powerItems.isNotEmpty()) {
                val firstItem = CollectionUtils.first(cache.powerItems)
                var existingItem = if (firstItem is StoryInboxItem) firstItem else null
                if (existingItem != null && existingItem.isMe) {
                    return cache
                }

                val storyCell = StoryCreateHelper.createStoryItem()
                if (storyCell != null) {
                    existingItem = storyCell
                    val storyCollection = existingItem.storyCollection
                    if (storyCollection != null) {
                        storyCollection.author?.setStoryStatus(-56831)
                    }
                    val updatedList = CollectionUtils.merge(cache.powerItems, listOf(existingItem))
                    return cache.copy(
                        updatedList, cache.waitingForDiskCache, cache.extra,
                        cache.isPagedRead, cache.isIncrementalAppend, cache.isLastChunk
                    )
                }
            }
        }
        return cache
    }
}
