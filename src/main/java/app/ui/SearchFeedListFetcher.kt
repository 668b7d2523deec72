/*
 * Performs one page of the search feed request for the video detail screen and writes the outcome
 * into the shared view model. It calls searchFeedList with the request parameters and stores the
 * cursor and hasMore. On the first page, marked by offset 0, it also records the impression id,
 * search history, last-search info and an enter event. It then enriches each returned Aweme in
 * place and wraps each list entry for the caller. Because the impression id is stored before the
 * loop, every item and request-id record uses the id from this response.
 */
package app.ui

import android.os.SystemClock
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.awemeservice.api.IAwemeService
import com.ss.android.ugc.aweme.awemeservice.api.IRequestIdService
import com.ss.android.ugc.aweme.discover.helper.LastSearch
import com.ss.android.ugc.aweme.feed.model.appendExtraParamUseInSearch
import com.ss.android.ugc.aweme.feed.model.awemePosition
import com.ss.android.ugc.aweme.feed.model.setEnableVideoSkip
import com.ss.android.ugc.aweme.feed.model.setRelevantTime
import com.ss.android.ugc.aweme.feed.model.setSearchDocOriginLanguage
import com.ss.android.ugc.aweme.feed.model.setSearchDocTranslate
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.search.detail.edm.viewmodel.SearchEDMVideoDetailSharedVM
import com.ss.android.ugc.aweme.search.model.SearchHistory
import com.ss.android.ugc.aweme.search.pages.result.core.repo.SearchApiNew
import com.ss.android.ugc.aweme.search.pages.result.core.repo.SearchRequestParam
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMix

/**
 * 搜索 Feed 列表获取器，负责调用搜索 API 并将结果填充到
 * [SearchEDMVideoDetailSharedVM] 的状态中。
 */
internal class SearchFeedListFetcher(
    private val requestParam: SearchRequestParam,
    private val sharedVm: SearchEDMVideoDetailSharedVM,
    private val offset: Long,
) {

    /**
     * Returns the wrapped items of this page, or an empty list when the response or its aweme list
     * is null or empty.
     */
    suspend fun fetch(): List<AwemeItem2> {
        TraceLogger.begin("SearchEDMVideoDetailSharedVM@b342.requestSearchFeedList\$resultList\$1")
        // Taken before the request, so the enter event carries the moment the request began.
        val startTime = SystemClock.elapsedRealtime()
        val searchResult =
            SearchApiNew.getApi().searchFeedList(
                requestParam.keyword,
                requestParam.cursor,
                requestParam.count,
                requestParam.source,
                requestParam.searchSource,
                requestParam.hotSearch,
                requestParam.searchId,
                requestParam.lastSearchId,
                requestParam.correctType,
                0,
                0,
                0,
                null,
                requestParam.enterFrom,
                requestParam.channel,
                requestParam.showResultsSource,
                requestParam.searchContext,
                requestParam.sortFilterOption?.activityToFieldMap() ?: LinkedHashMap(),
                null,
                AwemeTranslateUtils.getTranslateLanguage(),
                TranslationServiceProxy.getTranslationService().supportedLanguages.joinToString(","),
                requestParam.isNonPersonalizedSearch,
                requestParam.sugGenerateType,
                requestParam.searchSessionId,
                requestParam.filterItemIds,
                requestParam.resultParam?.let { PenetrateInfoExtractor.extract(it) } ?: emptyMap(),
                requestParam.endToEndSearchSessionId,
                requestParam.bcmChain,
            ).get() as SearchMix?
        sharedVm.cursor = searchResult?.cursor ?: 0L
        // A null response sets cursor to 0 and hasMore to false.
        sharedVm.hasMore = searchResult?.hasMore == true
        // Only the first page resets listCount and the impression id. Later pages keep the values
        // set by the first page.
        if (offset == 0L) {
            // Must be set before the values below and before the loop, which reuse sharedVm.imprId
            // as the last impression id, the last-search id, the event id and each item's
            // requestId.
            sharedVm.imprId = searchResult?.logPb?.imprId ?: ""
            sharedVm.listCount = searchResult?.awemeList?.size ?: 0
            ClickSearchExpConfig.lastImprId = sharedVm.imprId
            // Adds the request keyword to search history with the tag "EDM".
            HistoryFactory.createHistoryStore(null).insertHistory(SearchHistory(requestParam.keyword, 0), "EDM")
            ServerTimeUtil.getInstance().setLastSearch(
                LastSearch(
                    sharedVm.feedParam?.searchKeyword ?: "",
                    sharedVm.imprId,
                    searchResult?.globalDoodleConfig?.searchChannel,
                    searchResult?.globalDoodleConfig?.newSource,
                    searchResult?.extra?.now,
                    0,
                )
            )
            // Posted only for a non-null response, because the event reads its status_code.
            if (searchResult != null) TaskExecutor9.post(
                SearchEnterEvent(
                    sharedVm.imprId,
                    requestParam.enterFrom,
                    sharedVm.feedParam?.enterFromSub ?: "",
                    startTime,
                    sharedVm.feedParam?.searchType ?: "video",
                    searchResult.status_code,
                    requestParam.searchSource,
                    requestParam.keyword,
                    sharedVm.feedParam?.aid ?: "",
                    sharedVm.feedParam?.preClickImprId ?: "",
                ),
            )
        }
        val result: List<AwemeItem2>
        val awemeList = searchResult?.awemeList
        // In the empty case the view model keeps its current listCount, apart from the first-page
        // reset above.
        if (searchResult != null && !awemeList.isNullOrEmpty()) {
            for (index in 0 until awemeList.size) {
                val aweme = ListProtector.get(awemeList, index)
                // 服务不可用或转换失败时停止处理后续条目
                val awemeService = ServiceManager.get().getService(IAwemeService::class.java) ?: break
                val newAweme = awemeService.ensureAweme(aweme) ?: break
                // Position within the whole shared list. For example, with 20 items already held,
                // index 3 gives 23.
                val awemeIndex = sharedVm.awemeList.size + index
                newAweme.requestId = sharedVm.imprId
                // Translation data comes from the first translateSearchList entry of the info at
                // the same index. ListProtector.get guards a shorter info list.
                if (searchResult.getAwemeInfoList().isNotEmpty()) {
                    ListProtector.get(searchResult.getAwemeInfoList(), index)?.let { awemeInfo ->
                        awemeInfo.translateSearchList
                            ?.let { ListProtector.get(it, 0) }
                            ?.let {
                                newAweme.setSearchDocTranslate(it.searchDesc)
                                newAweme.setSearchDocOriginLanguage(it.originLanguage)
                            }
                    }
                }
                // Applied to every item of the page when the response-level ban type is "Pass".
                if (searchResult.globalDoodleConfig?.tnsBanType == "Pass") {
                    newAweme.appendExtraParamUseInSearch("is_search_video", "1")
                }
                // Keyed by the shared-list position rather than the page index, so records from
                // later pages do not collide with earlier ones.
                ServiceManager.get().getService(IRequestIdService::class.java)?.recordRequestId(
                    awemeIndex,
                    "${newAweme.aid}9",
                    sharedVm.imprId,
                )
                // Replaces the original entry, so the result wraps the converted item.
                ListProtector.set(awemeList, index, newAweme)
                // Page-local position, unlike awemeIndex above.
                newAweme.awemePosition = index
                // getOrNull returns null past the end of the clip list, so items without a clip
                // keep their defaults.
                val relevantClip = ListUtils17.getOrNull(index, searchResult.getRelevantClips())
                val skipEnable = relevantClip?.getEnableSkipButton()
                if (skipEnable != null) newAweme.setEnableVideoSkip(skipEnable)
                val relevantTimes = ListUtils17.getOrNull(index, searchResult.getRelevantClips())?.relevantTimes
                if (relevantTimes != null) newAweme.setRelevantTime(relevantTimes)
            }
            // Recomputed from the current count, the first-page flag and the converted list.
            sharedVm.listCount = MixFeedMapper.computeListCount(sharedVm.listCount, offset == 0L, awemeList)
            result = awemeList.map { aweme -> AwemeItemWrapper(aweme) }
        } else {
            result = emptyList()
        }
        // Matches the begin label, so the trace pairs up only when fetch returns normally.
        TraceLogger.end("SearchEDMVideoDetailSharedVM@b342.requestSearchFeedList\$resultList\$1")
        return result
    }
}
