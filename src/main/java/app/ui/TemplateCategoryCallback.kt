/*
 * Turns the asset panel callback into one FetchCategoriesResult offered into requestInfo on each
 * path that returns normally. onFailed and three checks in onSuccess share one failure path: null
 * data, an empty category list, and an empty converted list. That path reports through
 * FetchCategoriesFlowLambda.reportFetchFailure, then offers the cached categories if
 * getCachedCategories returns any, else a FAIL result carrying the error. Only a response that
 * passes all three checks sets SUCCESS, reports success and offers the converted list with its
 * icon fields.
 */
package app.ui

import com.ss.android.ugc.effectmanager.common.task.ExceptionResult
import com.ss.android.ugc.effectmanager.effect.listener.IFetchAssetPanelInfo
import com.ss.android.ugc.effectmanager.effect.model.net.AssetPanelResponse

class TemplateCategoryCallback(
        val fetchParams: TemplateTabFetchCategoryParam,
        val requestInfo: CoroutineScope2<FetchCategoriesResult>,
        val categoryFetcher: TemplateTabCategoryFetcher,
        val startTime: Long,
        val mobParams: TemplateTabMobParams,
) : IFetchAssetPanelInfo {
    /**
     * A null ExceptionResult still yields a complete error: code 10001, an empty message and a
     * null log id.
     */
    override fun onFailed(result: ExceptionResult?) {
        val errorInfo =
                TemplateErrorInfo(
                        type = ErrorType.FETCH_CATEGORY_ERROR,
                        code = result?.errorCode ?: 10001,
                        err = result?.msg ?: "",
                        hasMore = fetchParams.hasMore,
                        logId = result?.logId
                )
        // Reporting comes before the offer, so showCacheEnabled is already FAIL when the collector
        // receives the fallback.
        FetchCategoriesFlowLambda.reportFetchFailure(categoryFetcher, startTime, mobParams, errorInfo)
        // 1. 优先拉取本地缓存
        requestInfo.offer(
                TemplateTabCategoryFetcher.getCachedCategories(categoryFetcher, fetchParams)
                        ?: FetchCategoriesResult(
                                status = FetchStatus.FAIL,
                                errorInfo = errorInfo,
                        )
        )
    }

    /**
     * The three checks below run in order and each returns after its offer, so a response is
     * either fully converted or reported once as a failure.
     */
    override fun onSuccess(result: Any?) {
        // A null result passes this cast and lands in the null-data branch; a non-null value of
        // another type makes the cast throw before anything is offered.
        val resultModel = result as AssetPanelResponse?
        ToolsLog.info(
                LogTags.TEMPLATE,
                "TemplateTabCategoryNewFetcher panel updated = ${resultModel?.updated}"
        )
        val data = resultModel?.data
        // Unlike the later branches, resultModel itself may be null here, so panelUpdated falls
        // back to false through the elvis operator.
        if (data == null) {
            val errorInfo =
                    TemplateErrorInfo(
                            type = ErrorType.FETCH_CATEGORY_ERROR,
                            code = 10001,
                            err = "response data is null",
                            hasMore = fetchParams.hasMore,
                            logId = resultModel?.logId
                    )
            FetchCategoriesFlowLambda.reportFetchFailure(categoryFetcher, startTime, mobParams, errorInfo)
            // 1. 优先拉取本地缓存
            requestInfo.offer(
                    TemplateTabCategoryFetcher.getCachedCategories(categoryFetcher, fetchParams)
                            ?: FetchCategoriesResult(
                                    status = FetchStatus.FAIL,
                                    errorInfo = errorInfo,
                                    panelUpdated = resultModel?.updated ?: false
                            )
            )
            return
        }
        // extra and url_prefix are carried into CategoryListResult only on the success path.
        val iconUrl = data.extra
        val iconUrlPrefix = data.url_prefix
        val rawCategoryInfos = data.category_list
        if (rawCategoryInfos.isEmpty()) {
            val errorInfo =
                    TemplateErrorInfo(
                            type = ErrorType.FETCH_CATEGORY_ERROR,
                            code = 10001,
                            err = "categoryList is empty",
                            hasMore = fetchParams.hasMore,
                            logId = resultModel.logId
                    )
            FetchCategoriesFlowLambda.reportFetchFailure(categoryFetcher, startTime, mobParams, errorInfo)
            // 1. 优先拉取本地缓存
            requestInfo.offer(
                    TemplateTabCategoryFetcher.getCachedCategories(categoryFetcher, fetchParams)
                            ?: FetchCategoriesResult(
                                    status = FetchStatus.FAIL,
                                    errorInfo = errorInfo,
                                    panelUpdated = resultModel.updated == true
                            )
            )
            return
        }

        val converter = categoryFetcher.categoryConverter
        // Entries the converter maps to null are dropped. When categoryConverter itself is null,
        // every entry maps to null, so the list is empty and the next branch reports a failure.
        val rawCategoryFilters =
                rawCategoryInfos.mapNotNull { rawCategoryInfo ->
                    converter?.convert(rawCategoryInfo)
                }
        if (rawCategoryFilters.isEmpty()) {
            val errorInfo =
                    TemplateErrorInfo(
                            type = ErrorType.FETCH_CATEGORY_ERROR,
                            code = 10001,
                            err = "parsed categoryList is empty",
                            hasMore = fetchParams.hasMore,
                            logId = resultModel.logId
                    )
            FetchCategoriesFlowLambda.reportFetchFailure(categoryFetcher, startTime, mobParams, errorInfo)
            // 1. 优先拉取本地缓存
            requestInfo.offer(
                    TemplateTabCategoryFetcher.getCachedCategories(categoryFetcher, fetchParams)
                            ?: FetchCategoriesResult(
                                    status = FetchStatus.FAIL,
                                    errorInfo = errorInfo,
                                    panelUpdated = resultModel.updated == true
                            )
            )
            return
        }
        // A default is forced only when none was flagged; if the converter flagged several, all of
        // them stay flagged.
        val hasDefault = rawCategoryFilters.any { it.isDefault }
        if (!hasDefault) {
            // 没有默认分类时, 优先取 mv_filter_libra1, 缺失时兜底取一个
            val defaultCategory =
                    rawCategoryFilters.firstOrNull { it.key == "mv_filter_libra1" }
                            ?: rawCategoryFilters.lastOrNull()
            // Example: keys [a, mv_filter_libra1, c] mark mv_filter_libra1, while keys [a, b, c]
            // mark c. The list is non-empty here, so a category is always picked and it is changed
            // in place.
            defaultCategory?.isDefault = true
        }
        // The success path sets the shared flag itself and reports errorCode 0 with no error type,
        // using the same fields that reportFetchFailure uses.
        categoryFetcher.showCacheEnabled = FetchStatus.SUCCESS
        val costTime = AutoCutLauncher.elapsedSince(startTime)
        MvEventReporter.reportFetchCategories(
                errorType = null,
                shootWay = mobParams.shootWay,
                dataListNum = mobParams.dataListNum,
                logId = resultModel.logId,
                success = true,
                duration = costTime,
                errorCode = 0
        )
        // The offered CategoryListResult always has hasMore set to false, whatever
        // fetchParams.hasMore holds; panelUpdated is true only when the response's updated is
        // true.
        ToolsLog.log(
                LogTags.TEMPLATE,
                "TemplateTabCategoryNewFetcher-success fetch server category list: ${rawCategoryFilters.map { it.key }}"
        )
        // 返回结果
        requestInfo.offer(
                FetchCategoriesResult(
                        status = FetchStatus.SUCCESS,
                        list = rawCategoryFilters,
                        categoryListResult =
                                CategoryListResult(
                                        iconUrl = iconUrl,
                                        iconUrlPrefix = iconUrlPrefix,
                                        hasMore = false
                                ),
                        panelUpdated = resultModel.updated == true
                )
        )
    }
}
