/*
 * Keeps one shared timing record per SearchMode and stamps milestones of the search page into it.
 * startSearch creates both records, and until then the mark methods change nothing. Some mark
 * methods also report a PitayaTimingStage through reportEvent, which sends the record's map to
 * _0nC6.LIZLLL. Both records are plain vars shared by every caller.
 */
package app.ui

import X._01yX
import X._0RIO
import X._0nC6
import com.ss.android.ugc.aweme.search.model.SearchResultParam

object SearchTraceTracker2 {
    /**
     * Null until startSearch creates it, and also when a mall timing is not reused.
     */
    var searchTiming: SuggestAssemTiming? = null
    var aiSearchTiming: SuggestAssemTiming? = null

    /**
     * Only records the values, with no event reported.
     */
    fun markHistoryCache(mode: SearchMode, count: Int) {
        getTiming(mode)?.apply {
            fetchHistoryCacheTime = System.currentTimeMillis()
            reuseCount = count
        }
    }

    fun markLynxInit(mode: SearchMode, reuse: Boolean) {
        getTiming(mode)?.apply {
            isReuseLynx = reuse
            lynxInitTime = System.currentTimeMillis()
        }
        reportEvent(PitayaTimingStage.LYNX_INIT, mode)
    }

    fun markFirstScreen(mode: SearchMode) {
        // The time is captured before the record lookup, so it is taken even when no record
        // exists.
        val current = System.currentTimeMillis()
        getTiming(mode)?.apply {
            firstScreenTime = current
        }
        reportEvent(PitayaTimingStage.FIRST_SCREEN, mode)
    }

    /**
     * Records the cache hit without reporting an event.
     */
    fun markGuessCache(mode: SearchMode, hit: Boolean) {
        val current = System.currentTimeMillis()
        getTiming(mode)?.apply {
            fetchGuessCacheTime = current
            hitGuessCache = hit
        }
    }

    fun markGuessResponse(mode: SearchMode, success: Boolean) {
        val current = System.currentTimeMillis()
        getTiming(mode)?.apply {
            guessResponseTime = current
            guessSuccess = success
        }
        reportEvent(PitayaTimingStage.GUESS_RESPONSE, mode)
    }

    fun markBlankInit(mode: SearchMode) {
        getTiming(mode)?.apply {
            blankInitTime = System.currentTimeMillis()
        }
        reportEvent(PitayaTimingStage.BLANK_INIT, mode)
    }

    fun markLynxFirstScreen(mode: SearchMode, params: Map<String, Any?>?) {
        val current = System.currentTimeMillis()
        getTiming(mode)?.apply {
            lynxFirstScreenTime = current
            extraParams = params
        }
        reportEvent(PitayaTimingStage.LYNX_FIRST_SCREEN, mode)
    }

    /**
     * Stamps guessRequestTime, and no event is reported.
     */
    fun markDataReady(mode: SearchMode) {
        getTiming(mode)?.apply {
            guessRequestTime = System.currentTimeMillis()
        }
    }

    /**
     * The when covers both modes, so adding a mode forces a new branch here.
     */
    fun getTiming(mode: SearchMode): SuggestAssemTiming? {
        return when (mode) {
            SearchMode.SEARCH -> searchTiming
            SearchMode.AI_SEARCH -> aiSearchTiming
        }
    }

    /**
     * Records are created only for an e-commerce search page where both words are null or empty.
     * For example, initSugWord "" with keyword null starts timing, while keyword "shoes" does not.
     */
    fun startSearch(searchResultParam: SearchResultParam, param: SearchParams2) {
        val isEcSearch = EcSearchEntranceUtils.isEcSearchPage(param)
        val rawSearchWordEmpty = param.initSugWord.isNullOrEmpty() && searchResultParam.keyword.isNullOrEmpty()
        if (isEcSearch && rawSearchWordEmpty) {
            val currentTime = System.currentTimeMillis()
            val rootPage = EcSearchEntranceUtils.getRootEnterFromType(param)
            // A timing already started from the mall is reused, otherwise a fresh one is started.
            val searchTiming = SearchTraceTracker2.searchTiming?.takeIf {
                it.fromMall == true
            } ?: SuggestAssemTiming()
            // A reused mall timing has its start time, landing page and root type overwritten.
            searchTiming.startTime = currentTime
            searchTiming.landingPage = "search"
            searchTiming.rootEnterFromTypeValue = rootPage
            this.searchTiming = searchTiming
            // The AI record is always new, with no mall reuse.
            aiSearchTiming = SuggestAssemTiming().apply {
                startTime = currentTime
                landingPage = "search"
                rootEnterFromTypeValue = rootPage
            }
        }
        // START is reported on every call, but it sends nothing when searchTiming is still null.
        reportEvent(PitayaTimingStage.START, null)
    }

    /**
     * runCatching keeps exceptions from the lookup, toMap or _0nC6.LIZLLL inside the returned
     * Result instead of throwing them.
     */
    fun reportEvent(stage: PitayaTimingStage, mode: SearchMode?): Result<Unit> = runCatching {
        // Falls back to the search timing when the mode has none.
        val t = mode?.let { getTiming(it) } ?: searchTiming
        // With no record, nothing is sent and the Result is still a success.
        if (t != null) {
            _0nC6.LIZLLL(
                _01yX.LL,
                _0RIO.LIZJ,
                null,
                EcSearchMiddlePerfEventTask(t.toMap(), stage, mode, null),
                2
            )
        }
    }

    /**
     * Only the first show is stamped. The return inside apply leaves onAssemShown, so repeat calls
     * report nothing.
     */
    fun onAssemShown() {
        searchTiming?.apply {
            if (assemShowTime == null) {
                assemShowTime = System.currentTimeMillis()
            } else {
                return
            }
        }
        reportEvent(PitayaTimingStage.ASSEM_SHOW, null)
    }
}
