/*
 * Runs one effect search for the keyword, hands the response to the presenter, and, when an edit
 * model exists, reports an analytics event with success, duration and result count. Trace begin
 * and end calls bracket the whole sequence.
 */
package app.ui

import com.ss.android.ugc.aweme.editeffect.search.middleware.result.EffectSearchResultResponse
import kotlin.time.TimeSource
import kotlin.time.TimedValue

class SearchAndShowResultsSuspend(
    private val presenter: EffectSearchPresenter,
    private val keyword: String,
    private val searchSource: String
) {

    suspend fun performSearch() {
        TraceLogger.begin(SRC_CLASS_NAME)
        val startTime = TimeSource.Monotonic.markNow()
        // If searchCoreApi or its request API is null, the response is null, yet it is still
        // handled and reported as a failure.
        val searchResult = presenter.searchCoreApi?.getSearchRequestApi()
            ?.searchEffects(0, 36, keyword, searchSource, null)
        // The duration covers the search call only, measured before the presenter handles the
        // result.
        val (response, duration) = TimedValue<EffectSearchResultResponse?>(searchResult, startTime.elapsedNow())

        presenter.handleSearchResult(response, isVanilla = false)

        val editModel = presenter.editModel
        val enterMethod = presenter.searchRootApi?.getEnterSource()?.enterMethodInfo?.getMethodKey() ?: ""
        val enterFrom = presenter.searchRootApi?.getEnterSource()?.enterFrom ?: ""

        if (editModel != null) {
            val params = EffectReporter4.paramsFor(editModel).apply {
                // "1" only for status code 0; a null response reports "0" and a result count of 0.
                putString("is_success", if (response?.statusCode == 0) "1" else "0")
                putDuration(duration, "duration")
                putInt(response?.getEffects()?.size ?: 0, "search_result_count")
                putString("search_keyword", keyword)
                putString("enter_method", enterMethod)
                putString("search_id", response?.logPb?.getImprId() ?: "")
                putString("enter_from", enterFrom)
            }
            EventTracker6.report("editing_effect_search", params.params)
        }
        TraceLogger.end(SRC_CLASS_NAME)
    }

    private companion object {
        const val SRC_CLASS_NAME = "EffectSearchResultComponent@1aa.performSearchAndShowResults\$2"
    }
}
