/*
 * Builds suggestion request parameters and serves search suggestions for each typed keyword,
 * answering from the fastest source available before the network replies. buildRequest turns a
 * caller's SearchParam2 plus page state and typing history into the final request; requestSug then
 * tries, in order, an exact cached response, a preloaded response, a prefix-filtered copy of the
 * previous response and a local trie index topped up from history, while scheduling the network
 * call on the main handler. Network results come back through onSuccess, which either shows them
 * or, when sugFlags marks the keyword cache-only, stores them through cacheResponse. lastParam,
 * sugFlags, responseCache and lastResponse are shared between requestSug and onSuccess.
 */
package app.ui

import android.os.Looper
import android.text.TextUtils
import androidx.fragment.app.Fragment
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.pumbaa.utility.method_id.MethodIDManager
import com.bytedance.ttnet.TTNetInit
import com.ss.android.common.lib.AppLogNewUtils
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.discover.model.Position
import com.ss.android.ugc.aweme.ecommerce.search.service.MiddleForSearchFromEC
import com.ss.android.ugc.aweme.search.model.SearchSugEntity
import com.ss.android.ugc.aweme.search.model.SugExtraInfo
import com.ss.android.ugc.aweme.search.model.SugPreInfoResponse
import com.ss.android.ugc.aweme.search.pages.sug.core.model.SearchSugResponse
import kotlin.text.u
import org.json.JSONArray
import org.json.JSONObject
import unnamed.IntegerComparator
import unnamed.TrieNode
import java.util.Collections
import java.util.Deque
import java.util.LinkedList
import java.util.Locale
import java.util.SortedMap
import java.util.TreeMap
import java.util.concurrent.ConcurrentHashMap

class SugRequestPresenter(
    fragment: Fragment, activity: HostActivity, searchTreeEntry: SearchTreeEntry
) : BasePresenter4<BaseModel<SearchSugResponse>, ErrorListener2>() {
    /**
     * Page key seen by the previous buildRequest call; a change restarts typing history through
     * recordInput(keyword, true).
     */
    var lastPageKey: String? = null
    var handlerTime = 0L
    /**
     * Latest parameter given to requestSug; timeoutTask reads it when it runs, so the request sent
     * is the newest one, not the one that posted the task.
     */
    var lastParam: SearchParam2? = null
    /**
     * Main-looper handler on which timeoutTask is posted and from which it is removed.
     */
    val mainHandler = BPEAHandler(Looper.getMainLooper())
    var fragment: Fragment? = fragment
    val activity: HostActivity = activity
    val treeEntry =
        searchTreeEntry
    val requestQueue: Deque<SugRequest> = LinkedList<SugRequest>()
    /**
     * Filled in step with inputQueries by recordInput: milliseconds between successive keywords,
     * starting with 0 after a restart; both lists are sent in sug_input_info.
     */
    var inputIntervals: ArrayList<Int>? = null
    var inputQueries: ArrayList<String>? = null
    /**
     * Time of the last recordInput call; a non-restart call needs it set, together with both
     * lists, by an earlier restart call.
     */
    var lastInputTime: Long? = null

    // Keywords whose network response should only be cached, not shown
    val sugFlags = ConcurrentHashMap<String, Boolean>()
    /**
     * When true, requestSug skips the local index and history lookup.
     */
    var flagLocal = false
    var sugPreInfo: SugPreInfoResponse? = null
    /**
     * Responses keyed by their keyword, written by cacheResponse; requestSug serves a hit with
     * type 3 for rich suggestions, else 0.
     */
    val responseCache = ConcurrentHashMap<String, SearchSugResponse>()
    /**
     * Read by requestSug only while pre-requests are enabled; a matching hit is served with type
     * 5.
     */
    val preloadCache = ConcurrentHashMap<String, SearchSugResponse>()
    /**
     * Most recent cache-only network response, set in onSuccess; requestSug filters its list for
     * longer keywords.
     */
    var lastResponse: SearchSugResponse? = null
    /**
     * Per requestId count of how often lastResponse was reused; unless ConstantHolder552 is on,
     * reuse stops after the second time.
     */
    val requestCounts = ConcurrentHashMap<String, Int>()

    val pendingJobs = ConcurrentHashMap<String, SugResponseHolder>()

    var currentRequest: TaskExecutor9? = null

    var lastSearchTime: Long = -1

    /**
     * Reads lastParam when it runs, not when it is created.
     */
    val timeoutTask = Runnable { enqueue(lastParam) }

    /**
     * Installs the model bound to this presenter; onSuccess reads its data.
     */
    init {
        setModel(
            SugRequestModel(this)
        )
    }

    /**
     * Each field of the incoming parameter falls back to an empty string or null when the
     * parameter is null. A non-null str drops history, track params and extra info from the
     * result. z3 set to true leaves the pending page-key marker untouched.
     */
    fun buildRequest(
        searchParam1: SearchParam2?,
        str: String?,
        z3: Boolean
    ): SearchParam2 {
        var sugInputInfo = ""
        val keywords = if (searchParam1 != null) searchParam1.keywords else ""
        val source = if (searchParam1 != null) searchParam1.source else ""
        val gid = if (searchParam1 != null) searchParam1.gid else ""
        var sugExtraInfo: String? = null
        var totalCount =
            searchParam1?.totalCount
        // A positive limit replaces the caller's count; for example 8 replaces any count passed
        // in, while 0 or less keeps the caller's value.
        if (LimitHolder.getValue() > 0) {
            totalCount = LimitHolder.getValue()
        }
        val richSugCount =
            searchParam1?.richSugCount
        var enterFrom: String? = if (searchParam1 != null) searchParam1.enterFrom else ""
        // Every keyword built into a request is added to the shared recent-keys collection.
        SearchCacheManager.recentKeys.add(keywords)
        // An empty entry source falls back to the page's shared search model, or to an empty
        // string when no page data is found.
        if (TextUtils.isEmpty(enterFrom)) {
            val m2 =
                fetchOwnImmutableData(
                    treeEntry
                )
            if (m2 == null) {
                enterFrom = ""
            } else {
                enterFrom = m2.searchCommonModel.enterFrom
            }
        }
        val srcMaterialId = if (searchParam1 != null) searchParam1.srcMaterialId else ""
        val srcAnchorProductId = if (searchParam1 != null) searchParam1.srcAnchorProductId else ""
        val searchPosition = if (searchParam1 != null) searchParam1.searchPosition else ""
        // 1 while the compliance flag is on, otherwise null.
        val complianceFlag: Int? =
            if (ComplianceServiceProvider.getComplianceBusinessService().isComplianceFlagOn()) 1 else null

        // Set once, on the first request built while it is still 0.
        if (SugTimeHolder.startMillis == 0L) {
            SugTimeHolder.startMillis = System.currentTimeMillis()
        }
        // Raises minTimestamp to maxTimestamp when that is larger, so the timestamp sent never
        // falls back; min 100 and max 250 gives 250, while min 300 and max 250 stays 300.
        minTimestamp =
            if (maxTimestamp > minTimestamp) maxTimestamp else minTimestamp
        val m3 =
            fetchOwnImmutableData(treeEntry)
        val pageKey: String =
            PageKeyHelper.getPageKey(fragment, activity)
        if (m3 != null) {
            val pageState = SugPageState(m3)
            val inputState = pageState.inputState.value as StateHolder
            val trackState = pageState.trackState.value as StateHolder
            // A new page key restarts typing history and, with no override string, builds extra
            // info from the current input and track snapshots; a failing snapshot build leaves
            // extra info null.
            if (lastPageKey != pageKey) {
                lastPageKey = PageKeyHelper.getPageKey(fragment, activity)
                recordInput(keywords, true)
                if (str == null) {
                    val buildJson: JSONObject? = try {
                        SugPageState.buildJson(
                            inputState.currentState() as SugInputSnapshot,
                            trackState.currentState() as SugTrackParam,
                            null
                        )
                    } catch (e: Exception) {
                        null
                    }
                    // If adding the recently consumed video list fails, the JSON is still
                    // serialized without it.
                    if (buildJson != null) {
                        sugExtraInfo = try {
                            buildJson.put(
                                "recent_consumed_video_info",
                                JSONArray(SearchConsumeCache.recentConsumed())
                            )
                            toJsonString(buildJson)
                        } catch (e2: Exception) {
                            toJsonString(buildJson)
                        }
                    }
                }
            } else {
                // Same page: appends the time since the previous keyword.
                recordInput(keywords, false)
            }
            val sugSource = DefaultDiscoveryState(m3)
            sugSource.bind(KeywordCallback(keywords))
            // Input info is sent only when the cursor position is nonzero; -1 still sends
            // intervals and queries but omits cursor_pos, and an empty last suggestion is omitted.
            // A failing put is swallowed and whatever was added is kept.
            if ((inputState.currentState() as SugInputSnapshot).cursorPos != 0) {
                val paramSnapshot = inputState.currentState() as SugInputSnapshot
                val jSONObject3 = JSONObject()
                val cursorPos = paramSnapshot.cursorPos
                val lastSug = paramSnapshot.lastSug
                try {
                    jSONObject3.put(
                        "sug_input_time_interval",
                        JSONArray(
                            inputIntervals
                        )
                    )
                    jSONObject3.put(
                        "sug_input_query",
                        JSONArray(inputQueries)
                    )
                    if (cursorPos != -1) {
                        jSONObject3.put("cursor_pos", cursorPos)
                    }
                    if (!TextUtils.isEmpty(lastSug)) {
                        jSONObject3.put("last_sug", lastSug)
                    }
                } catch (e: Exception) {
                }
                sugInputInfo = toJsonString(jSONObject3)
            }
        }
        var str9: String? = null
        // The pending page-key marker is consumed once: it is reset whether or not it was set, and
        // str9 becomes "1" only if it was. When z3 is true the marker is left for a later call.
        if ((LifecycleHashcodeHolder.lazyValue.value as Boolean) && !z3) {
            val z4: Boolean = PageKeyHelper.keyPending
            PageKeyHelper.keyPending = false
            if (z4) {
                str9 = "1"
            }
        }
        val valueOf2: Boolean = NetworkChecker4.isConnected()
        val lowerCase: String?
        val lowerCase2: String?
        if (str != null) {
            lowerCase2 = null
            lowerCase = null
            sugExtraInfo = null
        } else {
            lowerCase2 = SugHistoryEncoder.encodedHistoryJson(valueOf2)
            lowerCase = SearchServiceDelegate.tracker
                .sugTrackParam(false, valueOf2)
        }
        // Client-state JSON holding network level and device score.
        val jSONObject2 = JSONObject()
        jSONObject2.put("network_level", TTNetInit.getEffectiveConnectionType())
        jSONObject2.put("device_overall_score", DeviceScoreProvider.deviceScore())
        val jsonString: String =
            toJsonString(jSONObject2)
        val currentTimeMillis: Long =
            minTimestamp

        val preRequest =
            searchParam1!!.isPreRequest
        return SearchParam2(
            keywords,
            source,
            gid,
            lowerCase2,
            lowerCase,
            totalCount,
            sugExtraInfo,
            sugInputInfo,
            jsonString,
            richSugCount,
            currentTimeMillis,
            enterFrom,
            0,
            pageKey,
            srcMaterialId,
            srcAnchorProductId,
            searchPosition,
            complianceFlag,
            str,
            1,
            str9,
            preRequest
        )
    }

    /**
     * Every path that answers calls listener.onSugResponse with a source code: 3 or 0 for the
     * keyword cache, 5 for preload, 2 for reuse of the previous response, 1 for the local index;
     * network results arrive in onSuccess with -1. Each early return flushes the method recorder
     * when recording was started.
     */
    fun requestSug(
        searchParam2: SearchParam2,
        host: HostActivity?
    ) {
        val startApm = MethodIDManager.shouldRecord(71877)
        // A pre-request for an uncached keyword is enqueued at once and reported, skipping every
        // other step, including the update of lastParam.
        if (PreRequestFlag.isEnabled()
            && searchParam2.isPreRequest > 0
            && !responseCache.containsKey(searchParam2.keywords)
        ) {
            enqueue(searchParam2)
            val testMonitor = SugRequestMonitor()
            testMonitor.setParam("type", "preload_trigger")
            testMonitor.report()
            if (startApm) {
                MethodIDManager.flush()
            }
            return
        }
        // Clears any cache-only mark from an earlier round, so the network response is shown by
        // default.
        sugFlags.remove(searchParam2.keywords)
        lastParam = searchParam2
        // In mode 2 requests are enqueued directly, so no task is pending; otherwise a
        // still-pending timeoutTask is removed so that only the latest post runs.
        if ((IntPositiveSwitchA.lazyValue.value as Number).toInt() != 2) {
            mainHandler.removeCallbacks(timeoutTask)
        }
        // Without a page key a timestamp string is generated. An e-commerce entrance records it
        // there; any other entrance stores it as the pending key and sets keyPending, which
        // buildRequest later turns into str9 "1".
        if (PageKeyHelper.getPageKey(fragment, host).isEmpty()) {
            val currentFragment = fragment
            val kl = System.currentTimeMillis().toString()
            if (isEcEntrance(getEntranceData(currentFragment, host))) {
                MiddleForSearchFromEC.getInstance().record(kl)
            } else {
                PageKeyHelper.pendingPageKey = kl
                PageKeyHelper.recordedPageKey = kl
                PageKeyHelper.keyPending = true
            }
        }
        val data: SearchSugResponse? = responseCache[searchParam2.keywords]
        val response3 =
            if ((data != null)) data.keyword else null
        // A cache entry counts only when its stored keyword equals the requested one.
        val currentCache = data != null
                && response3 != null && response3 == searchParam2.keywords
        val preRequestOn = PreRequestFlag.isEnabled()
        if (currentCache) {
            listener!!.onSugResponse(data!!, if (data.isRichSug) 3 else 0)
        } else {
            if (preRequestOn) {
                val preloaded = preloadCache[searchParam2.keywords]
                if (preloaded != null) {
                    val currentPreload = preloaded.keyword
                    if (currentPreload != null && currentPreload == searchParam2.keywords) {
                        listener!!.onSugResponse(preloaded, 5)
                        val monitor =
                            SugRequestMonitor()
                        monitor.setParam("type", "preload_hit")
                        monitor.report()
                        if (startApm) {
                            MethodIDManager.flush()
                        }
                        return
                    }
                }
            }
            // Reuse the previous response, filtered down to the new keyword
            var servedFromLast = false
            if (lastResponse != null) {
                val trim =
                    searchParam2.keywords
                val str5 = lastResponse!!.keyword
                // Reuse requires the switch to be on and both keywords to be non-empty; with
                // ConstantHolder572 on, the new keyword must also be exactly one character longer,
                // so "cat" after "ca" qualifies but "cats" after "ca" does not.
                if (((StickerKeyHolder.flag.value as Number).toInt() != 0)
                    && !TextUtils.isEmpty(trim) && !TextUtils.isEmpty(str5)
                    && (if (ConstantHolder572.lazyValue.value as Boolean) {
                        trim != null && trim.length == (str5?.length ?: 0) + 1
                    } else {
                        true
                    })
                ) {
                    val previous = lastResponse
                    val sugResponse: SearchSugResponse
                    if (previous == null) {
                        sugResponse = SearchSugResponse()
                    } else {
                        sugResponse = previous.clone()
                        sugResponse.hasTako = false
                        val searchSugEntities = ArrayList<SearchSugEntity>()
                        val previousList = previous.sugList
                        if (previousList != null) {
                            // Keeps entries whose content starts with the keyword, marking each
                            // with display type 2; the size check comes before the add, so at most
                            // 10 are kept.
                            if (!TakoConfig2.isEnabled()) {
                                for (searchSugEntity in previousList) {
                                    if (searchSugEntities.size > 9) {
                                        break
                                    }
                                    val entity = searchSugEntity.content
                                    if (!TextUtils.isEmpty(entity) && entity.startsWith(trim)
                                    ) {
                                        searchSugEntity.displayType = 2
                                        searchSugEntities.add(searchSugEntity)
                                    }
                                }
                            } else if (trim != null) {
                                // One slot is left free when a tako entry is present
                                val count =
                                    if (previousList.any { TextUtils.equals(it.sugType, "tako") }) {
                                        9
                                    } else {
                                        10
                                    }
                                var takoEntity: SearchSugEntity? = null
                                var takoIndex: Int? = null
                                // A tako entry is remembered rather than counted; if several
                                // appear, only the last one is kept. Other entries are kept when
                                // their content passes u.LJJIII against the keyword.
                                for ((index, searchSugEntity2) in previousList.withIndex()) {
                                    if (searchSugEntities.size >= count) {
                                        break
                                    }
                                    val sugProcess2 = searchSugEntity2.content
                                    if (TextUtils.equals(searchSugEntity2.sugType, "tako")) {
                                        sugResponse.hasTako = true
                                        searchSugEntity2.displayType = 2
                                        takoIndex = index
                                        takoEntity = searchSugEntity2
                                    } else if (SugTextUtils.isNotEmpty(sugProcess2)
                                        && u.LJJIII(sugProcess2, trim, false)
                                    ) {
                                        searchSugEntity2.displayType = 2
                                        searchSugEntities.add(searchSugEntity2)
                                    }
                                }
                                // The tako entry goes back at its old index, clamped to the list
                                // size; tako at index 4 with only 2 matches ends up at index 2.
                                if (takoEntity != null && takoIndex != null) {
                                    ListProtector.add(
                                        searchSugEntities,
                                        Math.min(
                                            takoIndex,
                                            searchSugEntities.size
                                        ), takoEntity
                                    )
                                }
                            }
                            sugResponse.keyword =
                                (trim)
                            sugResponse.sugList =
                                (searchSugEntities)
                        }
                    }
                    val hasTako = sugResponse.hasTako
                    val list =
                        sugResponse.sugList
                    // The entry count needed for reuse is the configured count, plus one capped at
                    // 10 when a tako entry is present; a count of 6 with tako needs 7 entries, and
                    // 10 with tako stays 10.
                    if (list != null && list.size >= (if (TakoConfig2.isEnabled() && hasTako) {
                            Math.min(
                                10,
                                (SugCountConfig.countLazy.value as Number).toInt() + 1
                            )
                        } else {
                            (SugCountConfig.countLazy.value as Number).toInt()
                        })
                    ) {
                        // Counts reuses per requestId; with ConstantHolder552 off, the third reuse
                        // of the same response is refused and the keyword stays visible.
                        val valueOf =
                            requestCounts[sugResponse.requestId]
                        val valueOf2 = (valueOf ?: 0) + 1
                        requestCounts[sugResponse.requestId] = valueOf2
                        val showAlways = ConstantHolder552.lazyValue
                        if (!(showAlways.value as Boolean) && valueOf2 <= 2 || (showAlways.value as Boolean)) {
                            listener!!.onSugResponse(sugResponse, 2)
                            servedFromLast = true
                            val list2 = sugResponse.sugList
                            // Meeting the second threshold marks the keyword cache-only (unless
                            // the cache switch is on). With ConstantHolder552 off the method then
                            // returns before any network request is scheduled; with it on, the
                            // request is still sent but its reply is stored, not shown.
                            if (list2 != null && list2.size >= (if (TakoConfig2.isEnabled() && hasTako) {
                                    Math.min(
                                        10,
                                        (SugCountConfig2.countLazy.value as Number).toInt() + 1
                                    )
                                } else {
                                    (SugCountConfig2.countLazy.value as Number).toInt()
                                })
                            ) {
                                if (!SugCacheSwitch.isEnabled()) {
                                    sugFlags[searchParam2.keywords] = true
                                }
                                if (!(ConstantHolder552.lazyValue.value as Boolean)) {
                                    if (startApm) {
                                        MethodIDManager.flush()
                                    }
                                    return
                                }
                            } else {
                                // False lets the coming network response be shown, because the
                                // reused list was too short.
                                sugFlags[searchParam2.keywords] = false
                            }
                        } else {
                            sugFlags[searchParam2.keywords] = false
                        }
                    } else {
                        sugFlags[searchParam2.keywords] = false
                    }
                }
            }
            // Logs the time since the previous request start; the first request only records its
            // start time.
            val requestKeyword = searchParam2.keywords
            val currentTimeMillis = System.currentTimeMillis()
            val lastStart: Long = TimestampHolder2.lastStart
            if (lastStart != 0L) {
                val gap: Long = currentTimeMillis - lastStart
                val jSONObject2 = JSONObject()
                jSONObject2.put("gap", gap)
                jSONObject2.put("keyword", requestKeyword)
                jSONObject2.put("type", "request_start")
                if (SearchEnabledFlag.isEnabled()) {
                    SearchThreadManager.runLayout {
                        AppLogNewUtils.onEventV3("search_sug_frequency_monitor", jSONObject2)
                    }
                } else {
                    AppLogNewUtils.onEventV3("search_sug_frequency_monitor", jSONObject2)
                }
                StringBuilderUtils.log(
                    StringBuilderUtils.newBuilder()
                        .append(requestKeyword)
                        .append(" request_start gap:")
                        .append(gap)
                )
            }
            TimestampHolder2.lastStart = currentTimeMillis
            // Mode 2 enqueues at once; otherwise timeoutTask is posted with no delay, so it runs
            // lastParam on a later turn of the main loop and a following requestSug can still
            // remove it first.
            if ((IntPositiveSwitchA.lazyValue.value as Number).toInt() == 2) {
                enqueue(lastParam)
            } else {
                postDelayed(0L, mainHandler, timeoutTask)
            }
            // After a reuse the network request is scheduled, but the local lookup is skipped.
            if (servedFromLast) {
                if (startApm) {
                    MethodIDManager.flush()
                }
                return
            }
            // Serve suggestions from the local index and search history
            if (!flagLocal && SearchSugServerCacheFlag.isServerCacheEnabled()
                && !TextUtils.isEmpty(searchParam2.keywords)
            ) {
                System.currentTimeMillis()
                // Runs the lookup as an async task; LocalSugCallback delivers its results.
                if (SugDatabaseOptFlag.isSugDatabaseOptEnabled()) {
                    val keyword = searchParam2.keywords
                    val callback = LocalSugCallback(this)
                    if (LocalSugIndex.enabled) {
                        CoroutineLauncher4.launch(
                            LocalSugIndex.scope,
                            null, null, LocalSugQueryTask(keyword, callback, null), 3
                        )
                    }
                } else {
                    val response9Local = searchParam2.keywords!!
                    if (LocalSugIndex.enabled) {
                        System.currentTimeMillis()
                        // Walks the trie one lowercase character at a time; a missing child yields
                        // null and an empty result map.
                        val separator = response9Local.lowercase(Locale.ROOT)
                        var node: TrieNode? =
                            LocalSugIndex.trieHolder.root
                        for (ch in separator) {
                            node = node!!.child(ch)
                            if (node == null) {
                                break
                            }
                        }
                        val found = node
                        val treeMap: SortedMap<String, TrieNode>
                        if (found != null) {
                            // Fills the sorted map with entries below the found node, using the
                            // lowercased keyword as prefix.
                            treeMap = Collections.synchronizedSortedMap(TreeMap(IntegerComparator.DEFAULT))
                            found.collect(separator, treeMap)
                        } else {
                            treeMap = Collections.synchronizedSortedMap(TreeMap())
                        }
                        // The shared local response object is reused, and its list is cleared on
                        // each lookup.
                        val entry = LocalSugIndex.localResponse
                        entry?.sugList?.clear()
                        var added = 0
                        for (next in treeMap.entries) {
                            // At most 10 index entries are taken.
                            if (added > 9) {
                                break
                            }
                            val sugProcess = next.value.entity
                            if (sugProcess != null) {
                                val length = response9Local.length
                                val length2 = sugProcess.content.length - 1
                                // Highlights from the keyword length to the last index of the
                                // content; keyword "ca" with content "cats" gives begin 2 and end
                                // 3, and content no longer than the keyword gets no highlight.
                                if (length in 0..length2) {
                                    val position = Position()
                                    position.setBegin(length)
                                    position.setEnd(length2)
                                    sugProcess.highLightPositions = mutableListOf(position)
                                }
                                if (sugProcess.sugExtraInfo == null) {
                                    sugProcess.sugExtraInfo =
                                        SugExtraInfo()
                                }
                                if (entry != null) {
                                    if (entry.sugList == null) {
                                        entry.sugList = ArrayList()
                                    }
                                    entry.sugList?.add(sugProcess)
                                }
                                added++
                            }
                        }
                        // When the index gives fewer than the minimum, matching history entries
                        // are added under the history lock, limited to 10 - added and checked
                        // against 10 again while appending.
                        if (LimitGate.isEnabled()) {
                            val size = entry?.sugList?.size ?: 0
                            if (size < SearchSugCacheMinNum.getCacheAtLeastNum()) {
                                val historyCache = HistoryCache
                                if (LimitGate.isEnabled()) {
                                    val filteredList = synchronized(historyCache) {
                                        val startTime = System.currentTimeMillis()
                                        val currentHistoryList = HistoryCache.cachedResponse.sugList
                                        val result: List<SearchSugEntity>? = currentHistoryList?.filter { entity ->
                                            u.LJJIII(entity.content, response9Local, true)
                                        }?.take(10 - added)
                                        StringBuilderUtils.log(
                                            StringBuilderUtils.newBuilder()
                                                .append("Query time for historyList (List): ")
                                                .append(System.currentTimeMillis() - startTime)
                                                .append("ms historyList size :")
                                                .append(result?.size)
                                        )
                                        result
                                    }

                                    filteredList?.forEach { searchSugEntity ->
                                        if (added < 10) {
                                            if (entry != null && entry.sugList == null) {
                                                entry.sugList = ArrayList()
                                            }
                                            if (searchSugEntity.sugExtraInfo == null) {
                                                searchSugEntity.sugExtraInfo = SugExtraInfo()
                                            }
                                            entry?.sugList?.add(searchSugEntity)
                                            added++
                                        }
                                    }
                                }
                            }
                        }

                        val finalSize = entry?.sugList?.size ?: 0
                        // The local result is delivered with type 1 only if it reaches the minimum
                        // count; its keyword is set to the requested one first.
                        if (finalSize >= SearchSugCacheMinNum.getCacheAtLeastNum() && entry != null) {
                            entry.keyword = response9Local
                            listener!!.onSugResponse(entry, 1)
                        }
                    }
                }
            }
        }
        if (startApm) {
            MethodIDManager.flush()
        }
    }

    /**
     * Stores the response under its keyword for requestSug's cache path, then merges its entries
     * into the shared history, either as an async task or inline under the history lock.
     */
    fun cacheResponse(searchSugResponse: SearchSugResponse) {
        responseCache[searchSugResponse.keyword] = searchSugResponse
        val historyCache = HistoryCache
        val entityList = searchSugResponse.sugList
        if (SugDatabaseOptFlag.isSugDatabaseOptEnabled()) {
            CoroutineLauncher4.launch(
                HistoryCache.scope,
                null, null, HistoryMergeTask(entityList, null), 3
            )
        } else if (LimitGate.isEnabled() && !HistoryCache.disabled) {
            // Merge new entries into the history, skipping duplicates and trimming the oldest
            synchronized(historyCache) {
                val currentEntities = HistoryCache.cachedResponse.sugList
                // Duplicates are judged by content against the existing history only, not within
                // the new list.
                val currentContents = currentEntities?.map { it.content }?.toSet() ?: emptySet()

                val filteredNewList = entityList.filter { newEntity ->
                    newEntity.content !in currentContents
                }

                filteredNewList.forEach { filteredEntry ->
                    HistoryCache.cachedResponse.sugList?.add(filteredEntry)
                }

                val currentList = HistoryCache.cachedResponse.sugList
                if (currentList != null) {
                    val maxSize = ConstantHolder712.lazyValue
                    // New entries are appended at the end, so trimming removes the oldest from the
                    // front; with a maximum of 50 and 53 entries, the first 3 are removed.
                    if (currentList.size > (maxSize.value as Number).toInt()) {
                        currentList.subList(0, currentList.size - (maxSize.value as Number).toInt()).clear()
                    }
                }

                filteredNewList.size
                HistoryCache.cachedResponse.sugList?.size
            }
            // The previous persist job is cancelled before a new one is launched for the merged
            // history.
            HistoryCache.latestCall?.cancel(null)
            HistoryCache.latestCall = CoroutineLauncher4.launch(
                HistoryCache.scope,
                null, null, HistoryPersistTask(null), 3
            )
        }
    }

    /**
     * A restart starts fresh lists with interval 0; any other call appends the milliseconds since
     * the last call. For example, a restart at 1000 ms with "c" and a call at 1250 ms with "ca"
     * give intervals [0, 250] and queries ["c", "ca"].
     */
    fun recordInput(
        str: String,
        z: Boolean
    ) {
        if (z) {
            this.inputIntervals = ArrayList()
            this.inputQueries = ArrayList()
            this.inputIntervals!!.add(0)
        } else {
            inputIntervals!!.add((System.currentTimeMillis() - lastInputTime!!).toInt())
        }
        inputQueries!!.add(str)
        lastInputTime = System.currentTimeMillis()
    }

    /**
     * Every failure reaches the listener as onError; the exception itself is not read.
     */
    override fun onFailed(
        exc: Exception
    ) {
        listener?.onError()
    }

    /**
     * Nothing happens without a listener; missing model data becomes onError.
     */
    override fun onSuccess() {
        val startApm = MethodIDManager.shouldRecord(71811)
        val t = model
        val response =
            if (t != null) t.data else null
        val currentListener = listener
        if (currentListener != null) {
            if (response != null) {
                ServiceHolder2.record(response.requestId, response.logPb)

                val str5 = response.keyword
                val currentTimeMillis = System.currentTimeMillis()
                // Logs the time since the previous success; the first success only records its
                // time.
                val last: Long = TimestampHolder2.lastSuccess
                if (last != 0L) {
                    val gap = currentTimeMillis - last
                    val jSONObject = JSONObject()
                    jSONObject.put("gap", gap)
                    jSONObject.put("keyword", str5)
                    jSONObject.put("type", "request_success")
                    if (SearchEnabledFlag.isEnabled()) {
                        SearchThreadManager.runLayout {
                            AppLogNewUtils.onEventV3("search_sug_frequency_monitor", jSONObject)
                        }
                    } else {
                        AppLogNewUtils.onEventV3("search_sug_frequency_monitor", jSONObject)
                    }
                    StringBuilderUtils.log(
                        StringBuilderUtils.newBuilder()
                            .append(str5)
                            .append(" request_success gap:")
                            .append(gap)
                    )
                }

                TimestampHolder2.lastSuccess = currentTimeMillis
                // A keyword marked cache-only is unmarked and never shown; the response becomes
                // lastResponse and is cached only when its result status is not 1. Otherwise,
                // including whenever the switch is 0, it is shown with type -1.
                if ((StickerKeyHolder.flag.value as Number).toInt() != 0
                    && sugFlags[response.keyword] == true
                ) {
                    sugFlags.remove(response.keyword)
                    if (response.resultStatus.toInt() != 1) {
                        lastResponse = response
                        cacheResponse(response)
                    }
                } else {
                    currentListener.onSugResponse(response, -1)
                }
            } else {
                currentListener.onError()
            }
        }
        if (startApm) {
            MethodIDManager.flush()
        }
    }

    companion object {
        /**
         * Shared by all instances; buildRequest raises it to maxTimestamp and sends it as the
         * request time.
         */
        var minTimestamp: Long = 0
        var maxTimestamp: Long = 0
    }
}
