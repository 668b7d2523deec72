/*
 * Routes story feed caching to one of two holders: a lazily created friends data center and an
 * inbox data center. The friends side works as a hand-off. refreshFeed starts a one-time disk init
 * job, getFeedPage and getCachedItems give out what was loaded and clear it, and resetPaging and
 * replaceItems close any open paged reader before new items are saved. The inbox side runs on a
 * numeric fetch status that initInboxCache, applyStoryResponse, cancelAllCacheLoading and
 * getInboxCacheFromMemory move between. Disk loads, saves and reader closes run as coroutines
 * launched on the owning data center's scope.
 */
package app.ui

import com.ss.android.ugc.aweme.base.util.InboxCacheItem
import com.ss.android.ugc.aweme.item.StoryCacheData
import com.ss.android.ugc.aweme.item.StoryCacheExtra
import com.ss.android.ugc.aweme.story.inbox.StoryGetFeedByPageResponse
import com.ss.android.ugc.aweme.story.inbox.StoryInboxItem
import kotlinx.coroutines.launch

/**
 * Skylight story 缓存的数据中心，分别管理好友 story 缓存与 inbox story 缓存。
 */
class SkylightStoryDataCenter : StoryFeedDataSource {
  val friendsDataCenter = LazyFactory2.createLazy(SkylightFriendsStoryDataCenterFactory())
  val inboxDataCenter = InboxSkylightStoryDataCenter()

  /**
   * The reader and its count are handed over once: both fields are cleared here, so a second call
   * returns null to 0 and the caller now owns the reader.
   */
  override fun getFeedPage(): Pair<PagedDataSource<DiffItem2>?, Int> {
    val dataCenter = friendsDataCenter.value as SkylightFriendsStoryDataCenter
    val pagedReader = dataCenter.pagedReader
    val pendingItemCount = dataCenter.pendingItemCount
    dataCenter.pagedReader = null
    dataCenter.pendingItemCount = 0
    return pagedReader to pendingItemCount
  }

  override fun cancelAllCacheLoading() {
    val dataCenter = inboxDataCenter
    // When the cache config is disabled, the fetch state is left untouched and no reset happens.
    if (!SkylightCacheConfigs.currentConfig().isEnabled) return
    logInfo(TAG, "cancelAllCacheLoading, curStatus: ${dataCenter.fetchState}")
    // 未进入分页读取的状态都标记为中止
    dataCenter.fetchState.status = when {
      // Statuses of 100 or more are kept. For example, 10 (PENDING) becomes 101, while 100 stays
      // 100.
      dataCenter.fetchState.status >= FETCH_STATE_PAGED_READING -> dataCenter.fetchState.status
      else -> FETCH_STATE_ABORTED
    }
    InboxSkylightStoryDataCenter.resetState(dataCenter)
  }

  override fun getCachedItems(): Pair<List<DiffItem2>?, Int> {
    val dataCenter = friendsDataCenter.value as SkylightFriendsStoryDataCenter
    // 切换账号
    if (SkylightFriendsStoryDataCenter.currentUid() != dataCenter.currentUid) {
      dataCenter.clearCache()
      return null to -1
    }
    val cacheData = dataCenter.cacheData
    // The items are captured before clearCache runs, so the caller gets what was held on entry.
    dataCenter.clearCache()
    return cacheData?.powerItems to dataCenter.cacheStatus
  }

  override fun hasMore(): Boolean {
    val dataCenter = inboxDataCenter
    // Reports more pages while either the disk cache is loaded or the fetch state counts as
    // finished.
    return dataCenter.isCacheLoaded() || dataCenter.fetchState.isFinished()
  }

  override fun refreshFeed() {
    val dataCenter = friendsDataCenter.value as SkylightFriendsStoryDataCenter

    // 防止重复初始化
    if (dataCenter.initialized) return
    // The flag is set before the launch so repeat calls return early. The uid is stored for
    // getCachedItems, and the job is kept so resetPaging can cancel it.
    dataCenter.initialized = true
    dataCenter.currentUid = SkylightFriendsStoryDataCenter.currentUid()
    dataCenter.pagedCache = dataCenter.scope.launch {
      FriendsStoryDiskCacheInitJob(dataCenter, dataCenter::tryDispatchCallback)()
    }
  }

  override fun resetPaging() {
    val dataCenter = friendsDataCenter.value as SkylightFriendsStoryDataCenter
    logInfo("FriendsSkylightStoryDataCenter", "abort to init cache, hasInit: ${dataCenter.initialized}")
    // The flag is set even if init never ran, so a later refreshFeed does not start a disk load
    // after this abort.
    dataCenter.initialized = true
    dataCenter.pagedCache?.cancel()
    dataCenter.pagedCache = null
    dataCenter.cacheData = null

    val pagedReader = dataCenter.pagedReader
    dataCenter.pagedReader = null
    dataCenter.pendingItemCount = 0
    // The fields are cleared before the close is launched, so no other method can hand out a
    // reader that is being closed.
    if (pagedReader != null) {
      dataCenter.scope.launch {
        PagedReadCloseJob(pagedReader)()
      }
    }
  }

  override fun resetDataCenterStatus() {
    // Forcing status 0 lets the next getInboxCacheFromMemory call see INIT and start a fresh disk
    // load.
    inboxDataCenter.fetchState.status = FETCH_STATE_INIT
  }

  override fun initInboxCache(from: String) {
    val dataCenter = inboxDataCenter
    // If the state machine refuses PREPROCESSING, no second load is launched.
    if (!dataCenter.fetchState.transitionTo(FETCH_STATE_PREPROCESSING)) return
    logInfo(TAG, "start to init inbox skylight cache from $from")
    dataCenter.cacheDataKey = InboxSkylightStoryDataCenter.getCurrentUid()
    // An empty owner is only logged; the load still starts.
    if (StringUtils.isEmpty(dataCenter.cacheDataKey)) {
      logWarn(TAG, "cache owner is invalid")
    }
    dataCenter.scope.launch {
      SkylightCacheLoadCoroutine(dataCenter, preRequestStateHandler = PreRequestStateHandler(dataCenter))()
    }
  }

  override fun addItems(list: List<DiffItem2>) {
    val cacheList = inboxDataCenter
    if (list.isEmpty()) {
      logInfo(TAG, "saveInboxCacheData, abort because cacheItemList is empty")
      return
    }
    val currentUid = InboxSkylightStoryDataCenter.getCurrentUid()
    if (currentUid.isNullOrEmpty()) {
      logInfo(TAG, "saveInboxCacheData, abort because currentUid is empty")
      return
    }
    // A first item that is the user's own story but has another author uid means the account
    // changed, so nothing is saved.
    if (list.firstItem()?.let {
        it is StoryInboxItem && it.isMe() && it.storyCollection.author?.uid != currentUid
      } == true) {
      logInfo(TAG, "saveInboxCacheData, abort because user changed")
      return
    }

    // 过滤数据
    val itemList = mutableListOf<InboxCacheItem>()
    var storyItemCount = 0L
    // With a positive page limit, stories and live items both count toward it. Otherwise only
    // stories count toward the cache limit. For limit 3 and the list story, live, story, story,
    // the first branch keeps 3 items and the second keeps all 4.
    if (InboxLimitConfig.inboxPageLimit.value > 0) {
      for (item in list) {
        when {
          item is StoryInboxItem -> {
            ++storyItemCount
            itemList.add(InboxCacheItem(STORY_ITEM_TYPE, item, null))
          }

          // Live items are cached only when live disk cache is enabled. Any other item is skipped
          // but still triggers the limit check.
          MixRankCacheConfigHolder.getConfig().enableLiveDiskCache && item is SingleLiveItem -> {
            ++storyItemCount
            itemList.add(InboxCacheItem(LIVE_ITEM_TYPE, null, item))
          }
        }
        if (storyItemCount >= InboxLimitConfig.inboxPageLimit.value) {
          break
        }
      }
    } else {
      val cacheLimit = CacheLimitConfig.getCacheLimit().toLong()
      for (item in list) {
        when {
          item is StoryInboxItem -> {
            ++storyItemCount
            itemList.add(InboxCacheItem(STORY_ITEM_TYPE, item, null))
          }

          MixRankCacheConfigHolder.getConfig().enableLiveDiskCache && item is SingleLiveItem -> {
            itemList.add(InboxCacheItem(LIVE_ITEM_TYPE, null, item))
          }
        }
        if (storyItemCount >= cacheLimit) {
          break
        }
      }
    }

    // 用内存中缓存的 metadata 更新作者信息
    for (cacheItem in itemList) {
      // Only story entries with an author uid and metadata in StoryCache are updated. Their
      // author's metadata is replaced when it differs.
      val storyItem = cacheItem.storyItem ?: continue
      val author = storyItem.storyCollection.author ?: continue
      val uid = author.uid ?: continue
      val cachedMetadata = StoryCache.getMetadata(ContentType4.STORY, uid) ?: continue
      if (cachedMetadata != storyItem.storyCollection.author?.allStoryMetadata) {
        storyItem.storyCollection.author?.allStoryMetadata = cachedMetadata
      }
    }

    // The save runs asynchronously on the inbox scope and is stamped with the save time and the
    // checked uid.
    val cacheData = StoryCacheExtra(System.currentTimeMillis(), currentUid)
    cacheList.scope.launch {
      InboxSaveStoryJob(cacheData, itemList, cacheList)()
    }
  }

  /**
   * Any pending paged reader is closed even when the list is null or empty. Only a non-empty list
   * is saved, with a null uid stored as "".
   */
  override fun replaceItems(list: List<DiffItem2>?) {
    val dataCenter = friendsDataCenter.value as SkylightFriendsStoryDataCenter
    val pagedReader = dataCenter.pagedReader
    dataCenter.pagedReader = null
    dataCenter.pendingItemCount = 0
    if (pagedReader != null) {
      dataCenter.scope.launch {
        PagedReadCloseJob(pagedReader)()
      }
    }
    if (list.isNullOrEmpty()) return
    val uid = SkylightFriendsStoryDataCenter.currentUid() ?: ""
    val cacheData = CacheExtra(System.currentTimeMillis(), uid)
    dataCenter.scope.launch {
      SaveFriendsStoryCacheTask(dataCenter, list, cacheData)()
    }
  }

  override fun applyStoryResponse(response: StoryGetFeedByPageResponse) {
    val dataCenter = inboxDataCenter
    // Runs only when the state accepts REPLACING. The layered cache is released before the network
    // response becomes cacheData.
    if (!dataCenter.fetchState.transitionTo(FETCH_STATE_REPLACING)) return
    dataCenter.releaseLayeredCache()
    dataCenter.cacheData = StoryCacheData.ResponseCache(
      response,
      StoryCacheExtra(
        System.currentTimeMillis(), InboxSkylightStoryDataCenter.getCurrentUid() ?: ""
      )
    )
  }

  /**
   * The result depends on the status. At 1 or below, an init call gets an empty placeholder and
   * any other call aborts. In 2..6, the memory cache is returned. Any other status returns null.
   */
  override fun getInboxCacheFromMemory(
    isFromInit: Boolean,
    onCacheReady: InboxCacheCallback?
  ): StoryCacheData? {
    val dataCenter = inboxDataCenter

    when {
      // 磁盘缓存尚未读取完成
      dataCenter.fetchState.status <= FETCH_STATE_PREPROCESSING -> when {
        !isFromInit -> {
          dataCenter.fetchState.transitionTo(FETCH_STATE_ABORTED)
          return null
        }

        // 开始缓存读取
        else -> {
          // 仅在初始状态时发起一次读取
          val shouldLoad = dataCenter.fetchState.status == FETCH_STATE_INIT
          // Starting from 0, this call launches the load itself. At 1, initInboxCache has already
          // launched it, so only the callback is kept.
          dataCenter.fetchState.transitionTo(FETCH_STATE_PENDING)
          if (shouldLoad) {
            dataCenter.cacheDataKey = InboxSkylightStoryDataCenter.getCurrentUid()
            // The callback is used only when paged reads are configured. It fires only while the
            // status is 10 or lower, so nothing is delivered after a move to 100 or 101.
            val hasDiskCallback = SkylightCacheConfigs.currentConfig().pagedReadPageCount > 0
            if (hasDiskCallback) dataCenter.pendingCallback = onCacheReady
            dataCenter.scope.launch {
              SkylightCacheLoadCoroutine(dataCenter) { storyCacheData ->
                if (hasDiskCallback && dataCenter.fetchState.status <= FETCH_STATE_PENDING) {
                  onCacheReady?.onResult(storyCacheData)
                }
              }()
            }
          } else {
            // 首次缓存读取已发起，仅缓存此次数据回调
            dataCenter.pendingCallback = onCacheReady
          }
          // 返回空的占位缓存
          return StoryCacheData.PowerItemCache(
            mutableListOf<DiffItem2>(),
            true,
            StoryCacheExtra(
              System.currentTimeMillis(),
              InboxSkylightStoryDataCenter.getCurrentUid() ?: ""
            ),
            false,
            false,
            false
          )
        }
      }

      // 磁盘缓存读取完成，加载内存缓存
      dataCenter.fetchState.status in FETCH_STATE_LOADED..FETCH_STATE_REQUESTING -> {
        // A null cacheData yields a null uid, which counts as an owner change unless the current
        // uid is also null.
        if (dataCenter.cacheData == null) {
          logInfo(TAG, "cacheData is null")
        }
        if (dataCenter.cacheData?.extra?.uid != InboxSkylightStoryDataCenter.getCurrentUid()) {
          logInfo(TAG, "OwnerChange when get cache")
          InboxSkylightStoryDataCenter.resetState(dataCenter)
          return null
        }

        // An init call with an open paged read keeps the state. It returns the pages read so far,
        // and the stored callback receives the rest.
        if (isFromInit && dataCenter.pagedReadHandle != null) {
          dataCenter.pendingCallback = onCacheReady
          dataCenter.fetchState.transitionTo(FETCH_STATE_PAGED_READING)
          // 继续读取剩余的分页缓存
          dataCenter.startRemainingPagedRead()
          return dataCenter.cacheData
        } else {
          // Any other call takes the data once: the read job is disposed, the data captured and
          // the state reset before returning.
          dataCenter.fetchState.transitionTo(FETCH_STATE_PAGED_READING)
          dataCenter.readJob?.dispose()
          val cacheData = dataCenter.cacheData
          // 数据已被读取，自动触发所有状态重置
          InboxSkylightStoryDataCenter.resetState(dataCenter)
          return cacheData
        }
      }
    }
    // Reached for PENDING, PAGED_READING, ABORTED and any other status outside the two ranges.
    return null
  }

  companion object {
    private const val TAG = "SkylightStoryDataCenter"
    private const val STORY_ITEM_TYPE = "story"
    private const val LIVE_ITEM_TYPE = "live"
    /**
     * Code depends on the numeric order of these statuses through <= PREPROCESSING, the
     * LOADED..REQUESTING range, <= PENDING and >= PAGED_READING. Renumbering them changes which
     * branch runs.
     */
    private const val FETCH_STATE_INIT = 0
    private const val FETCH_STATE_PREPROCESSING = 1
    private const val FETCH_STATE_LOADED = 2
    private const val FETCH_STATE_REPLACING = 5
    private const val FETCH_STATE_REQUESTING = 6
    private const val FETCH_STATE_PENDING = 10
    private const val FETCH_STATE_PAGED_READING = 100
    private const val FETCH_STATE_ABORTED = 101
  }
}
