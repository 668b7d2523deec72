/*
 * Binds search results of mixed card types to a RecyclerView. Lists enter through four paths:
 * setData replaces the list and notifies only the changed tail when it can; setDataForPatch picks
 * a diff or a full refresh from patchConfig; setDataWithDiff always diffs; setDataAfterLoadMore
 * hands off to the superclass. Each path swaps mmItems before notifying, and the patch and setData
 * paths first set flags on a SearchAccurateOffsetGridLayoutManager. The attach, detach and recycle
 * callbacks act by holder type: they schedule post-attach work, time how long the load-more footer
 * is shown for each keyword, and release video players.
 */
package app.ui

import android.os.Looper
import android.util.SparseIntArray
import androidx.recyclerview.widget.RecyclerView
import app.lambda.PostAttachRunnable
import app.lambda.SearchUpdateCallback
import com.bytedance.forest.model.RequestParams
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.profile.model.FollowStatus
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.search.model.SearchResultParam
import com.ss.android.ugc.aweme.search.pages.result.common.searchphoto.core.SearchPhotoHolder
import com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.ui.SearchVideoHolder
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.ui.SearchGeneralLoadMoreOptExperiment
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.ui.viewholder.SearchAccurateOffsetGridLayoutManager
import com.ss.android.ugc.aweme.search.performance.chunk.core.model.PatchConfig
import com.ss.android.ugc.aweme.search.performance.core.config.SearchPlayerPreCreateConfig
import com.tiktok.forestx.RequestParamsX

/**
 * The layout manager of recyclerView is cast to SearchAccurateOffsetGridLayoutManager where
 * offsets are adjusted, and those steps are skipped for any other type.
 */
open class SearchMixFeedAdapter(
    val recyclerView: RecyclerView,
    val feedRepository: ListDataListener<SearchMixFeed>,
    val asyncBinder: AsyncRenderController
) :
    MusicListAdapter<SearchMixFeed>(),
    ViewHolderFactory3,
    FeedItemCallback,
    AsyncRenderHost, SearchDataSource {

    /**
     * Only the keyword is read here, as the key for load-more footer timing stats.
     */
    var searchParam: SearchResultParam? = null

    var awemeIds: List<String>? = null

    /**
     * Reset to 0 on every setData.
     */
    var bindCount = 0

    /**
     * Chooses diff or full refresh and the offset adjustment in setDataForPatch; null always means
     * a full refresh.
     */
    var patchConfig: PatchConfig? = null

    var isAdapterVisible = false

    var lastKeyword: String? = null

    /**
     * Never cleared piecemeal: onViewRecycled empties it once it holds more than 100 entries.
     */
    val itemPositionCache = SparseIntArray()

    /**
     * setData resets its prefetchIndex unless the load-more experiment is enabled.
     */
    var loadMoreListener: FeedPrefetcher? = null

    fun setDataForPatch(list: List<SearchMixFeed>?) {
        // The repository is updated here only when the aweme update optimization is off.
        if (!ChunkConfig.getConfig().enableUpdateAwemeOptimize) {
            feedRepository.update(list, SearchUpdateCallback(5))
        }
        // A null list becomes an empty list and the footer is hidden.
        var list = list?.toMutableList()
        if (list == null) {
            list = mutableListOf()
            setShowFooter(false)
        }
        // Diff only when pre-display is off, diff or chunk diff is on, and fully hit cards exceed
        // diffThreshold: with a threshold of 3, four hit cards diff and three refresh fully.
        val patchConfig = patchConfig
        // 未开启预展示且命中卡片数超过阈值时用 diff 局部刷新
        if (patchConfig?.enablePreDisplay != true && patchConfig != null &&
            (patchConfig.enableDiff || patchConfig.enableChunkDiff) &&
            (patchConfig.fullyHitCardList?.size ?: 0) > patchConfig.diffThreshold
        ) {
            // The old items are copied first so the diff compares against a fixed snapshot.
            val diffResult = DiffCalculator.calculateDiff(
                PatchedFeedDiffCallback(
                    ArrayList(this@SearchMixFeedAdapter.mmItems ?: emptyList()),
                    list,
                    this@SearchMixFeedAdapter
                ),
                true
            )
            // mmItems must hold the new list before the diff is dispatched, so the callbacks read
            // positions from it.
            mmItems = list
            diffResult.dispatchTo(PatchDiffResultCallback(this))
        } else {
            // The flags are set before notifyDataSetChanged so the layout manager can adjust
            // positions during the next layout.
            if (patchConfig != null && patchConfig.enableAccurateOffset && patchConfig.enableAdjustPosition) {
                (recyclerView.layoutManager as? SearchAccurateOffsetGridLayoutManager)?.run {
                    scrollingOffset = true
                    enableRememberScrollPosition = patchConfig.enableRememberScrollPosition
                    adjustPositionAfterIsDiff = true
                    adjustIndexList = patchConfig.adjustIndexList
                }
            }
            // Reports an empty list set off the main thread when that check is enabled, then goes
            // on with the update anyway.
            if (list.isEmpty() && MainThreadCheckGate.isEnabled() && Looper.myLooper() != Looper.getMainLooper()) {
                ExceptionMonitor.report(
                    MonitorCategory.COMMON, MonitorScene.CONTAINER, IllegalAccessException(),
                    "SearchJediMixFeedAdapter.setDataForPatch", SearchMonitorParams.current(),
                    SearchMonitorParams.current(), "search"
                )
            }
            mmItems = list
            notifyDataSetChanged()
        }

        afterDataChanged()
        // Schemas are preloaded here only when enableInPatchChunk is exactly 1.
        if (PredictConfig.getConfig().enableInPatchChunk == 1) {
            preloadSchemas()
        }
    }

    /**
     * Unlike the other setters, this one neither updates the repository nor calls
     * afterDataChanged.
     */
    fun setDataWithDiff(list: List<SearchMixFeed>) {
        val diffResult = DiffCalculator.calculateDiff(
            SimpleFeedDiffCallback(
                ArrayList(this@SearchMixFeedAdapter.mmItems ?: emptyList()),
                list
            ),
            true
        )
        this@SearchMixFeedAdapter.mmItems = list
        diffResult.dispatchTo(DiffResultCallback(this@SearchMixFeedAdapter))
    }

    fun updateAwemeIds(list: List<SearchMixFeed>) {
        // Every element must be a SearchFeedItem or the cast throws; items of type 0xff00 with a
        // non-null aid are kept, in order.
        awemeIds = list.filter { (it as SearchFeedItem).feedType == 0xff00 }.mapNotNull { (it as SearchFeedItem).aweme?.aid }
    }

    override fun getBasicItemViewType(position: Int): Int {
        // Returns -1 when the position is past the end or there are no items.
        mmItems?.let {
            if (position >= it.size) {
                return -1
            }
        }
        return MixFeedViewType.findByValue(mmItems?.let { ListProtector.get(it, position) } ?: return -1)
    }

    final override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        holder.absoluteAdapterPosition
        // When this returns true, neither the superclass nor any step below runs.
        if (skipHandleChunkHolderAttach()) {
            return
        }

        super.onViewAttachedToWindow(holder)
        val action = "onViewAttachedToWindow() holder = $holder"
        // Work for this holder is posted through recyclerView so it runs after the attach
        // completes.
        SearchTaskUtils.scheduleMainThreadTask(recyclerView, PostAttachRunnable(this, holder, 64))

        if (IdFeatureGate.isEnabled()) {
            // bindingAdapterPosition is negative for an unbound holder; positionOffset is
            // subtracted to turn it into an index into mmItems, and getOrNull skips indexes out of
            // range.
            val position = holder.bindingAdapterPosition
            if (position >= 0) {
                mmItems?.getOrNull(position - positionOffset())?.let { item ->
                    CoroutineScopeExtRef.launch(
                        FeedScopeHolder.scope.value as CoroutineScope2, null, null,
                        RecordExposedItemIdSuspend(item.retrieveIncrementalId(), null), 3
                    )
                }
            }
        }
        if (ExperimentGateB.isEnabled()) {
            val position = holder.bindingAdapterPosition
            if (position >= 0) {
                mmItems?.getOrNull(position - positionOffset())?.let { feedItem ->
                    GlobalSearchAdModuleProxy.instance.getAdModule()?.onFeedAttached(feedItem, this)
                }
            }
        }

        if (holder is LoadMoreViewHolder3) {
            searchParam?.keyword?.let {
                // Stamps when the load-more footer appears; detach reads this stamp to get how
                // long it was shown.
                SearchLoadStatsRegistry.statsOf(it).lastReport = System.currentTimeMillis()
            }
        }

        if (SearchLayoutMeasurementsPhase.isEnabled() && holder is SearchVideoHolder) {
            holder.onViewAttachedToWindow()
        }
    }

    final override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        val action = "holder = $holder"
        if (holder is MarkableHolder) {
            MarkerHelper.onHolderDetached(holder)
        }
        // Playback is marked stopped once the holder leaves the window.
        if (holder is AwemeViewHolderBase<*>) holder.onPlayStateChanged(false)

        if (holder is LoadMoreViewHolder3) {
            searchParam?.keyword?.let {
                SearchLoadStatsRegistry.statsOf(it).run {
                    // Elapsed time the footer was visible: attached at 1000 ms and detached at
                    // 1600 ms gives 600.
                    lastUpdate = System.currentTimeMillis() - lastReport
                }
            }
        }

        // Cached view state is cleared on every detach, whatever the holder type.
        ViewCacheUtils.clear(holder.itemView)

        if (SearchLayoutMeasurementsPhase.isEnabled() && holder is SearchVideoHolder) {
            holder.onViewDetachedFromWindow()
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is ExtendedCallback) {
            holder.onExtendedEvent()
        }

        if (holder is SearchVideoHolder) {
            holder.resetContainer()

            holder.getPlayerContainer()

            // Inside this gate, exceptions are logged and swallowed so recycling goes on.
            if (BoolConfig2539.isEnabled()) {
                try {
                    holder.getPlayerDataProvider()?.run {
                        player?.release()
                    }
                    // With preload and player pre-init both enabled, the player reference is
                    // dropped from every recycled holder, or otherwise only from the holder at
                    // adapter position 0.
                    if ((PreCreateConfigHolder.preCreateConfig.value as SearchPlayerPreCreateConfig).enablePreload &&
                        (PreCreateConfigHolder.preCreateConfig.value as SearchPlayerPreCreateConfig).enablePreInitPlayer
                    ) {
                        if ((PreCreateConfigHolder.preCreateConfig.value as SearchPlayerPreCreateConfig).recycleAllPlayerWhenRecycle) {
                            holder.getPlayerDataProvider()?.run { player = null }
                        } else {
                            if (holder.adapterPosition == 0) {
                                holder.getPlayerDataProvider()?.run { player = null }
                            }
                        }
                    }
                } catch (e: Exception) {
                    ErrorLogUtils.logError(e)
                }
            }
        }

        if (holder is SearchPhotoHolder<*>) {
            holder.onRecycled()
        }

        if (holder is CustomContentCardHolder) {
            // Only cards that carry fakeNullifyCardInfo notify their listener when recycled.
            if (holder.feed?.customContent?.fakeNullifyCardInfo != null) {
                holder.mixFeedListener?.onFeedRecycled(
                    holder.feed
                )
            }
        }

        // 缓存过大时清空
        if (itemPositionCache.size() > 100) {
            itemPositionCache.clear()
        }
    }

    override fun setData(list: List<SearchMixFeed>?) {
        // Layout flags are reset before any notify so a full reload does not keep patch-mode
        // offsets.
        with(recyclerView.layoutManager) {
            this as? SearchAccurateOffsetGridLayoutManager
        }?.run {
            scrollingOffset = false
            adjustPositionAfterIsDiff = true
        }
        isAdapterVisible = false
        bindCount = 0
        lastKeyword = ""

        // Pending async renders are released before the list is replaced.
        asyncBinder.release()
        if (!ChunkConfig.getConfig().enableUpdateAwemeOptimize) {
            feedRepository.update(list, SearchUpdateCallback(6))
        }

        var newItems = list?.toMutableList()

        if (newItems == null) {
            newItems = mutableListOf()
            setShowFooter(false)
        }
        // Held so it can be compared with the new list after mmItems is swapped.
        val oldItems = mmItems
        if (newItems.isEmpty() && MainThreadCheckGate.isEnabled() && Looper.myLooper() != Looper.getMainLooper()) {
            ExceptionMonitor.report(
                MonitorCategory.COMMON, MonitorScene.CONTAINER, IllegalAccessException(),
                "SearchJediMixFeedAdapter.setData", SearchMonitorParams.current(),
                SearchMonitorParams.current(), "search"
            )
        }
        mmItems = newItems

        if (oldItems == null) {
            notifyDataSetChanged()
        } else {
            // Only a list at least as long as the old one is compared; a shorter one always
            // refreshes fully with no scroll.
            if (oldItems.size <= newItems.size) {
                // 找到新旧列表第一个不同的位置
                var updatePosition = 0
                while (updatePosition < oldItems.size) {
                    val oldItem = ListProtector.get(oldItems, updatePosition)
                    val newItem = ListProtector.get(newItems, updatePosition)
                    // Items differ when they are not equal or, with the generator enabled, when
                    // their incremental ids differ.
                    if (oldItem != newItem ||
                        IdGenerator.isEnabled() && oldItem.retrieveIncrementalId() != newItem.retrieveIncrementalId()
                    ) {
                        break
                    }
                    updatePosition++
                }

                // != 0 说明有符合条件的选择性更新, == 0 说明全列表更新
                if (updatePosition != 0) {
                    // Old [A,B,C] and new [A,B,D,E] give updatePosition 2, so one item is removed
                    // and two are inserted at index 2; A and B are not rebound.
                    val insertCount = newItems.size - updatePosition
                    val removeCount = oldItems.size - updatePosition
                    // When the lists are equal, both counts are 0 and no notify is sent, but the
                    // scroll below still happens.
                    if (removeCount > 0) {
                        notifyItemRangeRemoved(updatePosition, removeCount)
                    }
                    if (insertCount > 0) {
                        notifyItemRangeInserted(updatePosition, insertCount)
                    }
                } else {
                    // A first item that differs, or an empty old list, gives a full refresh.
                    notifyDataSetChanged()
                }
                recyclerView.scrollToPosition(0)
            } else {
                notifyDataSetChanged()
            }
        }
        if (!SearchGeneralLoadMoreOptExperiment.isEnabled()) {
            // Int.MIN_VALUE resets the prefetch position for the new list.
            loadMoreListener?.prefetchIndex = Int.MIN_VALUE
        }

        afterDataChanged()
        preloadSchemas()

        if (!SkipImagePreloadGate.isEnabled()) {
            if (ForestXConfig.useForestX) {
                val forest = ForestXHolder.searchForest
                // Only the first URL of each preload image is fetched, for every item that has a
                // dynamic patch.
                mmItems?.forEachIndexed { _, feed ->
                    feed.dynamicPatch?.preloadImages?.forEach { img ->
                        img.urlList?.getOrNull(0)?.let { url ->
                            ForestXLoader.fetch(
                                forest,
                                url,
                                RequestParamsX(ForestResourceType.LYNX_IMAGE).apply {
                                    source = "search-image-optimization"
                                }
                            )
                        }
                    }
                }
            } else {
                ResourceServiceHelper.getService(null, false)?.forest?.let { forest ->
                    val bizKey = "search-image-optimization"
                    // The group key gets a random UUID, so each call fetches into a new group;
                    // with no service or forest, nothing is prefetched.
                    val resourceGroup = ForestResourceGroup(forest, bizKey + UuidUtil.randomUuid(), false, 4)
                    mmItems?.forEachIndexed { _, feed ->
                        feed.dynamicPatch?.preloadImages?.forEach { img ->
                            img.urlList?.getOrNull(0)?.let { url ->
                                resourceGroup.fetchCount(url, RequestParams(ForestResourceType.LYNX_IMAGE).apply {
                                    enableMemoryCache = true
                                }, false, null)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun setDataAfterLoadMore(list: List<SearchMixFeed>?) {
        with(recyclerView.layoutManager) {
            this as? SearchAccurateOffsetGridLayoutManager
        }?.run {
            scrollingOffset = false
            adjustPositionAfterIsDiff = true
        }
        // Unlike setData and setDataForPatch, the repository is always updated here.
        feedRepository.update(list, SearchUpdateCallback(4))
        if (list.isNullOrEmpty() && MainThreadCheckGate.isEnabled() && Looper.myLooper() != Looper.getMainLooper()) {
            ExceptionMonitor.report(
                MonitorCategory.COMMON, MonitorScene.CONTAINER, IllegalAccessException(),
                "SearchJediMixFeedAdapter.setDataAfterLoadMore", SearchMonitorParams.current(),
                SearchMonitorParams.current(), "search"
            )
        }
        // The superclass appends the list; the check above only reports and never blocks it.
        super.setDataAfterLoadMore(list)
    }

    companion object {
        @JvmStatic
        fun syncFollowStatus(status: FollowStatus, user: User?) {
            if (user != null && status.userId == user.uid) {
                user.followStatus = status.followStatus
            }
        }
    }
}
