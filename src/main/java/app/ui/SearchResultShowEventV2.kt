/*
 * Holds the measurements gathered while one search result page loads and shows, tied to the
 * SearchResultParam it was built with. Callers fill it step by step through its mutators: load
 * start, chunk arrivals, first byte, show time, byte and cost totals, status and errors. Most
 * mutators return at once when called on the shared DefaultResultHolder.defaultResultParam
 * instance, so only real searches collect data. Several fields start at -1 as a "not yet set"
 * marker, which the recording methods test before writing. Each chunk gets a ChunkEvent from
 * recordChunkEvent, and setChunkCost can later find it by index, so that call must come first.
 */
package app.ui

import com.ss.android.ugc.aweme.search.SearchTabInfo
import com.ss.android.ugc.aweme.search.ecom.data.ECServerPerfInfo
import com.ss.android.ugc.aweme.search.model.SearchResultParam
import com.ss.android.ugc.aweme.search.pages.result.common.core.ui.SearchUserLinearLayoutManager
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeedList
import com.ss.android.ugc.aweme.search.pages.result.verticalsearch.dynamictab.tabconfig.SearchTabConfig
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * The param passed in is also written back by applyTabIndex and handed to DynamicStats by
 * reportDynamicStats.
 */
class SearchResultShowEventV2(@JvmField val searchParam: SearchResultParam) {

    @JvmField
    var createdMillis: Long = 0

    @JvmField
    var trigger: Int = 0

    @JvmField
    var showStartMillis: Long = 0

    @JvmField
    var lastShowMillis: Long = 0

    @JvmField
    var resultReadyMillis: Long = 0

    @JvmField
    var enterMillis: Long = 0

    @JvmField
    var searchSource: RequestLogProvider? = null

    @JvmField
    var itemCount: Int = 0

    @JvmField
    var rowCount: Int = 0

    @JvmField
    var retryCount: Int = 0

    @JvmField
    var netLogId: String? = null

    @JvmField
    var errorMsg: String? = null

    @JvmField
    var errorDetail: String? = null

    @JvmField
    var hasError: Int = 0

    @JvmField
    var pageIndex: Int = 0

    @JvmField
    var eventType: ChunkBuffer? = null

    @JvmField
    var cost: Int = 0

    @JvmField
    var keyword: String? = null

    @JvmField
    var requestId: String? = null

    /**
     * Holds 0 or 1; only markFromCache sets it to 1, and markShown and addTotalCost change their
     * behaviour when it is 1.
     */
    @JvmField
    var fromCache: Int = 0

    /**
     * Holds 0 or 1; only markPrefetched sets it to 1, and addTotalCost then adds costs up instead
     * of overwriting them.
     */
    @JvmField
    var isPrefetched: Int = 0

    @JvmField
    var sessionType: Int = 0

    @JvmField
    var tabType: Int = 0

    @JvmField
    var hasMore: Boolean? = null

    @JvmField
    var searchOffset: Int = 0

    @JvmField
    var resultCount: Int = 0

    @JvmField
    var loadCount: Int = 0

    @JvmField
    var pageSize: Int = 0

    @JvmField
    var pullCount: Int = 0

    @JvmField
    var clientSessionId: String? = null

    @JvmField
    var rankId: String? = null

    @JvmField
    var isSuccess: Boolean = false

    @JvmField
    var totalCostMillis: Long = 0

    @JvmField
    var lastChunkMillis: Long = 0

    @JvmField
    var isInterrupted: Boolean = false

    @JvmField
    var topFeed: SearchMixFeed? = null

    @JvmField
    var bottomFeed: SearchMixFeed? = null

    @JvmField
    var isEmptyResult: Boolean = false

    @JvmField
    var pageToken: String? = null

    @JvmField
    var pageNumber: Int = 0

    @JvmField
    var isReported: Boolean = false

    @JvmField
    var serverPerfInfo: ECServerPerfInfo? = null

    @JvmField
    var serverTraceId: String? = null

    @JvmField
    var dnsCostMillis: Long = 0

    @JvmField
    var connectCostMillis: Long = 0

    @JvmField
    var sendCostMillis: Long = 0

    @JvmField
    var httpStatus: Int = 0

    @JvmField
    var retryLimit: Int = 0

    @JvmField
    var maxRetry: Int = 0

    @JvmField
    var batchIndex: Int = 0

    @JvmField
    var batchSize: Int = 0

    @JvmField
    var chunkIndex: Int = 0

    @JvmField
    var chunkCount: Int = 0

    @JvmField
    var sentMillis: Long = 0

    @JvmField
    var receivedCount: Int = 0

    @JvmField
    var receivedMillis: Long = 0

    @JvmField
    var level: Int = 0

    @JvmField
    var renderMillis: Long = 0

    @JvmField
    var totalBytes: Long = 0

    @JvmField
    var lastIndex: Int = 0

    @JvmField
    var firstIndex: Int = 0

    @JvmField
    var fetchMillis: Long = 0

    @JvmField
    var parseMillis: Long = 0

    @JvmField
    var lastStatusMillis: Long = 0

    @JvmField
    var bootMillis: Long = 0

    @JvmField
    var isDirty: Boolean = false

    @JvmField
    var timeoutMillis: Long = 0

    @JvmField
    var retryIndex: Int = 0

    @JvmField
    var tabIndex: Int = -1

    @JvmField
    var viewMode: Int = -1

    /**
     * Stays -1 until setStatus runs; 0 there means success and clears the error fields, any other
     * value marks an error.
     */
    @JvmField
    var status: Int = -1

    /**
     * Stays -1 until saveLayoutId copies the layout manager's pending row id.
     */
    @JvmField
    var savedRowId: Long = -1

    /**
     * Stays -1 so that recordFirstTrigger keeps only the first value written while it is still
     * negative.
     */
    @JvmField
    var firstTrigger: Int = -1

    @JvmField
    var lastTrigger: Int = -1

    @JvmField
    var lastChunkId: Long = -1

    @JvmField
    var cachedMillis: Long = -1

    @JvmField
    var stage: Int? = 0

    @JvmField
    var dataStartMillis: Long = -1

    @JvmField
    var dataCount: Int = -1

    /**
     * Stays -1 until markFirstByte; markShown records lastShowMillis only once this is positive.
     */
    @JvmField
    var firstByteMillis: Long = -1

    @JvmField
    var lastByteMillis: Long = -1

    @JvmField
    var fetchCount: Int = -1

    @JvmField
    var resultCode: Int = PatchResult.SUCCESS.value

    /**
     * Stays -1 so that recordChunkTime stores only the first accepted time here.
     */
    @JvmField
    var firstChunkMillis: Long = -1

    /**
     * Every accepted chunk time, in call order; recordChunkTime only appends to it.
     */
    @JvmField
    val chunkTimes: ArrayList<Long> = arrayListOf()

    @JvmField
    var firstDataMillis: Long = -1

    @JvmField
    var firstRenderMillis: Long = -1

    @JvmField
    var lastRenderMillis: Long = -1

    /**
     * markFirstByte appends these ids to addedIds and does not clear this list.
     */
    @JvmField
    val pendingIds: ArrayList<String> = arrayListOf()

    @JvmField
    var feeds: List<SearchMixFeed> = ArrayList()

    @JvmField
    var sortType: String = ""

    @JvmField
    var feedCount: Int = -1

    @JvmField
    var feedTimeMillis: Long = -1

    @JvmField
    val addedIds: ArrayList<String> = arrayListOf()

    @JvmField
    var addedTimeMillis: Long = -1

    @JvmField
    var headerMillis: Long = -1

    @JvmField
    var footerMillis: Long = -1

    @JvmField
    var lastFeedMillis: Long = -1

    @JvmField
    var lastListMillis: Long = -1

    @JvmField
    var lastCostMillis: Long = -1

    @JvmField
    var lastBlockMillis: Long = -1

    @JvmField
    var lastWaitMillis: Long = -1

    @JvmField
    var waitMillis: Long = -1

    @JvmField
    var boxedMaxCount: Int? = 0

    @JvmField
    var boxedMinCount: Int? = 0

    /**
     * A lock-free queue, so events can be added and scanned from different threads; findChunkEvent
     * iterates a weakly consistent view.
     */
    @JvmField
    val chunkEvents: ConcurrentLinkedQueue<ChunkEvent> = ConcurrentLinkedQueue()

    @JvmField
    var chunkStartIndex: Int = -1

    @JvmField
    var chunkBase: Int = -1

    @JvmField
    var chunkStep: Int = -1

    @JvmField
    var chunkLimit: Int = -1

    // The shared default instance never records anything.
    fun reportDynamicStats() {
        if (this == DefaultResultHolder.defaultResultParam) return
        DynamicStats.record(System.currentTimeMillis(), searchParam)
    }

    fun markPrefetched() {
        if (this == DefaultResultHolder.defaultResultParam) return
        isPrefetched = 1
    }

    fun markFromCache() {
        if (this == DefaultResultHolder.defaultResultParam) return
        fromCache = 1
    }

    fun resetViewMode() {
        if (this == DefaultResultHolder.defaultResultParam) return
        viewMode = 0
    }

    fun touchTimestamp() {
        if (this == DefaultResultHolder.defaultResultParam) return
        System.currentTimeMillis()
    }

    fun startLoad() {
        // The default instance does not return silently here: it stores the time in the global
        // DynamicStats.loadStartMillis instead.
        if (this == DefaultResultHolder.defaultResultParam) {
            DynamicStats.loadStartMillis = System.currentTimeMillis()
            return
        }

        // Only the first call stamps enterMillis, so repeated loads keep the original entry time.
        if (enterMillis == 0L) {
            enterMillis = System.currentTimeMillis()
        }

        // Recomputed on every call, unlike enterMillis.
        tabIndex = TabIndexResolver.resolve(AppContextHolder.instance).value
    }

    fun mergeChunkTimings() {
        @Suppress("UNCHECKED_CAST")
        val events = ListUtils.toList(ChunkTimingFetcher.sources) as List<ChunkTimingSource>
        // Each source overwrites the previous one, so the last source with a usable value wins.
        // For example, if two sources report firstDataMillis 100 and 250, the field ends at 250.
        if (events.isNotEmpty()) {
            for (event in events) {
                if (event.firstDataMillis() > 0L) {
                    firstDataMillis = event.firstDataMillis()
                }

                if (event.firstRenderMillis() > 0L) {
                    firstRenderMillis = event.firstRenderMillis()
                }

                // Unlike the two checks above, zero counts as a valid value here; only negative
                // values are skipped.
                if (event.lastRenderMillis() >= 0L) {
                    lastRenderMillis = event.lastRenderMillis()
                }
            }
        }

        // Every source is reset after it is read, including ones whose values were skipped, so the
        // next merge starts from fresh values.
        for (event in events) {
            event.reset()
        }
    }

    fun saveLayoutId() {
        // Takes the pending row id and sets it back to -1, so a second call with no new id in
        // between stores -1.
        val value = SearchUserLinearLayoutManager.pendingRowId
        this.savedRowId = value
        SearchUserLinearLayoutManager.pendingRowId = -1
    }

    fun markShown() {
        if (this == DefaultResultHolder.defaultResultParam) return

        // The first call stamps the show start; a cached result restamps it on each call.
        // Otherwise, once the first byte has arrived, later calls only move lastShowMillis.
        if (showStartMillis == 0L) {
            showStartMillis = System.currentTimeMillis()
        } else if (fromCache == 1) {
            showStartMillis = System.currentTimeMillis()
        } else if (firstByteMillis > 0 && showStartMillis > 0) {
            lastShowMillis = System.currentTimeMillis()
        }
    }

    override fun toString(): String {
        return StringBuilderUtils.build(
            StringBuilderUtils.newBuilder()
                .append("SearchResultShowEventV2(")
                .append("tabType=").append(tabType).append(", ")
                .append("trigger=").append(trigger).append(", ")
                .append("itemCount=").append(itemCount).append(", ")
                .append("cost=").append(cost).append(", ")
                .append("netLogId=").append(netLogId).append(", ")
                .append("status=").append(status).append(", ")
                .append("errorMsg=").append(errorMsg)
                .append(")")
        )
    }

    /**
     * Appends a ChunkEvent stamped with the current time, the list's chunk index, its result
     * status and its ack value.
     */
    fun recordChunkEvent(list: SearchMixFeedList) {
        if (this == DefaultResultHolder.defaultResultParam) return

        val index = list.chunkIndex
        val event = ChunkEvent(
            System.currentTimeMillis(),
            index,
            list.resultStatus,
            list.ack
        )

        // The stage is null when the list has no pre-render info, and the stream time falls back
        // to 0 when extra is missing.
        event.preRenderStage = list.preRenderInfo?.stage
        event.serverStreamMillis = list.extra?.server_stream_time ?: 0L

        chunkEvents.add(event)
    }

    fun updateItemCount(count: Int) {
        if (this == DefaultResultHolder.defaultResultParam) return
        itemCount = count
    }

    fun applyClientSessionId(sessionId: String?) {
        if (this == DefaultResultHolder.defaultResultParam) return
        clientSessionId = sessionId
    }

    fun setErrorMsg(msg: String?) {
        if (this == DefaultResultHolder.defaultResultParam) return
        errorMsg = msg
    }

    /**
     * Linear scan that returns the earliest event added with this index; later events with the
     * same index are never found.
     */
    fun findChunkEvent(index: Int): ChunkEvent? {
        for (event in chunkEvents) {
            if (event.index == index) {
                return event
            }
        }
        return null
    }

    fun addTotalBytes(bytes: Long) {
        if (this == DefaultResultHolder.defaultResultParam) return
        totalBytes += bytes
    }

    fun setNetLogId(id: String?) {
        if (this == DefaultResultHolder.defaultResultParam) return
        netLogId = id
    }

    fun markFirstByte(timestamp: Long) {
        if (this == DefaultResultHolder.defaultResultParam) return
        firstByteMillis = timestamp
        // Copies the time of the latest recorded chunk, which is still 0 if recordChunkTime has
        // not stored any time yet.
        lastByteMillis = lastChunkMillis
        // Any exception while copying is swallowed; repeated calls append the same pending ids
        // again, so addedIds can hold duplicates.
        runCatching {
            addedIds.addAll(pendingIds)
        }
    }

    fun addTotalCost(cost: Long) {
        if (this == DefaultResultHolder.defaultResultParam) return
        // Cached or prefetched loads add up each cost, while normal loads keep only the latest
        // one. For example, costs of 120 then 80 give 200 when fromCache is 1, but 80 otherwise.
        if (fromCache == 1 || isPrefetched == 1) {
            totalCostMillis += cost
        } else {
            totalCostMillis = cost
        }
    }

    fun setSearchSource(source: RequestLogProvider) {
        if (this == DefaultResultHolder.defaultResultParam) return
        searchSource = source
    }

    fun recordError(error: Throwable?) {
        // The experiment flag is checked before the default-instance guard, and it must hold a
        // Boolean or the cast throws.
        val enabled = SearchExperiments.errorDetailEnabled.value as Boolean
        if (!enabled) return
        if (this == DefaultResultHolder.defaultResultParam) return
        // Errors that are not Exception subclasses are ignored and leave errorDetail untouched.
        if (error !is Exception || error == null) return

        // Message of the innermost cause; stays null when the error has no cause.
        var detail: String? = null
        var cause: Throwable? = error.cause
        // For example, A caused by B caused by C stores C's message. An Exception with no cause
        // sets errorDetail to null, overwriting any earlier detail.
        while (cause != null) {
            if (cause.cause == null) {
                detail = cause.message
                break
            }
            cause = cause.cause
        }

        errorDetail = detail
    }

    fun recordChunkTime(time: Long?) {
        // Null and negative times are dropped. For example, valid calls of 100 then 150 give
        // firstChunkMillis 100, lastChunkMillis 150 and chunkTimes [100, 150].
        if (time == null || time < 0) return
        if (firstChunkMillis == -1L) {
            firstChunkMillis = time
        }
        lastChunkMillis = time
        chunkTimes.add(time)
    }

    fun recordFirstTrigger(trigger: Int) {
        if (firstTrigger < 0) {
            firstTrigger = trigger
        }
    }

    fun setStatus(newStatus: Int) {
        if (this == DefaultResultHolder.defaultResultParam) return

        status = newStatus
        // Success clears all error state; a failure only sets the flag and keeps whatever message
        // and detail were already recorded.
        if (newStatus == 0) {
            errorMsg = null
            errorDetail = null
            hasError = 0
        } else {
            hasError = 1
        }
    }

    fun setTabType(newTabType: Int) {
        if (this == DefaultResultHolder.defaultResultParam) return
        tabType = newTabType
    }

    fun applyTabIndex(index: Int) {
        if (this == DefaultResultHolder.defaultResultParam) return

        // The fixed tabs are tested in this order, and the first index that matches picks a
        // constant tab type.
        if (index == SearchTabManager.getUserTabIndex()) {
            setTabType(2)
        } else if (index == SearchTabManager.getVideoTabIndex()) {
            setTabType(1)
        } else if (index == SearchTabManager.getSoundTabIndex()) {
            setTabType(4)
        } else if (index == SearchTabManager.getHashtagTabIndex()) {
            setTabType(5)
        } else if (index == SearchTabManager.getTopTabIndex()) {
            setTabType(0)
        } else if (index == SearchTabManager.getLiveTabIndex()) {
            setTabType(6)
        } else if (index == SearchTabManager.getShopTabIndex()) {
            setTabType(7)
        } else if (index == SearchTabManager.getPlaceTabIndex()) {
            setTabType(8)
        } else if (index == SearchTabManager.getPhotoTabIndex()) {
            // The config lookup runs only when the resolver returns the same index; if nothing
            // matches, tabType is left unchanged.
            setTabType(9)
        } else if (index == SearchTabManager.resolveTabIndex(index)) {
            val useDynamicTabs = DynamicSearchTabFlag.isDynamicSearchTabEnabled()
            val tabInfoList = if (useDynamicTabs) {
                SearchTabManager.dynamicTabInfos
            } else {
                SearchTabManager.tabInfos
            }

            // Reads the tab list chosen by the dynamic-tab flag, so the same index can name
            // different tabs depending on that flag.
            val tabInfo = ListUtils.getOrNull(index, tabInfoList) as SearchTabInfo?
            val tabName = tabInfo?.getTabName()
            val tabConfig = if (tabName != null) {
                SearchTabConfigRegistry.getConfigs()[tabName] as SearchTabConfig?
            } else {
                null
            }
            val androidConfig = tabConfig?.getAndroidConfig()
            // Falls back to -1 when the index is out of range or the tab has no name, config or
            // Android config.
            val androidTabType = androidConfig?.getTabType() ?: -1
            setTabType(androidTabType)
        }

        // Runs for every index that passes the default-instance guard, whether or not a tab type
        // was set.
        searchParam.setIndex(index)
    }

    fun setChunkCost(index: Int, time: Long) {
        // Does nothing when no chunk event with this index has been recorded yet.
        val event = findChunkEvent(index)
        if (event != null) {
            event.costMillis = time
        }
    }
}
