/*
 * Wraps two remote template favorite operations: toggling a template's favorite state, and loading
 * one page of the favorite list. Both read their API through DeferredValue2 fields created from
 * TemplateRepository member references. Both catch any Throwable from their work, log it and
 * return a fallback, a TemplateFavoriteResponse built with -1 or null. The list call bridges a
 * listener-based API into a suspend call with suspendCancellableCoroutine, then buildResult maps
 * the response data into a FetchTemplatesResult through the caller's assetFactory.
 */
package app.ui

import com.ss.android.ugc.aweme.services.external.TemplateScene
import com.ss.android.ugc.aweme.tools.mvtemplate.favorite.TemplateFavoriteApi
import com.ss.android.ugc.aweme.tools.mvtemplate.favorite.TemplateFavoriteRequestBody
import com.ss.android.ugc.aweme.tools.mvtemplate.favorite.TemplateFavoriteResponse
import com.ss.android.ugc.effectmanager.effect.model.Asset
import com.ss.android.ugc.effectmanager.effect.model.FetchTemplateFavoriteListResponse
import com.ss.android.ugc.effectmanager.effect.model.MixedAssetsQueryAdditionalParameters
import kotlinx.coroutines.suspendCancellableCoroutine

class TemplateFavoriteService {
    val favoriteApi: DeferredValue2<TemplateFavoriteApi> =
            LazyFactory2.create(TemplateRepository::favoriteApi)

    val effectApi: DeferredValue2<Deferred2> =
            LazyFactory2.create(TemplateRepository::effectApi2)

    val enabled: DeferredValue2<Boolean> =
            LazyFactory2.create(TemplateRepository::enabled2)

    /**
     * isFavorite true calls templateAddToFavorite and false calls templateRemoveFromFavorite, both
     * with a body holding only templateId.
     */
    suspend fun doFavorite(templateId: String, isFavorite: Boolean): TemplateFavoriteResponse {
        return try {
            val requestBody = TemplateFavoriteRequestBody(templateId)
            val response =
                    when {
                        isFavorite -> {
                            // A null api throws inside the try, so it ends in the same logged -1
                            // response as a failed request.
                            favoriteApi.value?.templateAddToFavorite(requestBody)
                                    ?: throw IllegalArgumentException("retrofitApi is null")
                        }
                        else -> {
                            favoriteApi.value?.templateRemoveFromFavorite(requestBody)
                                    ?: throw IllegalArgumentException("retrofitApi is null")
                        }
                    }
            response
        } catch (t: Throwable) {
            ToolsLog.error(LogTags.TEMPLATE, "TemplateFavoriteService doFavorite error", t)
            TemplateFavoriteResponse(-1)
        }
    }

    suspend fun fetchTemplateTabFavoriteListInternal(
            cursor: Int,
            count: Int,
            assetFactory: (index: Int, asset: Asset) -> AssetItem
    ): FetchTemplatesResult? {
        ToolsLog.logTagged(
                LogTags.TEMPLATE,
                "TemplateFavoriteService",
                "fetchTemplateTabFavoriteListInternal: cursor = $cursor, count = $count"
        )
        // Checked before any request. When disabled, the call returns null without an error log,
        // the same value that a failure or null response data gives.
        if (!enabled.value) return null
        return try {
            // The coroutine stays suspended until FavoriteListListener resumes the continuation;
            // the value it resumes with becomes responseData. An exception thrown by the call or
            // resumed into the continuation is caught below.
            val responseData: FetchTemplateFavoriteListResponse.ResponseData? =
                    suspendCancellableCoroutine { continuation ->
                        effectApi
                                .value
                                .fetchTemplateFavoriteList(
                                        MixedAssetsQueryAdditionalParameters(
                                                TemplateSceneMapper.mapScene(
                                                        TemplateScene.TEMPLATE_TAB
                                                ),
                                                "2",
                                                null
                                        ),
                                        cursor,
                                        count,
                                        FavoriteListListener(continuation)
                                )
                    }
            buildResult(assetFactory, responseData)
        } catch (t: Throwable) {
            ToolsLog.error(
                    LogTags.TEMPLATE,
                    "TemplateFavoriteService fetchTemplateTabFavoriteListInternal error",
                    t
            )
            null
        }
    }

    companion object {
        fun buildResult(
                assetFactory: (index: Int, asset: Asset) -> AssetItem,
                responseData: FetchTemplateFavoriteListResponse.ResponseData?
        ): FetchTemplatesResult? {
            // Null data yields null, which the caller cannot tell apart from the disabled or error
            // cases.
            responseData ?: return null
            // Missing lists become empty, so a response without assets still gives a SUCCESS
            // result with an empty list.
            val assets = responseData.asset_list.orEmpty()
            val filteredAsset = responseData.filtered_asset_list.orEmpty()
            // assetFactory receives each asset's position in asset_list: three assets call it with
            // indexes 0, 1 and 2 and give three items in the same order. has_more and the filtered
            // assets go into TemplateGroup, and the response cursor becomes nextCursor.
            return FetchTemplatesResult(
                            status = FetchStatus.SUCCESS,
                            list =
                                    assets.mapIndexed { index, asset -> assetFactory(index, asset) }
                                            .fastToList(),
                            templateGroup =
                                    TemplateGroup(
                                            hasMore = responseData.has_more,
                                            filteredMixedItems = filteredAsset
                                    ),
                            nextCursor = responseData.cursor.toInt()
                    )
                    .also {
                        // Logging runs inside also, so the built result is returned unchanged
                        // after its sizes are logged.
                        ToolsLog.logTagged(
                                LogTags.TEMPLATE,
                                "TemplateFavoriteService",
                                "fetchTemplateTabFavoriteListInternal: success! " +
                                        "templateListSize = ${it.list.size}, " +
                                        "filteredSize = ${filteredAsset.size}, " +
                                        "hasMore = ${responseData.has_more}, " +
                                        "nextCursor = ${responseData.cursor}"
                        )
                    }
        }
    }
}
