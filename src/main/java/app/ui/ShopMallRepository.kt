/*
 * Loads mall page data for a view model. It chooses a load-more or a refresh request, parses the
 * response through a CacheStore, and delivers one FetchResult per call, either on a channel or by
 * posting onResult to the main thread. fetchFlow and fetchAsync both funnel into fetchInternal,
 * which runs the request, syncs the shown tab's page state on a first fetch, records load-more
 * diversion parameters and may register a success callback for merge rendering. The refresh and
 * load-more paths report tracking events and item counts, and successful pages start video
 * preloading coroutines. The companion holds helpers that extract item ids, follow preload paths
 * and trim page data to a configured item count before it is cached.
 */
package app.ui

import android.os.Looper
import android.text.TextUtils
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.ss.android.ugc.aweme.ecommerce.mall.mixhome.ShopMallMixViewModel
import com.ss.android.ugc.aweme.ecommerce.mixmall.parse.dto.page.ECMixMallPageDTO
import com.ss.android.ugc.aweme.settings.EcomLynxVideoPlayerSettings
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flowOn
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Wraps the view model's network fetch and perf tracker; every coroutine this class starts is
 * launched through viewModel.launchInScope, so it lives in the view model's scope.
 */
class ShopMallRepository(private val viewModel: ShopMallMixViewModel) : MixMallDataSource {
    @Volatile
    private var refreshJob: CompletableDeferred<Unit>? = null

    @Volatile
    private var loadMoreJob: CompletableDeferred<Unit>? = null

    /**
     * Tab id and diversion params captured from a first-fetch or global-refresh page, and cleared
     * again by a pull refresh that falls outside those cases; see updateDiversionParams.
     */
    private var loadMoreParams: LoadMoreParams? = null
    /**
     * Evaluated once on first access. When true, fetchInternal posts onResult to the main looper
     * instead of sending the result on the channel.
     */
    private val sparkRenderFlag by lazy { ShopMallProtectPipeline.applySparkRenderHack() }
    private val mainHandler: BPEAHandler = BPEAHandler(Looper.getMainLooper())

    /**
     * Evaluated once on first access; when false, updateDiversionParams returns at once and
     * loadMoreParams is never touched.
     */
    private val preloadVideoFlag by lazy { ShopMallProtectPipeline.applyDowngradePredictPatch() }

    override val flow: List<Nothing>
        get() = emptyList()

    /**
     * Completing rather than cancelling lets anything awaiting the deferred resume normally; the
     * null-safe checks make this a no-op when no job exists or it has already finished.
     */
    override fun cancelLoadMore() {
        if (loadMoreJob?.isCompleted == false && loadMoreJob?.isCancelled == false) {
            loadMoreJob?.complete(Unit)
        }
    }

    /**
     * Same rule as cancelLoadMore, applied to the refresh marker.
     */
    override fun cancelRefresh() {
        if (refreshJob?.isCompleted == false && refreshJob?.isCancelled == false) {
            refreshJob?.complete(Unit)
        }
    }


    /**
     * Decides whether a freshly parsed page should be held for merge rendering. This is true only
     * when a positive perf limit is configured, the request is a first-fetch refresh, a cached
     * page exists and its render has not finished, which shows as a negative
     * pageCacheRenderAllEnd. Example: limit 2, first_fetch, cacheExist true and
     * pageCacheRenderAllEnd -1 gives true; the same with pageCacheRenderAllEnd 1200 gives false.
     */
    private fun shouldSaveForMerge(state: ChunkState, meta: CoroutineScopeHolder): Boolean {
        val asyncRenderThreadCount =
            MixMallPerfConfig.getPerfLimit()
        // A null, zero or negative limit turns merge saving off for every request.
        if (asyncRenderThreadCount == null || asyncRenderThreadCount <= 0) {
            return false
        }
        if (state == ChunkState.REFRESH && meta.fetchType == "first_fetch") {
            val logMessage = "checkSaveOnlineDataForMergeRender, cacheExist=${viewModel.perfTracker.cacheExist}" +
                ", pageCacheRenderAllEnd=${viewModel.perfTracker.pageCacheRenderAllEnd},"
            DsaLogger.log()
            return viewModel.perfTracker.cacheExist && viewModel.perfTracker.pageCacheRenderAllEnd < 0L
        }
        return false
    }

    /**
     * Remembers which tab and diversion params later load-more calls use. They are captured when a
     * first fetch yields a CacheResult or PageSuccess, or when a global_refresh fetch yields a
     * CacheResult. A pull-triggered refresh that matches neither case clears them, and any other
     * call leaves them unchanged.
     */
    private fun updateDiversionParams(
        state: ChunkState,
        meta: CoroutineScopeHolder,
        result: FetchResult?
    ) {
        if (!preloadVideoFlag) {
            return
        }
        val loadMoreTabId: String?
        val diversionParams: String
        // && binds tighter than ||, so there are two alternatives: first_fetch with either result
        // type, or a global_refresh fetch with a CacheResult only.
        if (state == ChunkState.REFRESH && meta.fetchType == "first_fetch" && (result is CacheResult || result is PageSuccess) || state == ChunkState.REFRESH && meta.fetchType == "fetch" && meta.trigger == "global_refresh" && result is CacheResult) {
            val pageResult: PageResult = if (result is CacheResult) {
                result.pageResult
            } else if (result is PageSuccess) {
                result.pageResult
            } else {
                return
            }
            // A page without tab content returns before loadMoreParams is written, so the earlier
            // values survive.
            val tabContent = pageResult.getTabContent() ?: return
            loadMoreTabId = tabContent.tabPages[tabContent.currentTabIndex].tabId
            // A missing diversion value is stored as an empty string, not null.
            diversionParams = MallSessionState.getDiversionParams() ?: ""
            loadMoreParams = LoadMoreParams(loadMoreTabId, diversionParams)
            DsaLogger.logPerf(
                "loadMore",
                "save load more info tab id: $loadMoreTabId, diversionParams: $diversionParams"
            )
        } else {
            // Only a pull refresh resets the saved params here; other refreshes outside the
            // capture cases keep whatever was saved before.
            if (state == ChunkState.REFRESH && meta.trigger == "pull") {
                loadMoreParams = null
                DsaLogger.logPerf("loadMore", "pull refresh reset load more diversion")
            }
            return
        }
    }

    /**
     * Starts video preloading for a parsed page. A coroutine on Dispatchers.Default always starts,
     * and a second one on the main dispatcher starts only when the Lynx video player setting is
     * enabled. Both are launched without waiting. Refresh passes isLoadMore false and load-more
     * passes true.
     */
    private fun cacheOnlineData(result: PageResult?, isLoadMore: Boolean, pageId: String?) {
        viewModel.launchInScope(Dispatchers.Default) {
            PreloadVideoAwemeCoroutine(
                result,
                isLoadMore,
                pageId
            )
        }
        if (!EcomLynxVideoPlayerSettings.isEnabled()) {
            return
        }
        viewModel.launchInScope(Dispatchers.Main) {
            MallPreloadVideoCoroutine(
                result,
                isLoadMore,
                pageId
            )
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loadShopTabSparkView(event: TabIconEvent) {
    }

    /**
     * Writes a request_type value into the container's param store under the native scope, chosen
     * from the trigger. A cold start whose page carries a session type different from the one the
     * view model last saw becomes SWITCH_ACCOUNT. Otherwise known triggers map directly, and
     * unknown triggers fall back to the lifecycle source and then to OTHER. Each branch writes
     * exactly once and returns.
     */
    private fun reportRequestType(
        result: PageResult?,
        meta: CoroutineScopeHolder,
        impl: ContainerController?
    ) {
        val requestType: RefreshRequestType
        // Example: on cold_start, a page session type that differs from viewModel.sessionType
        // yields SWITCH_ACCOUNT; a matching one falls through to COLD_START below.
        if (result != null && meta.trigger == "cold_start") {
            val sessionType = GaidProvider.sessionTypeOf(result)
            // Storing the new session type means the next cold start with the same session is
            // reported as COLD_START.
            if (viewModel.sessionType != sessionType) {
                viewModel.sessionType = sessionType
                requestType = RefreshRequestType.SWITCH_ACCOUNT
                impl?.paramStore()?.set(
                    key = "request_type",
                    value = requestType.getValue(),
                    scope = StorageScope.NATIVE,
                    dests = emptyMap()
                )
                return
            }
        }
        when (meta.trigger) {
            "cold_start" -> {
                requestType = RefreshRequestType.COLD_START
                impl?.paramStore()?.set(
                    key = "request_type",
                    value = requestType.getValue(),
                    scope = StorageScope.NATIVE,
                    dests = emptyMap()
                )
                return
            }

            "pull" -> {
                requestType = RefreshRequestType.PULL_DOWN
                impl?.paramStore()?.set(
                    key = "request_type",
                    value = requestType.getValue(),
                    scope = StorageScope.NATIVE,
                    dests = emptyMap()
                )
                return
            }

            "fail_retry" -> {
                requestType = RefreshRequestType.FAIL_RETRY
                impl?.paramStore()?.set(
                    key = "request_type",
                    value = requestType.getValue(),
                    scope = StorageScope.NATIVE,
                    dests = emptyMap()
                )
                return
            }

            "click_bottom_tab" -> {
                // Bottom-tab and top-tab clicks share RE_CLICK_MALL_TAB.
                requestType = RefreshRequestType.RE_CLICK_MALL_TAB
                impl?.paramStore()?.set(
                    key = "request_type",
                    value = requestType.getValue(),
                    scope = StorageScope.NATIVE,
                    dests = emptyMap()
                )
                return
            }

            "click_top_tab" -> {
                requestType = RefreshRequestType.RE_CLICK_MALL_TAB
                impl?.paramStore()?.set(
                    key = "request_type",
                    value = requestType.getValue(),
                    scope = StorageScope.NATIVE,
                    dests = emptyMap()
                )
                return
            }

            else -> {
                // For any trigger not listed above, where the user returned from decides the type;
                // a null source or an unlisted source value ends at OTHER.
                val sourceType = viewModel.lifecycleSource
                if (sourceType != null) {
                    when (sourceType) {
                        LifecycleSourceType.TAB_SWITCH -> {
                            requestType = RefreshRequestType.BACK_FROM_TAB
                            impl?.paramStore()?.set(
                                key = "request_type",
                                value = requestType.getValue(),
                                scope = StorageScope.NATIVE,
                                dests = emptyMap()
                            )
                            return
                        }

                        LifecycleSourceType.FROM_SUBPAGE -> {
                            requestType = RefreshRequestType.BACK_FROM_SUBPAGE
                            impl?.paramStore()?.set(
                                key = "request_type",
                                value = requestType.getValue(),
                                scope = StorageScope.NATIVE,
                                dests = emptyMap()
                            )
                            return
                        }

                        LifecycleSourceType.FROM_SPLIT_SCREEN -> {
                            requestType = RefreshRequestType.BACK_FROM_SPLIT_SCREEN
                            impl?.paramStore()?.set(
                                key = "request_type",
                                value = requestType.getValue(),
                                scope = StorageScope.NATIVE,
                                dests = emptyMap()
                            )
                            return
                        }

                        else -> {}
                    }
                }
                requestType = RefreshRequestType.OTHER
                impl?.paramStore()?.set(
                    key = "request_type",
                    value = requestType.getValue(),
                    scope = StorageScope.NATIVE,
                    dests = emptyMap()
                )
                return
            }
        }
    }

    /**
     * Returns a cold flow that runs one fetch on Dispatchers.IO and emits at most one result.
     * catch drops any upstream exception, so collectors see normal completion instead of an error.
     * When sparkRenderFlag is set, the result goes to onResult on the main thread and the flow
     * completes without emitting.
     */
    override fun fetchFlow(
        tag: ContainerController?,
        state: ChunkState,
        strategy: CacheStore,
        meta: CoroutineScopeHolder,
        onResult: (FetchResult) -> Unit
    ): Flow<FetchResult> = channelFlow {
        fetchInternal(tag, state, meta, strategy, null, this, onResult)
    }.catch { }.flowOn(Dispatchers.IO)

    /**
     * Launches in the view model scope on IO, runs the same fetch into a produce channel and calls
     * onResult for each element received, inside the launched coroutine. With sparkRenderFlag set,
     * fetchInternal posts onResult itself and the channel closes with nothing to consume.
     */
    override fun fetchAsync(
        tag: ContainerController?,
        state: ChunkState,
        strategy: CacheStore,
        meta: CoroutineScopeHolder,
        onResult: (FetchResult) -> Unit
    ) {
        viewModel.launchInScope(Dispatchers.IO) {
            produce {
                fetchInternal(tag, state, meta, strategy, null, this, onResult)
            }.consumeEach { result ->
                onResult(result)
            }
        }
    }

    /**
     * The single path behind both public fetches. Order matters: the tab state sync and the
     * diversion update see the result before it is delivered, and the merge callback is added and
     * meta.cacheSaved set before the result is sent or posted.
     */
    private suspend fun fetchInternal(
        tag: ContainerController?,
        state: ChunkState,
        meta: CoroutineScopeHolder,
        strategy: CacheStore,
        requestParams: JsonObject?,
        channel: ProducerScope<FetchResult>,
        onResult: (FetchResult) -> Unit
    ) {
        // Every state other than REFRESH is handled as load-more.
        val result = if (state != ChunkState.REFRESH) {
            loadMoreInternal(tag, meta, strategy, requestParams)
        } else {
            refreshInternal(tag, meta, strategy, requestParams)
        }
        syncTabCardState(state, meta, result, tag)
        updateDiversionParams(state, meta, result)

        // Only a CacheResult is considered for merge saving. The callback receives a SuccessEvent
        // built from the page, its cache key, the meta and false.
        if (result is CacheResult && shouldSaveForMerge(state, meta)) {
            tag?.pageController()?.addCallback(
                SuccessEvent(
                    result.pageResult,
                    result.cacheKey,
                    meta,
                    false
                )
            )
            meta.cacheSaved = true
        }

        // Exactly one delivery route is used per call: the main-looper post or the channel send.
        if (sparkRenderFlag) {
            BPEAHandler(Looper.getMainLooper()).post { onResult(result) }
        } else {
            channel.trySend(result)
        }
        // Closing the channel after the single send lets the collector or the consumeEach loop
        // finish.
        channel.close()
    }

    companion object {
        /**
         * Shared by every repository instance. It is set false after the first refresh that yields
         * a CacheResult, so later refreshes skip RemoteProcessBroadcastCoroutine.
         */
        private val firstSparkRender = AtomicBoolean(true)

        /**
         * Returns the value of the first "aweme_id" or "item_id" key found in a raw or escaped JSON string.
         */
        fun extractAwemeId(json: String?): String? {
            if (json.isNullOrEmpty()) {
                return null
            }
            // Keys are tried in this order: aweme_id, escaped aweme_id, item_id, escaped item_id.
            // Only the first occurrence of each key is examined, and a key whose value can't be
            // read falls through to the next key.
            val keys = arrayOf("\"aweme_id\"", "\\\"aweme_id\\\"", "\"item_id\"", "\\\"item_id\\\"")
            for (key in keys) {
                val keyIndex = json.indexOf(key)
                if (keyIndex < 0) {
                    continue
                }
                // The colon is searched after the key's end, so a colon inside the key text can't
                // be picked up.
                var index = json.indexOf(':', keyIndex + key.length)
                if (index < 0) {
                    continue
                }
                // Moves one past the colon and skips whitespace to reach the value's first
                // character; reaching the end of the text moves on to the next key.
                do {
                    index++
                } while (index < json.length && json[index].isWhitespace())
                if (index >= json.length) {
                    continue
                }
                // Escaped string value: the text between \" and the next \" is returned. Example:
                // in {\"aweme_id\":\"123\"} only the escaped key matches, and 123 is returned.
                if (json[index] == '\\' && index + 1 < json.length && json[index + 1] == '"') {
                    val start = index + 2
                    val end = json.indexOf("\\\"", start)
                    // end > start rejects empty values and an unterminated quote, moving on to the
                    // next key.
                    if (end > start) {
                        return json.substring(start, end)
                    }
                    continue
                }
                // Plain quoted value: {"aweme_id":"123"} yields 123.
                if (json[index] == '"') {
                    val start = index + 1
                    val end = json.indexOf('"', start)
                    if (end > start) {
                        return json.substring(start, end)
                    }
                    continue
                }
                // Unquoted value such as a number is read up to a comma, closing brace or
                // whitespace, so {"item_id":456} yields 456.
                var end = index
                while (end < json.length) {
                    val c = json[end]
                    if (c == ',' || c == '}' || c.isWhitespace()) {
                        break
                    }
                    end++
                }
                if (end > index) {
                    return json.substring(index, end)
                }
            }
            return null
        }

        /**
         * Follows each preloadable item's "aweme_struct_path" through its data maps and collects the string found there.
         */
        fun collectPreloadItems(response: PageResult?): List<Any> {
            // Items come from the selected tab page when tab content exists, with a negative
            // selectedTabIndex clamped to 0. An out-of-range index, missing items or missing tab
            // content falls back to pageDetails items, and then to an empty list.
            val bodyItems: List<MixMallViewObject> = response?.let { pageResult ->
                pageResult.getTabContent()?.let { tabContent ->
                    tabContent.tabPages.getOrNull(tabContent.selectedTabIndex.coerceAtLeast(0))?.items
                } ?: pageResult.pageDetails?.items
            } ?: emptyList()
            val previousList = ArrayList<Any>()
            bodyItems.forEach { itemDTO ->
                val config = itemDTO.itemInfo?.config?.let {
                    AutoPlayCheckParser.parseAutoPlayInfo("preload_check_list", it)
                }
                // Only items whose preload_check_list conditions all match are followed; the
                // others add nothing.
                val previous: Iterable<Any> = if (config?.matchesAllConditions() == true) {
                    val resolvePreloadItemData =
                        itemDTO.itemInfo?.config?.let { MapValueReader.read("aweme_struct_path", it) }
                    // The path is split on dots; a non-string or missing path gives null segments
                    // and the item adds nothing.
                    val segments = (resolvePreloadItemData as? String)?.split(".")
                    var matched: List<Any>? = null
                    if (!segments.isNullOrEmpty()) {
                        // The first segment picks the root map: data uses extraInfo only when it
                        // is a mutable map, item_data uses itemData, and any other segment yields
                        // nothing.
                        val base: Map<String, Any?>? = when (segments[0]) {
                            "data" -> (itemDTO as? OnlineResourceContainer)?.extraInfo?.takeIf { it is MutableMap<*, *> }
                            "item_data" -> if (itemDTO !is OnlineResourceContainer) null else itemDTO.itemData
                            else -> null
                        }
                        if (base != null) {
                            var node: Map<String, Any?> = base
                            var index = 1
                            // Walks the remaining segments. A nested map becomes the new node, and
                            // the first string value ends the walk. Any other value, including
                            // null, is skipped by moving to the next segment on the same node.
                            // Example: path data.video.aweme over extraInfo {video: {aweme: "x"}}
                            // collects x.
                            while (index < segments.size) {
                                val current = node[segments[index]]
                                if (current is MutableMap<*, *>) {
                                    @Suppress("UNCHECKED_CAST")
                                    node = current as MutableMap<String, Any?>
                                    index++
                                    continue
                                }
                                if (current is String) {
                                    matched = listOf(current)
                                    break
                                }
                                index++
                            }
                        }
                    }
                    matched ?: emptyList()
                } else {
                    emptyList()
                }
                // Each item adds at most one string, so the result holds one entry per matched
                // item in list order.
                previousList.addAll(previous)
            }
            return previousList
        }


        /**
         * Uses the same item selection as collectPreloadItems and returns one entry per
         * OnlineResourceContainer with non-null itemData: the id extractAwemeId finds in
         * itemData's toString text, or null when none is found. Other item types are skipped.
         */
        fun flattenSectionItems(response: PageResult?): List<String?> {
            val bodyItems: List<MixMallViewObject> = response?.let { pageResult ->
                pageResult.getTabContent()?.let { tabContent ->
                    tabContent.tabPages.getOrNull(tabContent.selectedTabIndex.coerceAtLeast(0))?.items
                } ?: pageResult.pageDetails?.items
            } ?: emptyList()
            return bodyItems
                .asSequence()
                .filter { it is OnlineResourceContainer }
                .mapNotNull { (it as OnlineResourceContainer).itemData }
                .map { extractAwemeId(it.toString()) }
                .toList()
        }



        /**
         * Trims every section of a page DTO in place before it is cached. Each section keeps at
         * most feedFirstStepItemCount items, or 4 when that is unset. When
         * removeMediaCardFromCache is 1, items with no type, or whose type has a config in
         * itemsInfo, are also dropped. A page without sections comes back unchanged, and any
         * exception is reported and yields null.
         */
        fun trimPageItems(response: ECMixMallPageDTO?): ECMixMallPageDTO? {
            if (response == null) return null
            runCatching {
                val sections = response.sections ?: return response
                val itemsInfo = response.itemsInfo
                val countLimit = ConfigLoader.loadConfig().feedFirstStepItemCount?.toInt() ?: 4
                val removeMediaCardOpt = ConfigLoader.loadConfig().removeMediaCardFromCache == 1

                sections.forEach { section ->
                    section.items?.let { items ->
                        val trimmedItems = items.filter { itemDTO ->
                            if (!removeMediaCardOpt) {
                                true
                            } else {
                                val type = itemDTO?.type
                                // A null itemsInfo, or a type missing from it, counts as having no
                                // config, so such an item is kept.
                                type != null && itemsInfo?.get(type)?.config == null
                            }
                        }.take(countLimit)
                        // The section's own list is cleared and refilled, so anyone holding the
                        // DTO sees the trimmed items. The filter runs before take, so the limit
                        // counts kept items: limit 4 over A, B (media), C, D, E keeps A, C, D, E.
                        items.clear()
                        items.addAll(trimmedItems)
                    }
                }

                // With webcastLruDiskOpt 1, the webcast LRU list is nulled on every section
                // returned by getSectionsWithCache.
                if (MixMallSettings.config.webcastLruDiskOpt == 1) {
                    response.getSectionsWithCache()?.forEach { section ->
                        section.webcastLruCacheList = null
                    }
                }

                // runCatching is inline, so this return, and the one for missing sections, leaves
                // trimPageItems directly; the null below is reached only after a failure.
                return response
            }.onFailure { failure: Throwable ->
                ErrorReporter.reportError(
                    cause = failure,
                    category = ErrorCode.CROP_ONLINE_DATA,
                    message = failure.message ?: "crop online data error before save"
                )
            }
            return null
        }



        /**
         * Raw JSON counterpart of trimPageItems. It walks body.sections to the
         * feed_tab_content_section, then its feed_tab_content item's multi_tab, then the first tab
         * that has sections, then that tab's first section that has items, and replaces that items
         * array with a cropped one. Any step that is absent returns the root unchanged. Null input
         * or an exception yields null.
         */
        fun cropOnlineData(rootObject: JsonObject?, isCopy: Boolean): JsonObject? {
            var root = rootObject ?: return null
            runCatching {
                // With isCopy the crop works on a deep copy, leaving the caller's object
                // untouched; without it the input tree is modified in place.
                if (isCopy) {
                    root = root.deepCopy()
                }
                val bodyObj = root.getAsJsonObject("body")
                val feedSection = bodyObj
                    ?.getAsJsonArray("sections")
                    ?.find {
                        DaParamReader.readString(it.asJsonObject, "id") == "feed_tab_content_section"
                    }
                    ?.asJsonObject
                val feedContent = feedSection
                    ?.getAsJsonArray("items")
                    ?.find {
                        DaParamReader.readString(it.asJsonObject, "id") == "feed_tab_content"
                    }
                    ?.asJsonObject
                    ?.getAsJsonObject("multi_tab")
                val firstTab = feedContent?.getAsJsonArray("tab_lists")
                    ?.filterIsInstance<JsonObject>()
                    ?.find { it.has("sections") }
                val commonSection = firstTab
                    ?.getAsJsonArray("sections")
                    ?.filterIsInstance<JsonObject>()
                    ?.find { it.has("items") }

                if (commonSection == null) {
                    return root
                }
                val items = commonSection.getAsJsonArray("items")

                if (items != null) {
                    val cropped = JsonArray()
                    val countLimit = ConfigLoader.loadConfig().feedFirstStepItemCount?.toInt() ?: 4
                    val removeMediaCardOpt = ConfigLoader.loadConfig().removeMediaCardFromCache == 1

                    // Elements are appended until the cropped array reaches countLimit. With
                    // removeMediaCardFromCache 1, an element is dropped only when items_info holds
                    // an object for its type that contains play_config; types without such an
                    // object are kept. Example: limit 4 with item 2 being a play_config type keeps
                    // items 1, 3, 4 and 5.
                    for (element in items) {
                        if (!removeMediaCardOpt) {
                            cropped.add(element)
                        } else {
                            val itemType =
                                DaParamReader.readString(element as? JsonObject, "type")
                            val itemsInfoElement = root.getAsJsonObject("items_info")?.get(itemType)
                            if (itemsInfoElement is JsonObject) {
                                if (itemsInfoElement.get("play_config") == null) {
                                    cropped.add(element)
                                }
                            } else {
                                cropped.add(element)
                            }
                        }
                        if (cropped.size() >= countLimit) break
                    }

                    commonSection.add("items", cropped)
                    return root
                }
                return root
            }.onFailure { failure: Throwable ->
                ErrorReporter.reportError(
                    cause = failure,
                    category = ErrorCode.CROP_ONLINE_DATA,
                    message = failure.message ?: "crop online data error before save"
                )
            }
            return null
        }


        /**
         * Sends tiktokec_enter_mall_result only for cold_start and fail_retry triggers; any other
         * trigger returns before an event is built.
         */
        private fun reportEnterMallResult(
            meta: CoroutineScopeHolder,
            errorReason: String?,
            isSuccess: Boolean
        ) {
            val requestType = when (meta.trigger) {
                "cold_start" -> RequestType.FIRST_REQUEST
                "fail_retry" -> RequestType.ERROR_RETRY
                else -> return
            }
            // previous_page falls back to "other" when no previous page is recorded.
            val previousPage = MallSessionState.getPreviousPage() ?: TAG_OTHER
            val requestTypeParam = requestType.getValue()
            val params = HashMap<String, Any?>()
            params["EVENT_ORIGIN_FEATURE"] = "TEMAI"
            params["page_name"] = "mall"
            params["previous_page"] = previousPage
            params["enter_from"] = MallEventReporter.getEnterFrom()
            params["api_type"] = "mall_area"
            params["is_success"] = if (isSuccess) "1" else "0"
            params["request_type"] = requestTypeParam
            // fail_reason is added only for a non-empty reason. refreshInternal passes "" for a
            // non-error result, so successful refreshes carry no fail_reason.
            if (!errorReason.isNullOrEmpty()) {
                params["fail_reason"] = errorReason
            }
            MallEventReporter.sendEvent("tiktokec_enter_mall_result", params)
        }

        /**
         * Builds the refresh tracking event, sent under the name tiktokec_load_more, from the
         * elapsed time, the trigger and the selected tab. Nothing is sent when impl is null or has
         * no TrackEventReporter service.
         */
        private fun reportRefreshEvent(
            startTime: Long,
            meta: CoroutineScopeHolder,
            impl: ContainerController?,
            num: Int,
            requestId: String,
            result: FetchResult?
        ) {
            val duration = System.currentTimeMillis() - startTime
            // Only a positive item count marks data as loaded; the -1 and -2 markers used
            // elsewhere give 0 here too.
            val isLoadData = if (num > 0) 1 else 0
            val actionPosition = when (meta.trigger) {
                "click_bottom_tab", "click_top_tab" -> "mall_tab"
                "pull" -> "feed_top"
                else -> ""
            }
            val refreshType = when (meta.trigger) {
                "fail_retry" -> "fail_retry"
                "pull" -> "pull_down"
                "cold_start" -> "cold_start"
                "click_bottom_tab", "click_top_tab" -> "reclick_mall_tab"
                else -> "other"
            }
            // list_num is this index plus one, so the first tab reports 1. list_name is that tab's
            // English name from the route holder's tab bar, or "" when any link is missing.
            val listIndex = impl?.pageController()?.currentPage()?.getTabContent()?.selectedTabIndex ?: 0
            val listName = if (impl == null) {
                ""
            } else {
                val mallRouteHolder = impl.serviceCenter()?.getService(MallRouteHolder::class.java)
                val dataObject = mallRouteHolder?.source?.tabBar?.tabBarCard?.data
                dataObject?.getOrNull(listIndex)?.nameEn ?: ""
            }
            // log_id is read from the page's log info for either success type; every other result
            // reports an empty id.
            val logId = when (result) {
                is CacheResult -> {
                    result.pageResult.logInfo?.get("log_id") ?: ""
                }

                is PageSuccess -> {
                    result.pageResult.logInfo?.get("log_id") ?: ""
                }

                else -> ""
            }
            val params: Map<String, Any> = mapOf(
                "log_id" to logId,
                "request_id" to requestId,
                "is_load_data" to isLoadData,
                "action_position" to actionPosition,
                "duration" to duration,
                "refresh_type" to refreshType,
                "refresh_area" to "mall_all",
                "list_name" to listName,
                "list_num" to (listIndex + 1)
            )
            val trackEventReporter =
                impl?.serviceCenter()?.getService(TrackEventReporter::class.java)
            trackEventReporter?.report(
                TrackEventBuilder(
                    "tiktokec_load_more",
                    params
                ).toTrackEvent(),
                null
            )
        }

        private const val TAG_OTHER = "other"


        /**
         * On the first refresh, hands the fetched page to the page controller when it targets the tab that is currently shown.
         */
        private suspend fun syncTabCardState(
            state: ChunkState,
            meta: CoroutineScopeHolder,
            result: FetchResult?,
            tag: ContainerController?
        ) {
            // Applies only to the first-fetch refresh.
            if (state != ChunkState.REFRESH || meta.fetchType != "first_fetch") return
            // Applies only when the container's render mode is 1; a null tag also returns here.
            if (tag?.renderConfig()?.renderMode() != 1) return
            when (result) {
                is CacheResult -> {
                    val key = tag.pageController() ?: return
                    val currentState = key.currentPage() ?: return
                    val cachedTabContent = currentState.getTabContent() ?: return
                    val cachedSection = result.pageResult.getTabContent() ?: return
                    // Compares the tab ids of the shown page and the fetched page at their current
                    // indices. On a match the fetched page becomes the controller state; on a
                    // mismatch nothing changes.
                    if (cachedTabContent.tabPages[cachedTabContent.currentTabIndex].tabId == cachedSection.tabPages[cachedSection.currentTabIndex].tabId) tag.pageController()
                        ?.setState(result.pageResult)
                }

                is PageSuccess -> {
                    val key = tag.pageController() ?: return
                    val currentState = key.currentPage() ?: return
                    val cachedTabContent = currentState.getTabContent() ?: return
                    val cachedSection = result.pageResult.getTabContent() ?: return
                    if (cachedTabContent.tabPages[cachedTabContent.currentTabIndex].tabId == cachedSection.tabPages[cachedSection.currentTabIndex].tabId) tag.pageController()
                        ?.setState(result.pageResult)
                }

                else -> {}
            }
        }
    }

    /**
     * Runs the load-more request and parse, then reports a tiktokec_load_more event with
     * action_position feed_bottom. An exception in fetch or parse is caught by runCatching and
     * leaves the default ErrorResult. Only a CacheResult counts as loaded: its page goes to video
     * preloading and its item count goes to the monitor.
     */
    private suspend fun loadMoreInternal(
        tag: ContainerController?,
        meta: CoroutineScopeHolder,
        strategy: CacheStore,
        requestParams: JsonObject?
    ): FetchResult {
        val startTime = System.currentTimeMillis()
        var resultHolder: FetchResult = ErrorResult("loadMore unknown error", null)
        runCatching {
            val resultObj =
                viewModel.fetchResponse(
                    loadMore = true,
                    requestParams = requestParams,
                    requestMeta = meta
                )
            resultHolder = strategy.parse(
                response = resultObj?.data,
                httpResponse = resultObj,
                requestMeta = meta,
                reqFrom = ChunkState.LOAD_MORE
            )
        }
        val result = resultHolder
        val duration = System.currentTimeMillis() - startTime
        val pageResult: PageResult?
        val num: Int
        if (result is CacheResult) {
            pageResult = result.pageResult
            // -1 marks a CacheResult without a detail list, apart from the 0 used for every other
            // result; both give is_load_data 0.
            num = pageResult.pageDetails?.items?.size ?: -1
            cacheOnlineData(result.pageResult, true, meta.pageId)
            MixMallMonitor.reportItemCount(meta, num)
        } else {
            pageResult = null
            num = 0
        }
        val isLoadData = if (num > 0) 1 else 0
        // Example: preload maps to load_more, switch_feed_tab keeps its own name, and any unlisted
        // trigger becomes other.
        val refreshType = when (meta.trigger) {
            "preload", "load_more" -> "load_more"
            "fail_retry" -> "fail_retry"
            "switch_feed_tab" -> "switch_feed_tab"
            else -> "other"
        }
        val listIndex = tag?.pageController()?.currentPage()?.getTabContent()?.selectedTabIndex ?: 0
        val listName = if (tag == null) {
            ""
        } else {
            val mallRouteHolder = tag.serviceCenter()?.getService(MallRouteHolder::class.java)
            val dataObject = mallRouteHolder?.source?.tabBar?.tabBarCard?.data
            dataObject?.getOrNull(listIndex)?.nameEn ?: ""
        }
        val registry = tag?.paramStore()
        // is_use_cache is read back as a string and defaults to "0" when it is absent or not a
        // string.
        val previousAction = registry?.get(
            "is_use_cache",
            StorageScope.NATIVE,
            emptyMap()
        ) as? String ?: "0"
        // request_id and log_id are empty unless a CacheResult carried log info.
        val requestId = pageResult?.logInfo?.get("request_id") ?: ""
        val logId = pageResult?.logInfo?.get("log_id") ?: ""
        val params: Map<String, Any> = mapOf(
            "log_id" to logId,
            "request_id" to requestId,
            "log_id" to logId,
            "is_load_data" to isLoadData,
            "action_position" to "feed_bottom",
            "duration" to duration,
            "refresh_type" to refreshType,
            "refresh_area" to "none",
            "list_name" to listName,
            "list_num" to (listIndex + 1),
            "is_use_cache" to previousAction
        )
        val trackEventReporter = tag?.serviceCenter()?.getService(TrackEventReporter::class.java)
        trackEventReporter?.report(
            TrackEventBuilder(
                "tiktokec_load_more",
                params
            ).toTrackEvent(),
            null
        )
        return result
    }

    /**
     * Runs the refresh request and parse inside runCatching, stores the response log id in the
     * param store, and afterwards reports both the refresh event and the enter-mall result.
     * success means the parse produced a CacheResult. msg holds the ErrorResult message, "" for
     * other results, and stays "unknown" if an exception stops the block before parsing.
     * Exceptions are reported as REQUEST_CRASH, and the last result assigned is returned, which is
     * the default ErrorResult if parsing never finished.
     */
    private suspend fun refreshInternal(
        tag: ContainerController?,
        meta: CoroutineScopeHolder,
        strategy: CacheStore,
        requestParams: JsonObject?
    ): FetchResult {
        val startTime = System.currentTimeMillis()
        var traceId = ""
        var num: Int? = null
        var resultHolder: FetchResult = ErrorResult("refresh unknown error", null)
        var success = false
        var msg = "unknown"
        runCatching {
            DsaLogger.logPerf("MixMall", "refresh...")
            val resultData = viewModel.fetchResponse(
                loadMore = false,
                requestParams = requestParams,
                requestMeta = meta
            )
            // firstFetchResponseTime and firstFetchParseEndTime bracket the parse for first
            // fetches only.
            if (meta.fetchType == "first_fetch") {
                viewModel.perfTracker.firstFetchResponseTime = System.currentTimeMillis()
            }
            // var because a response without a log id gets one later from the first tab item's log
            // info.
            var logId: String? = resultData?.logId
            if (logId != null && tag != null) {
                tag.paramStore()?.set(
                    key = "log_id",
                    value = logId,
                    scope = StorageScope.NATIVE,
                    dests = emptyMap()
                )
            }
            // Since runCatching is inline, this return leaves refreshInternal at once, so an empty
            // response reports neither the refresh event nor the enter-mall result.
            if (resultData?.data == null) {
                return ErrorResult("refresh request error", null)
            }
            resultHolder = strategy.parse(
                response = resultData.data,
                httpResponse = resultData,
                requestMeta = meta,
                reqFrom = ChunkState.REFRESH
            )
            if (meta.fetchType == "first_fetch") {
                viewModel.perfTracker.firstFetchParseEndTime = System.currentTimeMillis()
            }
            val outcome = resultHolder
            success = outcome is CacheResult
            msg = if (outcome is ErrorResult) outcome.message ?: "unknown" else ""
            // The broadcast coroutine runs on the main dispatcher for the first refresh with a
            // CacheResult; the flag is cleared right after it is launched.
            if (firstSparkRender.get() && resultHolder is CacheResult) {
                viewModel.launchInScope(Dispatchers.Main) {
                    RemoteProcessBroadcastCoroutine(
                        resultHolder,
                        resultData
                    )
                }
                firstSparkRender.set(false)
            }
            // For each CompositeViewObject in the page details, the selected tab's first item
            // supplies log_id, only while it is still empty, and request_id, and the tab's item
            // count becomes num. With several composite objects the last one decides traceId and
            // num.
            val listIndex = tag?.pageController()?.currentPage()?.getTabContent()?.selectedTabIndex ?: 0
            val pageResult = (resultHolder as? CacheResult)?.pageResult
            pageResult?.pageDetails?.items?.let { listItems ->
                listItems.forEach { vo ->
                    if (vo is CompositeViewObject) {
                        val tabItems = vo.tabPages.getOrNull(listIndex)?.items
                        val payload = tabItems?.firstOrNull()?.logInfo
                        if (TextUtils.isEmpty(logId)) {
                            logId = payload?.get("log_id") as? String ?: ""
                            tag?.paramStore()?.set(
                                key = "log_id",
                                value = logId,
                                scope = StorageScope.NATIVE,
                                dests = emptyMap()
                            )
                        }
                        traceId = payload?.get("request_id") as? String ?: ""
                        // num is -1 when the selected index has no tab page.
                        num = tabItems?.size ?: -1
                    }
                }
            }
            // The request type is written only when a container is present.
            if (tag != null) {
                reportRequestType(pageResult, meta, tag)
            }
            if (success) {
                cacheOnlineData(
                    (resultHolder as? CacheResult)?.pageResult,
                    false,
                    meta.pageId
                )
                // -2 marks a successful parse where no composite object set num.
                MixMallMonitor.reportItemCount(meta, num ?: -2)
            }
        }.onFailure { throwable ->
            ErrorReporter.reportError(
                cause = throwable,
                category = ErrorCode.REQUEST_CRASH,
                message = throwable.message ?: "refresh crash"
            )
        }

        val result = resultHolder
        // A missing num is reported as 0, so is_load_data is 0 in that case.
        reportRefreshEvent(
            startTime = startTime,
            meta = meta,
            impl = tag,
            num = num ?: 0,
            requestId = traceId,
            result = result
        )
        reportEnterMallResult(meta, msg, success)
        return result
    }
}
