/*
 * Holds the inbox story and live cache for the current user, along with the preload request whose
 * result replaces it. Initialization takes one of two paths. The legacy path reads a key-value
 * repo: the metadata is checked for owner uid and TTL, and then the JSON list is deserialized. The
 * other path reads a layered disk cache, either all at once or page by page. Either way the result
 * lands in cacheData. Paged reading keeps an open handle in pagedReadHandle, and
 * startRemainingPagedRead must run after initLayeredDiskCachePaged to fetch the rest.
 * releaseLayeredCache and clearCache cancel that work and close the handle. serializeCache and
 * deserializeCache convert lists to and from a JSON array of type-tagged objects. Authors are
 * stripped from stories on write and restored on read.
 */
package app.ui

import com.bytedance.keva.Keva
import com.google.gson.stream.JsonReader
import app.ui.JsonWriter
import com.ss.android.ugc.aweme.base.util.InboxCacheItem
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.inbox.widget.multi.horizontal.ISkylightOutBridge
import com.ss.android.ugc.aweme.item.StoryCacheData
import com.ss.android.ugc.aweme.item.StoryCacheExtra
import com.ss.android.ugc.aweme.story.inbox.StoryInboxItem
import java.io.IOException
import java.io.StringReader
import java.io.StringWriter
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * 故事类数据中心
 *
 */
class SkylightStoryDataCenter2 {

    /**
     * Repo name and keys of the legacy key-value cache, shared by clearCache and
     * initLocalCachedData.
     */
    companion object {
        private const val TAG = "SkylightStoryDataCenter"
        private const val CACHE_KEY_INBOX_LIST_DATA = "cache_key_inbox_list_data"
        private const val CACHE_KEY_INBOX_LIST_EXTRA_DATA = "cache_key_inbox_list_extra_data"
        private const val CACHE_REPO_NAME = "inbox_skylight_story_cache"

        /**
         * Returns the logged-in user's uid. A null or empty uid is logged as a warning but still
         * returned unchanged, so callers compare the raw value.
         */
        fun getCurrentUid(): String? {
            val uid = AccountProxyService.userService().curUser?.uid
            // takeIf rejects null and empty, but the run block returns the same uid, so only the
            // warning differs between the two branches.
            return uid.takeIf { !it.isNullOrEmpty() }
                ?: run {
                    SkylightLogger.w(TAG, "current uid is invalid")
                    uid
                }
        }

        /**
         * Resets all in-memory cache state for the given instance. The paged-read job and handle
         * are released first, then cacheData is dropped. The consumer is detached and the pending
         * request is disposed, so a late response no longer reaches anyone.
         */
        fun clearCache(dataCenter: SkylightStoryDataCenter2) {
            // The legacy repo is erased only when the layered cache is disabled; with the layered
            // cache on, nothing on disk is removed here.
            val useKeva = !SkylightCacheConfigs.getConfig().isEnabled
            SkylightLogger.i(TAG, "clean cache and callback")
            dataCenter.releaseLayeredCache()
            dataCenter.cacheData = null
            dataCenter.storyConsumer = null
            dataCenter.requestDisposable?.dispose()
            if (useKeva) {
                val cacheKeva = Keva.getRepo(CACHE_REPO_NAME)
                cacheKeva.erase(CACHE_KEY_INBOX_LIST_DATA)
                cacheKeva.erase(CACHE_KEY_INBOX_LIST_EXTRA_DATA)
            }
        }
    }

    /**
     * Receives backend data and errors from requestSkylight; clearCache sets it to null.
     */
    var storyConsumer: StoryConsumer? = null
    /**
     * Subscription from the latest requestSkylight call; each call overwrites it.
     */
    var requestDisposable: Disposable? = null

    /** 分页读取 Job */
    var remainingReadJob: Job? = null

    /** 分页读取 handle，用于读取剩余 chunk 和 close */
    var pagedReadHandle: PagedDataSource<DiffItem>? = null

    /**
     * Supervisor job, so a failing child such as a handle close, a paged read or a metrics post
     * does not cancel the other children.
     */
    val scope = CoroutineScopeFactory.createCoroutineScope(
        JobFactory.createSupervisorJob().plus(CoroutineContexts.dispatcher())
    )

    /**
     * Marked volatile because it is written by suspend initializers and the request path, then
     * read by other callers.
     */
    @Volatile
    var cacheData: StoryCacheData? = null
    @Volatile
    var cacheDataKey: String? = null

    val status = SkylightDataCenterStatus()

    /**
     * Cancels the remaining-read job and detaches the handle before launching its close. A later
     * call, or startRemainingPagedRead, then sees null instead of a closing handle. Close failures
     * are swallowed.
     */
    fun releaseLayeredCache() {
        remainingReadJob?.cancel()
        remainingReadJob = null
        val handle = pagedReadHandle
        pagedReadHandle = null
        if (handle != null) {
            scope.launch {
                runCatching { handle.close() }
            }
        }
    }

    /**
     * Valid only when cacheData exists and its extra uid equals the current uid. No TTL is checked
     * here, and a null uid on both sides counts as a match.
     */
    fun existValidCache(): Boolean {
        if (cacheData == null) return false

        val ownerChanged = cacheData?.extra?.uid != getCurrentUid()
        return !ownerChanged
    }

    /**
     * 启动协程异步读取剩余 chunk
     */
    fun startRemainingPagedRead() {
        // Requires an open handle, cacheData that is a PowerItemCache not yet marked as its last
        // chunk, and a positive page count.
        val handle = pagedReadHandle ?: return
        val data = cacheData
        if (data !is StoryCacheData.PowerItemCache) return
        if (data.isLastChunk) {
            SkylightLogger.i(TAG, "startRemainingPagedRead: already last chunk, skip")
            return
        }

        // A page count of zero or less means paging is off, so no remaining read starts.
        val pageCount = SkylightCacheConfigs.getConfig().pagedReadPageCount
        if (pageCount <= 0) return

        val extra = data.extra
        // The logged start offset equals the number of items already held, for example 20 after a
        // first chunk of 20.
        val initialOffset = data.powerItems.size
        SkylightLogger.i(TAG, "startRemainingPagedRead: startOffset=$initialOffset, totalCount=${handle.totalCount()}")

        // The job is stored so releaseLayeredCache can cancel it. This instance is passed along
        // with the initial data and the current page count.
        remainingReadJob = scope.launch {
            readStoryRemainingChunks(
                initialData = data,
                handle = handle,
                dataCenter = this@SkylightStoryDataCenter2,
                extra = extra,
                pageCount = pageCount
            )
        }
    }

    /**
     * Skips the request when status is finished, when no user is logged in, or when the river
     * traversal config is ready and such an activity is on the stack.
     */
    fun requestSkylight() {
        if (status.isFinished()) return

        if (!AccountProxyService.userService().isLogin) return
        if (SkylightRiverTraversalConfigHolder.isReady && ActivityStack.hasRiverTraversalActivity()) return

        val refreshType = SkylightRefreshType.INBOX_UPDATE_PRELOAD.type

        // Building the request is wrapped so that any throw is reported with checkpoint data and
        // replaced by Observable.EMPTY before scheduling.
        requestDisposable = (kotlin.runCatching {
            var extraMap = emptyMap<String, Any>()
            val serviceTypes = mutableListOf<Int>()
            // Service type 1 is always sent. Type 2 is added, together with the bridge extras as
            // request params, when live is not excluded by config and the out bridge is not
            // attached. For example, requestExceptLive false and a detached bridge give [1, 2].
            serviceTypes += 1

            val outBridge =
                ServiceManager.get().getService(ISkylightOutBridge::class.java)
            if (!MixRankCacheConfigHolder.getConfig().requestExceptLive && !outBridge.isAttached()) {
                serviceTypes += 2
                extraMap = outBridge.extras
            }
            // With the new-limit flag on, limitCount uses preloadPageCount and pageSource is 1.
            // Otherwise the cache limit is used and pageSource is 2. clearCacheFirst is 1 only
            // when client settings ask for a refresh after exit.
            SkylightServiceProvider.getSkylightCommonService()
                .requestSkylightStreamByServerRequest(
                    sceneType = SceneType.INBOX_TAB.value,
                    serviceType = serviceTypes,
                    limitCount = (if (SkylightLoadMoreConfigHolder.isNewLimit()) SkylightLoadMoreConfigHolder.getConfig().preloadPageCount else CacheLimitConfig.getCacheLimit()).toLong(),
                    lastItemKey = null,
                    requestTimestamp = null,
                    clearCacheFirst = if (ClientSettings.shouldRefreshAfterExit()) 1 else 0,
                    pageSource = if (SkylightLoadMoreConfigHolder.isNewLimit()) 1 else 2,
                    inboxMixUpdateRequestSource = refreshType,
                    extraRequestParams = extraMap
                )
        }
            .onFailure { t ->
                CrashlyticsWrapper.catchException(
                    "notification_page",
                    t,
                    mapOf(
                        "checkpoint" to "SkylightStoryDataCenter#requestInboxMixRankSkylight",
                        "pull_type" to refreshType.toString(),
                        "api_path" to "skylight/feed"
                    )
                )
            }
            .getOrNull()
            ?: Observable.EMPTY)
            .subscribeOn(IoScheduler.get())
            .observeOn(MainScheduler.get())
            .subscribe(
                {
                    // Login is checked again on delivery, so data arriving after a logout is
                    // dropped. The error callback has no such check.
                    if (AccountProxyService.userService().isLogin) {
                        storyConsumer?.onDataReceivedFromBackend(
                            response = it,
                            isAsyncCacheRequest = it.isAsyncCacheRequest
                        )
                    }
                }, {
                    // Errors go to the consumer tagged with the same preload refresh type that was
                    // sent.
                    storyConsumer?.onErrorFromBackend(it, SkylightRefreshType.INBOX_UPDATE_PRELOAD)
                }
            )
    }

    /**
     * 初始化本地缓存：开启分层磁盘缓存时走 [initLayeredDiskCache]；否则校验 owner uid 与 TTL，通过后加载缓存数据。
     *
     * 流程：
     * 1. 读取 extra，校验 owner uid 匹配 → 失败则 clearCache
     * 2. 校验 TTL → 过期则 clearCache
     * 3. 读取 list data
     * 4. deserialize → 填充 cacheData
     */
    suspend fun initLocalCachedData() {
        // With the layered cache enabled, the legacy repo is never read.
        if (SkylightCacheConfigs.getConfig().isEnabled) {
            initLayeredDiskCache()
            return
        }
        val cacheKeva = Keva.getRepo(CACHE_REPO_NAME)

        // Any read or parse failure, or a null result, ends init without clearing anything.
        val extraData = kotlin.runCatching {
            val extraCacheRead = cacheKeva.getString(
                CACHE_KEY_INBOX_LIST_EXTRA_DATA,
                ""
            )
            GsonHolder.get().fromJson<StoryCacheExtra>(
                extraCacheRead,
                StoryCacheExtra::class.java
            )
        }.onFailure {
            SkylightLogger.e(TAG, "read extra data error", it)
        }.getOrNull() ?: return

        // Step 1: owner uid 校验从 extra 读（若不匹配直接 clearCache）
        if (extraData.uid != getCurrentUid()) {
            // A cache written for another uid is wiped through clearCache before anything is
            // loaded.
            SkylightLogger.i(TAG, "cache owner is not match")
            clearCache(this)
            return
        }

        // Step 2: TTL 校验（基于 extra.timestamp）
        val expireMs = InboxSkylightStoryCacheHolder.getConfig().cacheExpireTime * 1000
        val elapsedMs = System.currentTimeMillis() - extraData.timestamp
        // A negative elapsed time, meaning a future timestamp, is also stale. For example, with an
        // expiry of 300000 ms, an elapsed time of 120000 is fresh and 400000 is not.
        val isFresh = elapsedMs in 0..expireMs
        if (!isFresh) {
            SkylightLogger.i(TAG, "cache is not fresh")
            clearCache(this)
            return
        }

        // Step 3: 读取 list data
        val listData = kotlin.runCatching {
            cacheKeva.getString(
                CACHE_KEY_INBOX_LIST_DATA,
                ""
            )
        }.onFailure {
            SkylightLogger.e(TAG, "read list data error", it)
        }.getOrNull()

        // listData is null only when the read threw; init then stops without clearing.
        if (listData == null) return

        // Checked just before deserializing: if a server response already became cacheData, or
        // status is finished, the older disk data is not applied.
        if (cacheData is StoryCacheData.ResponseCache ||
            status.isFinished()
        ) {
            // api has responded, skip the cache
            SkylightLogger.i(TAG, "api finished, abort cache")
            return
        }


        // Step 4: deserialize
        kotlin.runCatching {
            // live 项只在缓存不超过 15 分钟时保留
            val cacheAge = System.currentTimeMillis() - extraData.timestamp
            // Live entries survive only when the cache is between 0 and 900000 ms old. For
            // example, an age of 1000000 gives validateLive false, so live entries are dropped and
            // stories are kept.
            val powerItems = deserializeCache(listData, cacheAge in 0..900_000L)
            cacheData = StoryCacheData.PowerItemCache(powerItems, false, extraData, false, false, false)
        }.onFailure {
            // A deserialize failure is logged and cacheData stays as it was.
            SkylightLogger.e(TAG, "initLocalCachedData error", it)
        }
    }

    /**
     * 分层磁盘缓存读取入口。
     *
     * 根据配置选择全量读取或分页读取。
     */
    suspend fun initLayeredDiskCache() {
        val layeredDiskCache = SkylightServiceProvider.getSkylightLayoutProvider().getLayeredDiskCache(3)
        SkylightLogger.i(TAG, "initLayeredDiskCache: layeredDiskCache=$layeredDiskCache")
        val startMs = System.currentTimeMillis()
        val pageCount = SkylightCacheConfigs.getConfig().pagedReadPageCount

        // A positive configured page count selects paged reading; otherwise the whole layered
        // cache is read at once.
        if (pageCount > 0) {
            initLayeredDiskCachePaged(layeredDiskCache, pageCount)
        } else {
            readLayeredDiskCache(layeredDiskCache)
        }

        // Logged cost covers whichever read path ran.
        SkylightLogger.i(TAG, "initLayeredDiskCache: cost=${System.currentTimeMillis() - startMs}ms")
    }

    @Throws(IOException::class)
    fun serializeCache(list: List<InboxCacheItem>): String {
        val methodName = "stream"
        val startMs = System.currentTimeMillis()
        // Output is a JSON array in which every entry is an object holding a type field and one
        // payload field.
        return StringWriter().also { write ->
            JsonWriter(write).apply {
                // Null fields are omitted from the output.
                isLenient = true
                serializeNulls = false
                beginArray()
                val storyAdapter =
                    GsonHolder.get().getAdapter(StoryInboxItem::class.java)
                // Without enableLiveDiskCache there is no live adapter, and live entries are not
                // written at all.
                val liveAdapter =
                    if (MixRankCacheConfigHolder.getConfig().enableLiveDiskCache) {
                        GsonHolder.get().getAdapter(SingleLiveItem::class.java)
                    } else null
                // Writes type before the payload, so that deserializeCache already knows the type
                // when it reaches the payload.
                val writeInboxCacheItem = { type: String, innerWrite: () -> Unit ->
                    beginObject()
                    name("type").value(type)
                    innerWrite()
                    endObject()
                }
                list.forEach {
                    when (it.type) {
                        "story" -> {
                            // A story entry with no stories is skipped entirely.
                            it.storyItem?.let { story ->
                                if (story.storyCollection.userStory?.stories?.isNotEmpty() != true) {
                                    SkylightLogger.i(TAG, "skip story item because of no story")
                                    return@let
                                }
                                // When the collection has an author, the author is nulled on
                                // cloned stories and on the current and max-viewed stories. The
                                // author is then stored only at the collection level, and
                                // deserializeCache fills it back in.
                                val storyToWrite =
                                    if (story.storyCollection.author != null) {
                                        val cloneAweme = story.storyCollection.clone()
                                        val oldUserStory = cloneAweme.userStory
                                        val newStories = story.storyCollection.userStory?.stories?.let { stories ->
                                            ArrayList(
                                                stories.map { item ->
                                                    item.clone().apply { author = null }
                                                }
                                            )
                                        } ?: arrayListOf()
                                        val currentInfo =
                                            oldUserStory?.currentInfo?.copy(
                                                currentStory = if (oldUserStory.currentInfo != null) {
                                                    cloneAweme.userStory?.currentInfo?.currentStory?.clone()
                                                        ?.apply {
                                                            author = null
                                                        }
                                                } else null
                                            )
                                        val maxViewed = oldUserStory?.maxViewedInfo?.copy(
                                            currentStory = if (oldUserStory.maxViewedInfo != null) {
                                                cloneAweme.userStory?.maxViewedInfo?.currentStory?.clone()
                                                    ?.apply {
                                                        author = null
                                                    }
                                            } else null
                                        )
                                        val newUserStory = oldUserStory?.copy(
                                            stories =
                                            newStories,
                                            currentInfo = currentInfo,
                                            maxViewedInfo = maxViewed
                                        )
                                        cloneAweme.userStory =
                                            newUserStory
                                        // Clears the author once more on every story held by the
                                        // new userStory.
                                        cloneAweme.userStory?.stories?.forEach { aweme ->
                                            aweme.author = null
                                        }
                                        story.copy(
                                            storyCollection = cloneAweme
                                        )
                                    } else story

                                writeInboxCacheItem(it.type) {
                                    name("storyItem")
                                    storyAdapter.write(this, storyToWrite)
                                }
                            }
                        }

                        "live" ->
                            if (liveAdapter != null) {
                                // A live entry is written only when it has a liveItem.
                                it.liveItem?.let { pair ->
                                    writeInboxCacheItem(it.type) {
                                        name("liveItem")
                                        liveAdapter.write(this, pair)
                                    }
                                }
                            }
                    }
                }
                // The array is closed and flushed before the StringWriter is read.
                endArray()
                flush()
            }
        }.toString().also {
            // The elapsed time is taken on the calling thread. Reporting is posted through the
            // scope and the IO executor, so the result returns without waiting for the metric.
            val cost = System.currentTimeMillis() - startMs
            scope.launch {
                IoThreadExecutor.post {
                    ExceptionMonitor.monitorInboxCacheTask(
                        CacheName.INBOX_SERIALIZE_COST_TASK_CONFIG_KEY,
                        cost,
                        mapOf(
                            CacheName.INBOX_LOAD_METHOD_CONFIG_KEY to methodName,
                            "SERIALIZE_COST" to cost
                        )
                    )
                }
            }
        }
    }

    /**
     * 使用 Gson 流式解析：先取 adapter，再用 adapter.read(jsonReader) 逐条解析。
     *
     * @param validateLive 为 false 时丢弃 live 项
     */
    fun deserializeCache(data: String, validateLive: Boolean): List<DiffItem> {
        val methodName = "stream"
        val startMs = System.currentTimeMillis()
        // Lenient parsing, matching the lenient writer in serializeCache.
        val jsonReader = JsonReader(StringReader(data)).apply {
            isLenient = true
        }
        jsonReader.beginArray()
        val result = ArrayList<DiffItem>()
        val gson = GsonHolder.get()
        val storyAdapter = gson.getAdapter(StoryInboxItem::class.java)
        val liveAdapter = gson.getAdapter(SingleLiveItem::class.java)

        // Each array element is an object whose fields are read in stream order. How storyItem and
        // liveItem are handled depends on whether type came before them.
        while (jsonReader.hasNext()) {
            jsonReader.beginObject()
            var type: String? = null
            var storyValue: StoryInboxItem? = null
            var liveValue: SingleLiveItem? = null

            while (jsonReader.hasNext()) {
                when (jsonReader.nextName()) {
                    "type" -> type = jsonReader.nextString()
                    "storyItem" -> {
                        // A storyItem under a type of live is skipped unread.
                        if (type == "live") {
                            jsonReader.skipValue()
                        } else {
                            // A failed story parse is logged and leaves storyValue null, so that
                            // entry is dropped.
                            storyValue = runCatching {
                                val parsed = storyAdapter.read(jsonReader)
                                // Mirrors serializeCache by copying the collection author into
                                // every story, current story and max-viewed story whose author is
                                // null.
                                val author = parsed.storyCollection.author
                                val stories = parsed.storyCollection.userStory?.stories
                                if (stories?.isNotEmpty() == true) {
                                    stories.forEach {
                                        if (it.author == null) {
                                            it.author = author
                                        }
                                    }
                                }
                                parsed.storyCollection.userStory?.currentInfo?.let {
                                    val oldAweme = it.currentStory
                                    if (oldAweme?.author == null) {
                                        oldAweme?.author = author
                                    }
                                }
                                parsed.storyCollection.userStory?.maxViewedInfo?.let {
                                    val oldAweme = it.currentStory
                                    if (oldAweme?.author == null) {
                                        oldAweme?.author = author
                                    }
                                }
                                parsed
                            }.onFailure { ex ->
                                SkylightLogger.e(TAG, "deserialize storyItem error", ex)
                            }.getOrNull()
                        }
                    }
                    "liveItem" -> {
                        // liveItem is parsed only when live is allowed and the type is not story;
                        // a type not yet seen also passes.
                        if (validateLive && type != "story") {
                            liveValue = runCatching {
                                liveAdapter.read(jsonReader)
                            }.onFailure { ex ->
                                SkylightLogger.e(TAG, "deserialize liveItem error", ex)
                            }.getOrNull()
                        } else {
                            jsonReader.skipValue()
                        }
                    }
                    else -> jsonReader.skipValue()
                }
            }

            // Only story and live types are kept, and live only when allowed. For example, a live
            // entry with validateLive false is dropped, and an entry with a missing or unknown
            // type is dropped too.
            when (type) {
                "story" -> storyValue?.let { result += it }
                "live" -> if (validateLive) {
                    liveValue?.let { result += it }
                }
            }
            jsonReader.endObject()
        }
        jsonReader.endArray()

        val cost = System.currentTimeMillis() - startMs
        // Reported the same way as in serializeCache, under the deserialize key.
        scope.launch {
            IoThreadExecutor.post {
                ExceptionMonitor.monitorInboxCacheTask(
                    CacheName.INBOX_DESERIALIZE_COST_TASK_CONFIG_KEY,
                    cost,
                    mapOf(
                        CacheName.INBOX_LOAD_METHOD_CONFIG_KEY to methodName,
                        "DESERIALIZE_COST" to cost
                    )
                )
            }
        }
        return result
    }

    /**
     * Full read of the layered cache. No uid or TTL check is made here; the owner and time come
     * from the cache meta.
     */
    suspend fun readLayeredDiskCache(
        layeredDiskCache: StoryDataCenterSource?
    ) {
        val layeredCache = kotlin.runCatching {
            layeredDiskCache?.createLayeredCache()
        }.onFailure {
            SkylightLogger.e(TAG, "initLayeredDiskCache: read disk cache error", it)
        }.getOrNull()

        // A failed or null read wipes state through clearCache.
        if (layeredCache != null) {
            cacheData = StoryCacheData.PowerItemCache(
                layeredCache.items,
                false,
                StoryCacheExtra(
                    timestamp = layeredCache.meta.updateAt,
                    uid = layeredCache.meta.userId
                ),
                false,
                false,
                false
            )
        } else {
            clearCache(this)
        }
    }

    /**
     * 阶段 1: 打开分页读取句柄 + 读取第一块数据
     *
     * 打开句柄后存入 [pagedReadHandle]，供 [startRemainingPagedRead] 读取剩余块。
     */
    suspend fun initLayeredDiskCachePaged(
        layeredDiskCache: StoryDataCenterSource?,
        pageCount: Int
    ) {
        SkylightLogger.i(TAG, "initLayeredDiskCachePaged: pageCount=$pageCount")

        // If opening the handle fails or returns null, state is cleared and paging stops.
        val handle = kotlin.runCatching {
            layeredDiskCache?.openPagedRead()
        }.onFailure {
            SkylightLogger.e(TAG, "initLayeredDiskCachePaged: openPagedRead error", it)
        }.getOrNull() ?: run {
            SkylightLogger.i(TAG, "initLayeredDiskCachePaged: handle is null, abort")
            clearCache(this)
            return
        }
        // The handle is stored before the first fetch, so releaseLayeredCache and clearCache can
        // close it from here on.
        pagedReadHandle = handle
        SkylightLogger.i(TAG, "initLayeredDiskCachePaged: totalCount=${handle.totalCount()}")

        // The first page always starts at offset 0 and holds at most pageCount items.
        val firstChunk = kotlin.runCatching {
            handle.fetchPage(offset = 0, limit = pageCount)
        }.onFailure {
            SkylightLogger.e(TAG, "initLayeredDiskCachePaged: readChunk(0) error", it)
        }.getOrNull()

        // An empty or failed first chunk closes the handle and clears all state.
        if (firstChunk.isNullOrEmpty()) {
            SkylightLogger.i(TAG, "initLayeredDiskCachePaged: firstChunk is empty, abort")
            runCatching { handle.close() }
            pagedReadHandle = null
            clearCache(this)
            return
        }

        val extra = StoryCacheExtra(
            timestamp = handle.meta.updateAt,
            uid = handle.meta.userId
        )
        // For example, with pageCount 20, a total of 15 gives 15 >= 15, which is the last chunk. A
        // total of 50 leaves the handle open for startRemainingPagedRead.
        val isFirstChunkLast = firstChunk.size >= handle.totalCount()
        SkylightLogger.i(TAG, "initLayeredDiskCachePaged: firstChunk.size=${firstChunk.size}, isFirstChunkLast=$isFirstChunkLast")

        // The chunk is copied into a new ArrayList before being stored.
        cacheData = StoryCacheData.PowerItemCache(
            ArrayList(firstChunk),
            false,
            extra,
            true,
            false,
            isFirstChunkLast
        )

        // When everything is already loaded, the handle is closed now. startRemainingPagedRead
        // then returns at its null-handle check.
        if (isFirstChunkLast) {
            kotlin.runCatching { handle.close() }
            pagedReadHandle = null
        }
    }

}
