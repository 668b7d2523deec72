/*
 * Sends one page of the search inner-flow request and delivers its result through callbacks. load
 * stores the tab state, then runs requestInternal on a background executor when both gates are on,
 * or inline otherwise. requestInternal picks a load-more repository for the tab, disposes any
 * earlier subscription, builds the parameters and calls the API. It then subscribes a success
 * callback and a failure consumer. release disposes the current subscription.
 */
package app.ui

import X._0shR
import X._0srB
import android.os.Message
import com.bytedance.pumbaa.utility.method_id.MethodIDManager
import com.google.gson.h
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.search.pages.result.core.repo.SearchApiNew
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeedList
import java.util.concurrent.ExecutionException
import org.json.JSONArray
import org.json.JSONObject

class SearchMixFeedRequest(
    val keyword: String,
    val mixId: String,
    val extraTag: String,
    val params: SearchParamHolder,
    val pageInfo: SearchFilterHandler,
    val listModel: PageStateHolder,
    val mixIdValue: Int?,
    val backtraceTag: String
) : ReleasableSource {

    /**
     * Disposed before each new request and in release, so only the latest request stays
     * subscribed.
     */
    var disposable: _0shR? = null
    /**
     * Assigned by load. requestInternal reads it, so calling requestInternal before load throws.
     */
    lateinit var searchParams: TabState2
    var feedList: SearchMixFeedList? = null
    var backtrace: String = feedList?.let { InnerSearchPolicy.getBacktrace(it) } ?: ""

    override fun release() {
        disposable?.dispose()
    }

    override fun load(
        searchParams: TabState2, inheritId: Set<String>?, innerFlowIds: Set<String>?,
        successFn: ((Message) -> Unit)?, failedFn: ((Message) -> Unit)?
    ) {
        this.searchParams = searchParams
        if (LogGate.isEnabled() && DebugGate.isEnabled()) {
            ThreadPoolHelper.backgroundExecutor().execute {
                requestInternal(
                    null, listModel.getConsumeCount(backtrace),
                    inheritId, innerFlowIds, successFn, failedFn
                )
            }
        } else {
            requestInternal(
                null, listModel.getConsumeCount(backtrace),
                inheritId, innerFlowIds, successFn, failedFn
            )
        }
    }

    fun requestInternal(
        forwardPage: h?, globalConsumeCount: Int, inheritId: Set<String>?,
        innerFlowIds: Set<String>?, successFn: ((Message) -> Unit)?, failedFn: ((Message) -> Unit)?
    ) {
        // The result is null when the tab is neither mix nor video or mixIdValue is null. It goes
        // to both the success callback and the failure consumer.
        val loadMoreRepo = when {
            searchParams.isMixTab() -> mixIdValue?.let { SearchMixFeedRepository.forMixTab(it) }
            searchParams.isVideoTab() -> mixIdValue?.let { SearchMixFeedRepository.forVideoTab(it) }
            else -> null
        }
        // Taken before the request is built and handed to the callback together with the consume
        // count.
        val mixFeedStartTime = System.currentTimeMillis()
        disposable?.dispose()
        // When the gate is off or no source exists, the request sends -1, -1 and an empty ads
        // list.
        val gap: SearchAdGapData? = if (AbTestGate.isEnabled()) {
            PlaybackRegistry.instance.adGapSource()?.getAdGapData(backtraceTag)
        } else {
            null
        }
        // inherit_ids is added only for a non-empty set. global_consume_count is written into the
        // shared extra params object on every call.
        val inheritIdArray = if (!inheritId.isNullOrEmpty()) JSONArray(inheritId) else null
        val extraParams = params.extraParams.value as JSONObject
        extraParams.put("global_consume_count", globalConsumeCount)
        if (inheritIdArray != null) {
            extraParams.put("inherit_ids", inheritIdArray)
        }
        // end is called only when begin returned true, both after the call returns and before an
        // ExecutionException is rethrown.
        val methodTracked = MethodIDManager.begin(137878)
        // A null feed list or cursor 0 marks the first page. The first page takes its count from
        // ConfigHolder08 and later pages from ConfigHolder112, and a value of 0 or less becomes 6.
        val feedSource = try {
            SearchApiNew.getApi()
                .generalSearchInflow(
                    SearchApiPath.GENERAL_SEARCH_INFLOW.path,
                    keyword,
                    backtrace,
                    feedList?.cursor ?: 0,
                    SearchRequestFactory.requestType((feedList == null || feedList?.cursor == 0)),
                    pageInfo.source,
                    "inner_flow",
                    JsonStringHelper.toJsonString(extraParams),
                    this@SearchMixFeedRequest.feedList?.mBacktrace, forwardPage?.toString()
                        ?: "", mixId, UserAgentProvider2.get("other"),
                    GaidProvider2.getGaid(), ComplianceServiceProvider.restrictionService().getRestrictionMode(),
                    ComplianceServiceProvider.regionService().getRegionParam(),
                    if (ComplianceServiceProvider.settingService()
                            .isRestricted()
                    ) 1 else null, extraTag, SearchTracker4.instance.searchInfoProvider().getSearchId(searchParams),
                    AwemeTranslateUtils.getLanguage(),
                    RecentItemStore.instance.recentIds().joinToString(","),
                    if (SearchGateFlag.enabled) SingletonAccessor.get().getExtraInfo() else null,
                    ((if ((feedList == null || feedList?.cursor == 0)) ConfigHolder08.setting.value else ConfigHolder112.setting.value) as Number)
                        .toInt().let { if (it > 0) it else 6 },
                    SearchRecRepository.getActionRecord("goods_view_action"),
                    SearchRecRepository.encode(EcomUserActions.current()),
                    (FragmentViewModelProvider.searchContextAbility()
                        ?.sessionInfoState()
                        ?.current() as? SearchSessionInfo)?.searchScene,
                    SearchConfigHolder2.setting.value as String,
                    gap?.flowAdGap ?: -1,
                    gap?.mixAdGap ?: -1,
                    gap?.adsList ?: ""
                ).also {
                    if (methodTracked) {
                        MethodIDManager.end()
                    }
                }
        } catch (e: ExecutionException) {
            // The ExecutionException is rethrown in its converted form.
            val compatibleException = CompatibleExceptionUtils.getCompatibleException(e)
            if (methodTracked) {
                MethodIDManager.end()
            }
            throw compatibleException
        }
        // The source is chained through the IO scheduler and _0srB.LIZIZ(). SearchMixFeedCallback
        // receives successFn and MultiPurposeConsumer receives failedFn.
        disposable = feedSource
            .LJJIJ(IOUtils.ioScheduler())
            .LJIL(_0srB.LIZIZ())
            .LJJIIJZLJL(SearchMixFeedCallback(this, loadMoreRepo, mixFeedStartTime, globalConsumeCount, innerFlowIds, successFn), MultiPurposeConsumer(loadMoreRepo, failedFn, 1))
    }
}
